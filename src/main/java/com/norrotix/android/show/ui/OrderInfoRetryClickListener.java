package com.norrotix.android.show.ui;

import android.view.View;

final class OrderInfoRetryClickListener implements View.OnClickListener {
	final OrderInfoActivity activity;

	OrderInfoRetryClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The pay dialog's WeChat button: asks the server for a prepay id.
		activity.requestOrderPayment();
	}
}
