package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Opens who liked the show (the first tab of the other-info page).
 */
final class ShowInfoPhotoClickListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoPhotoClickListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.openProductInfo(0);
	}
}
