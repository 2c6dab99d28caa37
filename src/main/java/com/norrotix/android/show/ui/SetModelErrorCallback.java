/*
 * Shows each error message from a model request as a toast on the screen's context, unchanged.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class SetModelErrorCallback implements ErrorCallback {
	final SetModelActivity activity;

	SetModelErrorCallback(SetModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils
				.showToast(this.activity.context, message);
	}
}
