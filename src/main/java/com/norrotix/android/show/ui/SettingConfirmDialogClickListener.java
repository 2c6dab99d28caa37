package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Downloads the update from the url in key and closes the force-update dialog.
 */
final class SettingConfirmDialogClickListener implements OnClickListener {
	final SetSettingActivity activity;
	private final String key;

	SettingConfirmDialogClickListener(SetSettingActivity activity,
			String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public final void onClick(View v) {
		this.activity.downloadUpdate(this.key);
		this.activity.forceUpdateDialog.dismiss();
	}

}
