package com.norrotix.android.show.ui;

import android.view.View;

final class OrderInfoReloadClickListener implements View.OnClickListener {
	final OrderInfoActivity activity;

	OrderInfoReloadClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Refreshes the order through the signed update request.
		activity.requestOrderUpdate();
	}
}
