/*
 * Click handler that closes the regular update dialog in SetSettingActivity without starting a
 * download.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SettingDismissClickListener implements OnClickListener {
	final SetSettingActivity activity;

	SettingDismissClickListener(SetSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.updateDialog.dismiss();
	}

}
