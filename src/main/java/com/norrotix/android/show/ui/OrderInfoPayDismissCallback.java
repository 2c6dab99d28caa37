/*
 * Closes the order screen's loading dialog when the pay-status request finishes, reaching the
 * screen through the pay task and its receiver.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.FinishCallback;

final class OrderInfoPayDismissCallback implements FinishCallback {
	final OrderInfoPayRunnable payTask;

	OrderInfoPayDismissCallback(OrderInfoPayRunnable payTask) {
		this.payTask = payTask;
	}

	@Override
	public final void onFinish() {
		payTask.payReceiver.activity.loadingDialog.dismiss();
	}
}
