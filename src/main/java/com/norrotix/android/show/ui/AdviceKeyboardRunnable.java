/*
 * Opens the soft keyboard on the feedback field of SetAdviceActivity when run, typically once
 * posted after the field exists.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.KeyboardUtils;

final class AdviceKeyboardRunnable implements Runnable {
	final SetAdviceActivity activity;

	AdviceKeyboardRunnable(SetAdviceActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		KeyboardUtils.showKeyboard(activity.contentEdit);
	}
}
