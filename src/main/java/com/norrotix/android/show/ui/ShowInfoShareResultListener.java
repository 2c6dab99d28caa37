package com.norrotix.android.show.ui;

import android.view.View;

/**
 * The share bar's left row (back) closes the show's page.
 */
final class ShowInfoShareResultListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoShareResultListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
