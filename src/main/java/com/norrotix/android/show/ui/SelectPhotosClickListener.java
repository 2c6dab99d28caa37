/*
 * Dialog button listener that opens the in-app SelectPhotoActivity picker through selectPhotos,
 * then dismisses actionDialog2; if selectPhotos throws, the dialog stays open.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SelectPhotosClickListener implements View.OnClickListener {
	final AddHomePagerSelectActivity activity;

	SelectPhotosClickListener(AddHomePagerSelectActivity addhomepagerselectactivity) {
		activity = addhomepagerselectactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.selectPhotos();
		activity.actionDialog2.dismiss();
	}
}
