/*
 * Shows the error text of a failed order request as a toast on the order screen, without closing
 * the loading dialog or changing the order.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class OrderInfoErrorCallback implements ErrorCallback {
	final OrderInfoActivity activity;

	OrderInfoErrorCallback(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String error) {
		ToastUtils.showToast(activity.context, error);
	}
}
