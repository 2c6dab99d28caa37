/*
 * Error callback for the carousel request: it toasts the given message and leaves the list screen
 * unchanged.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

/**
 * Shows why the carousel could not be loaded.
 */
final class ShowListCarouselErrorListener implements ErrorCallback {
	final ShowListActivity activity;

	ShowListCarouselErrorListener(ShowListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String message) {
		ToastUtils.showToast(activity.context, message);
	}
}
