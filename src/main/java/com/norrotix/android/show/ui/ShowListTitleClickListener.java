package com.norrotix.android.show.ui;

import android.view.View;

/**
 * The title bar closes the show list.
 */
final class ShowListTitleClickListener implements View.OnClickListener {
	final ShowListActivity activity;

	ShowListTitleClickListener(ShowListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
