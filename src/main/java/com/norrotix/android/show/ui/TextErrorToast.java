/*
 * Error callback for SetTextActivity that shows the error message as a toast, with no check for an
 * empty message.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class TextErrorToast implements ErrorCallback {
	final SetTextActivity activity;

	TextErrorToast(SetTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(this.activity.context, message);
	}

}
