package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Applies the setting for the key and closes the regular update dialog.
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
		SetSettingActivity.applySetting(this.activity, this.key);
		this.activity.updateDialog.dismiss();
	}

}
