/*
 * Error callback for SetPhoneActivity that toasts the message as given through the activity's
 * context, with no check for an empty message.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class PhoneToastCallback implements ErrorCallback {
	final SetPhoneActivity activity;

	PhoneToastCallback(SetPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(this.activity.context, message);
	}

}
