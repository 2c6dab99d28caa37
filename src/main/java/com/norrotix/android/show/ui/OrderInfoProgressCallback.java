/*
 * Shows the order screen's loading dialog again whenever a request signals that it is retrying.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.RetryCallback;

final class OrderInfoProgressCallback implements RetryCallback {
	final OrderInfoActivity activity;

	OrderInfoProgressCallback(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRetry() {
		activity.loadingDialog.show();
	}
}
