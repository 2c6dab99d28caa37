/*
 * Countdown for SetPhoneActivity's get-code button: on each tick it keeps the button disabled and
 * shows the remaining seconds, and at the end it re-enables the button with its normal label.
 */
package com.norrotix.android.show.ui;

import android.os.CountDownTimer;

final class CodeCountdownTimer extends CountDownTimer {
	private Object lock;
	final SetPhoneActivity activity;

	public CodeCountdownTimer(SetPhoneActivity activity, long millisInFuture) {
		// Ticks every 1000 ms.
		super(millisInFuture, 1000);
		this.lock = new Object();
		this.activity = activity;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// The lock belongs to this instance, so it only orders this timer's own tick and finish
		// callbacks.
		Object object = this.lock;
		synchronized (object) {
			if (this.activity.getCodeButton != null) {
				this.activity.getCodeButton.setEnabled(false);
				// Integer division drops the fraction, e.g. 59500 ms shows 59.
				this.activity.getCodeButton.setText("(" + millisUntilFinished / 1000 + ")" + "秒后重试");
			}
		}
	}

	@Override
	public final void onFinish() {
		Object object = this.lock;
		synchronized (object) {
			if (this.activity.getCodeButton != null) {
				this.activity.getCodeButton.setEnabled(true);
				this.activity.getCodeButton.setText("获取验证码");
			}
		}
	}

}
