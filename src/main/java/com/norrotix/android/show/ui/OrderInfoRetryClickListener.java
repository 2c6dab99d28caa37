package com.norrotix.android.show.ui;

import android.view.View;

final class OrderInfoRetryClickListener implements View.OnClickListener {
	final OrderInfoActivity activity;

	OrderInfoRetryClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Re-requests the order itself rather than reloading product info.
		activity.refreshOrderInfo();
	}
}
