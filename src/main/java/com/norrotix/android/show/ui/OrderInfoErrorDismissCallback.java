/*
 * For a failed order request, closes the loading dialog first and then shows the error text as a
 * toast, so the loading dialog does not stay up behind the message.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class OrderInfoErrorDismissCallback implements ErrorCallback {
	final OrderInfoActivity activity;

	OrderInfoErrorDismissCallback(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String error) {
		activity.loadingDialog.dismiss();
		ToastUtils.showToast(activity.context, error);
	}
}
