/*
 * Sends a click through the order screen's onBackPressed, so the screen's usual back handling runs
 * as for the system back key.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OrderInfoBackClickListener implements View.OnClickListener {
	final OrderInfoActivity activity;

	OrderInfoBackClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
