package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

/**
 * Shows why the like did not change; the box and count stay.
 */
final class ShowLikeErrorListener implements ErrorCallback {
	final ShowInfoActivity activity;

	ShowLikeErrorListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(activity.context, message);
	}
}
