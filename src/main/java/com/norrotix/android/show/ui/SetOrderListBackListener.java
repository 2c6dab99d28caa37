/*
 * Finishes the order list screen on click; no result is set and no state is saved.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetOrderListBackListener implements View.OnClickListener {
	final SetOrderListActivity activity;

	SetOrderListBackListener(SetOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
