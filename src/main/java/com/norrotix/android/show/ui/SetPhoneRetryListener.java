package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Retry button: calls sendSmsCode on the phone screen again.
 */
final class SetPhoneRetryListener implements View.OnClickListener {
	final SetPhoneActivity activity;

	SetPhoneRetryListener(SetPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.sendSmsCode();
	}
}
