/*
 * Handles the reply to the pay-status request. When the data says the order is paid, it sets the
 * OK result, shows the success toast, copies the parsed order into the screen's order and rebinds
 * it, then stores the order in the result intent and calls onPaySucceeded. Otherwise it only asks
 * the user to refresh. The screen is reached through the pay task and its receiver.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;

import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.bean.ViewOrder;
import com.norrotix.android.show.util.SuccessCallback;
import com.norrotix.android.show.util.ToastUtils;

import org.json.JSONObject;

final class OrderInfoPayResultCallback implements SuccessCallback {
	final OrderInfoPayRunnable payTask;

	OrderInfoPayResultCallback(OrderInfoPayRunnable payTask) {
		this.payTask = payTask;
	}

	@Override
	public final void onSuccess(JSONObject result, String tag) {
		JSONObject data = result.optJSONObject("data");
		// Only an ispayed of exactly 1 counts as paid; a missing field gives -1 and, like a
		// missing data object, leads to the refresh toast.
		if (data != null && data.optInt("ispayed", -1) == 1) {
			payTask.payReceiver.activity.setResult(Activity.RESULT_OK);
			ToastUtils.showToast(payTask.payReceiver.activity.context, R.string.order_toast_pay_success);
			ViewOrder order = JsonParser.parseOrder(data);
			if (order != null) {
				payTask.payReceiver.activity.order.copyFrom(order);
				payTask.payReceiver.activity.bindOrder();
			}
			// The order is marked changed even when parsing fails and the order is unchanged.
			payTask.payReceiver.activity.markOrderChanged();
			payTask.payReceiver.activity.resultIntent.putExtra("data", payTask.payReceiver.activity.order);
			payTask.payReceiver.activity.onPaySucceeded();
		} else {
			ToastUtils.showToast(payTask.payReceiver.activity.context, R.string.order_toast_pay_refresh);
		}
	}
}
