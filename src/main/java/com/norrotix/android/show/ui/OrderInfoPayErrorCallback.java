/*
 * Reports a failed pay-status request with a fixed pay-failed toast on the order screen; the error
 * text passed in is not shown, only the string resource.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class OrderInfoPayErrorCallback implements ErrorCallback {
	final OrderInfoPayRunnable payTask;

	OrderInfoPayErrorCallback(OrderInfoPayRunnable payTask) {
		this.payTask = payTask;
	}

	@Override
	public final void onError(String error) {
		ToastUtils.showToast(payTask.payReceiver.activity.context, R.string.order_toast_pay_failed);
	}
}
