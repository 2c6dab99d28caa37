/*
 * Counts down in one-second ticks. Each tick disables the get-code button and shows the seconds
 * left; at the end the button is re-enabled with its default label. The lock is private to each
 * timer, so it only orders this timer's own callbacks.
 */
package com.norrotix.android.show.ui;

import android.os.CountDownTimer;

final class SetPassWordCountDownTimer extends CountDownTimer {
    final SetPassWordActivity activity;
    private Object lock = new Object();

	public SetPassWordCountDownTimer(SetPassWordActivity activity,
			long millisInFuture) {
		super(millisInFuture, 1000L);
        this.activity = activity;
	}

	@Override
	public final void onFinish() {
		synchronized (this.lock) {
			// The null check makes a callback do nothing when the button field is not set.
			if (this.activity.getCodeButton != null) {
				this.activity.getCodeButton.setEnabled(true);
				this.activity.getCodeButton
						.setText("获取验证码");
			}
			return;
		}
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		synchronized (this.lock) {
			if (this.activity.getCodeButton != null) {
				this.activity.getCodeButton.setEnabled(false);
				// Integer division drops the remainder, so 59999 ms left shows as 59.
				this.activity.getCodeButton
						.setText("(" + millisUntilFinished / 1000 + ")秒后重试");
			}
			return;
		}
	}
}
