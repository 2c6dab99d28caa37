package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

/**
 * Shows why the show could not be loaded; the page keeps what it shows.
 */
final class ShowInfoLoadErrorListener implements ErrorCallback {
	final ShowInfoActivity activity;

	ShowInfoLoadErrorListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(activity.context, message);
	}
}
