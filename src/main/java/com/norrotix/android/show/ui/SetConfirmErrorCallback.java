/*
 * Shows each error message from a request as a toast on the confirm screen's context, passing the
 * text through unchanged.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class SetConfirmErrorCallback implements ErrorCallback {
	final SetConfirmActivity activity;

	SetConfirmErrorCallback(SetConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(this.activity.context, message);
	}
}
