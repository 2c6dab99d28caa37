package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Opens the show's comments (the comment tab of the other-info page).
 */
final class ShowInfoCommentClickListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoCommentClickListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.openProductInfo(1);
	}
}
