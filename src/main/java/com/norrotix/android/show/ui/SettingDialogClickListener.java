package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Downloads the update from the url in key and closes the regular update dialog.
 */
final class SettingDialogClickListener implements OnClickListener {
	final SetSettingActivity activity;
	private final String key;

	SettingDialogClickListener(SetSettingActivity activity,
			String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public final void onClick(View v) {
		this.activity.downloadUpdate(this.key);
		this.activity.updateDialog.dismiss();
	}

}
