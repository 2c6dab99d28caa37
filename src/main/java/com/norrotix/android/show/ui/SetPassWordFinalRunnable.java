/*
 * Last step of the reset chain: calls returnResult on the password screen, reached through the
 * delay runnable's callback.
 */
package com.norrotix.android.show.ui;

final class SetPassWordFinalRunnable implements Runnable {
	final SetPassWordDelayRunnable callback;

	SetPassWordFinalRunnable(SetPassWordDelayRunnable callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		this.callback.callback.activity.returnResult();
	}
}
