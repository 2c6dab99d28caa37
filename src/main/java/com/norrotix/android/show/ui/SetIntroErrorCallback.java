/*
 * Shows each error message from an intro request as a toast on the screen's context, unchanged.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class SetIntroErrorCallback implements ErrorCallback {
	final SetIntroActivity activity;

	SetIntroErrorCallback(SetIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(this.activity.context, message);
	}
}
