package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Confirm button of the unfollow dialog: unfollows the selected users.
 */
final class SetFollowsListRefreshListener implements View.OnClickListener {
	final SetFollowsListActivity activity;

	SetFollowsListRefreshListener(SetFollowsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SetFollowsListActivity.unfollowSelected(this.activity);
	}
}
