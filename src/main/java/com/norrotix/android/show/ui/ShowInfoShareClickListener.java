/*
 * Click handler that shows the show page's share menu, so that menu must exist before a click
 * arrives.
 */
package com.norrotix.android.show.ui;

import android.view.View;

/**
 * The share row opens the share menu.
 */
final class ShowInfoShareClickListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoShareClickListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.shareMenu.show();
	}
}
