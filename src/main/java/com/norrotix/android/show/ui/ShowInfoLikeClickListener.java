package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Likes the show, or takes the like back when the box is already checked.
 */
final class ShowInfoLikeClickListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoLikeClickListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.requestLike(!activity.likeCheckBox.isChecked());
	}
}
