/*
 * Opens the keyboard on the phone field when the screen is in forget mode and phone is non-empty;
 * in every other case it opens the keyboard on the code field.
 */
package com.norrotix.android.show.ui;

import android.text.TextUtils;

import com.norrotix.android.show.util.KeyboardUtils;

final class SetPassWordFocusRunnable implements Runnable {
	final SetPassWordActivity activity;

	SetPassWordFocusRunnable(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if ((this.activity.isForget)
				&& (!TextUtils.isEmpty(this.activity.phone)))
			KeyboardUtils.showKeyboard(this.activity.phoneInput);
		else
			KeyboardUtils.showKeyboard(this.activity.codeInput);
	}
}
