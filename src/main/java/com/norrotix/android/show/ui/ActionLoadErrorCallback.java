/*
 * Turns a failed load on the action screen into a toast of the error text, using the screen's
 * stored context and changing nothing else.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class ActionLoadErrorCallback implements ErrorCallback {
	final ActionActivity activity;

	ActionLoadErrorCallback(ActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String error) {
		ToastUtils.showToast(activity.context, error);
	}
}
