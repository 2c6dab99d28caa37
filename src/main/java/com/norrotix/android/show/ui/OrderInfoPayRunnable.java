/*
 * Sends a signed pay-status query for the order screen's order and wires its reply to the result,
 * error and dismiss callbacks, each built around this task.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.SignUtil;
import com.norrotix.android.show.util.UploadParams;

final class OrderInfoPayRunnable implements Runnable {
	final OrderInfoPayReceiver payReceiver;

	OrderInfoPayRunnable(OrderInfoPayReceiver payReceiver) {
		this.payReceiver = payReceiver;
	}

	@Override
	public final void run() {
		// Asks the server whether the order has been paid, signed with the current time
		UploadParams params = new UploadParams(payReceiver.activity);
		params.put("order_id", payReceiver.activity.order.orderId);
		// Whole seconds since the epoch as a decimal string, for example 1500000000123 ms gives
		// 1500000000; the same string is sent and signed, so both must come from this one value.
		String time = System.currentTimeMillis() / 1000L + "";
		params.put("time", time);
		params.put("sig", SignUtil.sign(payReceiver.activity.order.orderId + "", time));
		HttpUtil.getInstance().post(payReceiver.activity.context, false, ApiUrls.ORDER_PAY_STATUS, params, null,
				new OrderInfoPayResultCallback(this), new OrderInfoPayErrorCallback(this),
				new OrderInfoPayDismissCallback(this));
	}
}
