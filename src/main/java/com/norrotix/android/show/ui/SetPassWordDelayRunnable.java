package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

/**
 * Runs 300 ms after a successful reset. It shows the success toast, then schedules
 * SetPassWordFinalRunnable 500 ms later so the toast appears before returnResult is called.
 */
final class SetPassWordDelayRunnable implements Runnable {
	final SetPassWordSuccessCallback callback;

	SetPassWordDelayRunnable(SetPassWordSuccessCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		ToastUtils.showToast(this.callback.activity.context, R.string.password_reset_success);
		this.callback.activity.handler.postDelayed(
				new SetPassWordFinalRunnable(this), 500L);
	}
}
