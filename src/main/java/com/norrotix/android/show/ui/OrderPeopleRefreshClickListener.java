package com.norrotix.android.show.ui;

import android.view.View;

final class OrderPeopleRefreshClickListener implements View.OnClickListener {
	final OrderPeopleActivity activity;

	OrderPeopleRefreshClickListener(OrderPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Triggers a fresh load of the person info shown here.
		activity.refreshPersonInfo();
	}
}
