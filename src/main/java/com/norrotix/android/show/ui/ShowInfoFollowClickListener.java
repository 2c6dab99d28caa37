package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Follows the show, or stops following it when the box is already checked.
 */
final class ShowInfoFollowClickListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoFollowClickListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.requestFollow(!activity.lookCheckBox.isChecked());
	}
}
