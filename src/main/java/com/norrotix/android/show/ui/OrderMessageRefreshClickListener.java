package com.norrotix.android.show.ui;

import android.view.View;

final class OrderMessageRefreshClickListener implements View.OnClickListener {
	final OrderMessageActivity activity;

	OrderMessageRefreshClickListener(OrderMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Triggers a fresh load of the message info shown here.
		activity.refreshMessageInfo();
	}
}
