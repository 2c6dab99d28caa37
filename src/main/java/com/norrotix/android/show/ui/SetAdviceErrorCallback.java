/*
 * Shows the error message passed to onError as a toast on the advice screen's context, without
 * filtering empty messages.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class SetAdviceErrorCallback implements ErrorCallback {
	final SetAdviceActivity activity;

	SetAdviceErrorCallback(SetAdviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(this.activity.context, message);
	}
}
