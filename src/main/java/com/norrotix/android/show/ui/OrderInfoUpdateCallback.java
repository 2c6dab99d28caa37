/*
 * Replaces the order screen's order with an update from the server and rebinds the views, but only
 * when the update is for the order already shown.
 */
package com.norrotix.android.show.ui;

import android.text.TextUtils;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.bean.ViewOrder;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class OrderInfoUpdateCallback implements SuccessCallback {
	final OrderInfoActivity activity;

	OrderInfoUpdateCallback(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject result, String tag) {
		ViewOrder order = JsonParser.parseOrder(result.optJSONObject("data"));
		// The orders match when both ids are equal and nonzero, or when the order id strings are
		// equal; for example, ids 0 and 0 count only if the strings match.
		if (order != null
				&& ((order.id == activity.order.id && order.id != 0) || TextUtils.equals(order.orderId, activity.order.orderId))) {
			activity.order = order;
			activity.bindOrder();
		}
	}
}
