/*
 * Scrolls the look grid back to its top and resets the look adapter when the top button is
 * clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoLookTopClickListener implements View.OnClickListener {
	final OtherInfoActivity activity;

	OtherInfoLookTopClickListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.lookGrid.resetToTop();
		activity.lookAdapter.reset();
	}
}
