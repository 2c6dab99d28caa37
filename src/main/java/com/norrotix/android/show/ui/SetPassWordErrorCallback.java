/*
 * Toasts an error message on the password screen only when it is non-empty; TextUtils.isEmpty
 * treats null as empty too, so a null message shows nothing.
 */
package com.norrotix.android.show.ui;

import android.text.TextUtils;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class SetPassWordErrorCallback implements ErrorCallback {
	final SetPassWordActivity activity;

	SetPassWordErrorCallback(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.showToast(this.activity.context, message);
		}
	}
}
