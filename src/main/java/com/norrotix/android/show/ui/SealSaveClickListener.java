/*
 * Click handler in the photo dialog that starts capturing a photo in SetSealActivity and then
 * closes the dialog.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SealSaveClickListener implements OnClickListener {
	final SetSealActivity activity;

	SealSaveClickListener(SetSealActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.capturePhoto();
		this.activity.photoDialog.dismiss();
	}

}
