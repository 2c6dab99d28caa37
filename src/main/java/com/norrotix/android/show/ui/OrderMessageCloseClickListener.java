/*
 * Finishes the message screen on click, with no save step before it, unlike the save-and-finish
 * path.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OrderMessageCloseClickListener implements View.OnClickListener {
	final OrderMessageActivity activity;

	OrderMessageCloseClickListener(OrderMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
