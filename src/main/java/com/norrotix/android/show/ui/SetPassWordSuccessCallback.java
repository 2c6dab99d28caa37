/*
 * After a successful reset, hides the keyboard on the password field and posts
 * SetPassWordDelayRunnable 300 ms later. That runnable toasts, then returns the result after
 * another 500 ms.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.util.KeyboardUtils;
import com.norrotix.android.show.util.SuccessCallback;

final class SetPassWordSuccessCallback implements SuccessCallback {
	final SetPassWordActivity activity;

	SetPassWordSuccessCallback(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response, String message) {
		KeyboardUtils.hideKeyboard(this.activity.passwordInput);
		this.activity.handler.postDelayed(new SetPassWordDelayRunnable(this),
				300L);
	}
}
