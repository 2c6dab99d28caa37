package com.norrotix.android.show.ui;

import android.view.View;

final class OrderInfoReloadClickListener implements View.OnClickListener {
	final OrderInfoActivity activity;

	OrderInfoReloadClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Reloads product info, not the order; the retry listener re-requests the order.
		activity.loadProductInfo();
	}
}
