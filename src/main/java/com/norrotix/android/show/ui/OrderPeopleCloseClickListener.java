/*
 * Finishes the people screen on click, with no save step before it, unlike the save-and-finish
 * path.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OrderPeopleCloseClickListener implements View.OnClickListener {
	final OrderPeopleActivity activity;

	OrderPeopleCloseClickListener(OrderPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
