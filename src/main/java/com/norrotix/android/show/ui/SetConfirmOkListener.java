/*
 * Starts image picking on the confirm screen through pickImage, then dismisses the photo dialog
 * that offered the choice.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetConfirmOkListener implements View.OnClickListener {
	final SetConfirmActivity activity;

	SetConfirmOkListener(SetConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.pickImage();
		this.activity.photoDialog.dismiss();
	}
}
