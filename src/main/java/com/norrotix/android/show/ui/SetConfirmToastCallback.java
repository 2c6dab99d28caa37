/*
 * Toasts each error message on the confirm screen's context; the body matches
 * SetConfirmErrorCallback, and empty messages are not filtered out.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class SetConfirmToastCallback implements ErrorCallback {
	final SetConfirmActivity activity;

	SetConfirmToastCallback(SetConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(this.activity.context, message);
	}
}
