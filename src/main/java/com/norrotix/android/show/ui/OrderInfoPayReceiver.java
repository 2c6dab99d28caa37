/*
 * Handles pay-result broadcasts for the order screen. Results for other orders are dropped;
 * success waits 1.5 s and then runs OrderInfoPayRunnable, while any other code closes the loading
 * dialog and shows a toast.
 */
package com.norrotix.android.show.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

public class OrderInfoPayReceiver extends BroadcastReceiver {
	final OrderInfoActivity activity;
	
	public OrderInfoPayReceiver(final OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.norrotix.android.show.ACTION_PAY_RESULT".equals(intent.getAction())) {
			// Set before the order-id check, so a result for a different order also sets it.
			activity.payResultReceived = true;
			final String orderNumber = intent.getStringExtra("order_id");
			// A missing code defaults to -2, which counts as cancelled.
			final int resultCode = intent.getIntExtra("code", -2);
			if (TextUtils.equals(orderNumber, activity.order.orderId)) {
				if (resultCode == 0) {
					// On success the loading dialog stays open while the runnable waits.
					activity.handler.postDelayed(new OrderInfoPayRunnable(this), 1500L);
				} else if (resultCode == -2) {
					activity.loadingDialog.dismiss();
					ToastUtils.showToast(activity.context, R.string.pay_canceled);
				} else {
					activity.loadingDialog.dismiss();
					ToastUtils.showToast(activity.context, R.string.pay_failed);
				}
			}
		}
	}

}
