/*
 * Click handler that opens SetSealActivity's photo dialog, from which the user either captures a
 * photo or picks one.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SealShowDialogClickListener implements OnClickListener {
	final SetSealActivity activity;

	SealShowDialogClickListener(SetSealActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.photoDialog.show();
	}

}
