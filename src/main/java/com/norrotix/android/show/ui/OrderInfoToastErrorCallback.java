package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.ToastUtils;

final class OrderInfoToastErrorCallback implements ErrorCallback {
	final OrderInfoActivity activity;

	OrderInfoToastErrorCallback(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String error) {
		// Toast only; unlike the dismissing error callback, no dialog is closed here.
		ToastUtils.showToast(activity.context, error);
	}
}
