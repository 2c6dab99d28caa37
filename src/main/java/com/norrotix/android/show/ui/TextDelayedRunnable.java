/*
 * Runnable that opens the soft keyboard on SetTextActivity's input field.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.KeyboardUtils;

final class TextDelayedRunnable implements Runnable {
	final SetTextActivity activity;

	TextDelayedRunnable(SetTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		KeyboardUtils.showKeyboard(this.activity.inputField);
	}

}
