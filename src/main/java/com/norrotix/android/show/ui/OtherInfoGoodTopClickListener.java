/*
 * Scrolls the good grid back to its top and resets the good adapter when the top button is
 * clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoGoodTopClickListener implements View.OnClickListener {
	final OtherInfoActivity activity;

	OtherInfoGoodTopClickListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.goodGrid.resetToTop();
		activity.goodAdapter.reset();
	}
}
