package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Retry button: calls sendSmsCode on the password screen again.
 */
final class SetPassWordRetryListener implements View.OnClickListener {
	final SetPassWordActivity activity;

	SetPassWordRetryListener(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.sendSmsCode();
	}
}
