/*
 * Handles a successful feedback submission by showing the server's message as a toast and then
 * closing SetAdviceActivity.
 */
package com.norrotix.android.show.ui;

import org.json.JSONObject;

import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

final class AdviceResultCallback implements SuccessCallback {
	final SetAdviceActivity activity;

	AdviceResultCallback(SetAdviceActivity activity) {
		this.activity = activity;
	}

	@Override public void onSuccess(JSONObject data, String message) {
		ToastUtils.showToast(activity.context, message);
		// finish runs after the toast is queued; the toast uses the context and still shows after
		// the activity closes.
		activity.finish();
	}
}
