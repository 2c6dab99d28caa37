/*
 * Click handler that uploads the file held in SetSealActivity's selectedFile as the seal image.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

import java.io.FileNotFoundException;

final class SealPickImageClickListener implements OnClickListener {
	final SetSealActivity activity;

	SealPickImageClickListener(SetSealActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			this.activity.uploadSeal(this.activity.selectedFile);
		} catch (FileNotFoundException e) {
			// When the file cannot be opened, a toast reports the read failure instead of the
			// exception escaping the click.
			ToastUtils.showToast(this.activity.context, R.string.seal_image_read_failed);
		}
	}

}
