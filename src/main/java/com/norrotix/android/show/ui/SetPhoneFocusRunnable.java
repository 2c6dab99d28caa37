/*
 * Opens the soft keyboard on the phone screen's phone input field when the handler runs it.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.KeyboardUtils;

final class SetPhoneFocusRunnable implements Runnable {
	final SetPhoneActivity activity;

	SetPhoneFocusRunnable(SetPhoneActivity setPhoneActivity) {
		this.activity = setPhoneActivity;
	}

	@Override
	public final void run() {
		KeyboardUtils.showKeyboard(this.activity.phoneInput);
	}
}
