package com.norrotix.android.show.ui;

import android.view.View;

/**
 * The share bar's right row opens the share menu.
 */
final class ShowInfoShareShowListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoShareShowListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.shareMenu.show();
	}
}
