/*
 * Applies a refreshed order from the server. The parsed order is copied into the screen's existing
 * order object, the views are rebound, the order is marked changed and it is put into the result
 * intent.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.bean.ViewOrder;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class OrderInfoRefreshCallback implements SuccessCallback {
	final OrderInfoActivity activity;

	OrderInfoRefreshCallback(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject result, String tag) {
		ViewOrder order = JsonParser.parseOrder(result.optJSONObject("data"));
		// A reply whose data cannot be parsed leaves the screen and the result intent as they
		// were.
		if (order != null) {
			activity.order.copyFrom(order);
			// The views are bound to the new order before the progress is closed.
			activity.bindOrder();
			activity.markOrderChanged();
			activity.resultIntent.putExtra("data", activity.order);
		}
	}
}
