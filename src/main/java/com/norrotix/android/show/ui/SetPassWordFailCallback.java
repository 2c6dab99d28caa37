/*
 * Toasts every failure message on the password screen unchanged; unlike SetPassWordErrorCallback,
 * it does not skip empty or null text.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class SetPassWordFailCallback implements ErrorCallback {
	final SetPassWordActivity activity;

	SetPassWordFailCallback(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(this.activity.context, message);
	}
}
