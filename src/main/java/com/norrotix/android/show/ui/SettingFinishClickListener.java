/*
 * Click handler that closes SetSettingActivity.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SettingFinishClickListener implements OnClickListener {
	final SetSettingActivity activity;

	SettingFinishClickListener(SetSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
