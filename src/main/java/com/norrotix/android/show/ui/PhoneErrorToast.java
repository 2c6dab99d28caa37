/*
 * Error callback for SetPhoneActivity that shows the error message as a toast.
 */
package com.norrotix.android.show.ui;

import android.text.TextUtils;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class PhoneErrorToast implements ErrorCallback {
	final SetPhoneActivity activity;

	PhoneErrorToast(SetPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		// A null or empty message shows nothing, unlike PhoneToastCallback, which toasts whatever
		// it gets.
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.showToast(this.activity.context, message);
		}
	}

}
