/*
 * Dialog button listener that starts the system image picker through pickImage, then dismisses
 * actionDialog2; if pickImage throws, the dialog stays open.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class PickImageClickListener implements View.OnClickListener {
	final AddHomePagerSelectActivity activity;

	PickImageClickListener(AddHomePagerSelectActivity addhomepagerselectactivity) {
		activity = addhomepagerselectactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.pickImage();
		activity.actionDialog2.dismiss();
	}
}
