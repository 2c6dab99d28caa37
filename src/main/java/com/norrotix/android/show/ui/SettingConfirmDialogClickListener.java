package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Applies the setting for the key and closes the force-update dialog.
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
		SetSettingActivity.applySetting(this.activity, this.key);
		this.activity.forceUpdateDialog.dismiss();
	}

}
