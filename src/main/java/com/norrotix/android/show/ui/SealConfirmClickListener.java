package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the album to choose the file and then closes the photo dialog.
 */
final class SealConfirmClickListener implements OnClickListener {
	final SetSealActivity activity;

	SealConfirmClickListener(SetSealActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.selectPhotos();
		this.activity.photoDialog.dismiss();
	}

}
