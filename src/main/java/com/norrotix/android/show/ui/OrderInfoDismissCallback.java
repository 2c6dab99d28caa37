/*
 * Closes the order screen's pay-method dialog when a request this callback is attached to signals
 * that it has finished.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.FinishCallback;

final class OrderInfoDismissCallback implements FinishCallback {
	final OrderInfoActivity activity;

	OrderInfoDismissCallback(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.payMethodDialog.dismiss();
	}
}
