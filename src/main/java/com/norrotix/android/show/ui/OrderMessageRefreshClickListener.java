package com.norrotix.android.show.ui;

import android.view.View;

final class OrderMessageRefreshClickListener implements View.OnClickListener {
	final OrderMessageActivity activity;

	OrderMessageRefreshClickListener(OrderMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Returns the edited remark to the order screen.
		activity.saveAndFinish();
	}
}
