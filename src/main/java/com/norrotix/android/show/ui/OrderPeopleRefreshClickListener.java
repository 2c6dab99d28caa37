package com.norrotix.android.show.ui;

import android.view.View;

final class OrderPeopleRefreshClickListener implements View.OnClickListener {
	final OrderPeopleActivity activity;

	OrderPeopleRefreshClickListener(OrderPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Returns the edited contact to the order screen.
		activity.saveAndFinish();
	}
}
