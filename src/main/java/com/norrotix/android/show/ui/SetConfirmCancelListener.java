/*
 * On click, calls selectPhotos on the confirm screen and then dismisses its photo dialog, so the
 * dialog closes after the choice starts.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetConfirmCancelListener implements View.OnClickListener {
	final SetConfirmActivity activity;

	SetConfirmCancelListener(SetConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.selectPhotos();
		this.activity.photoDialog.dismiss();
	}
}
