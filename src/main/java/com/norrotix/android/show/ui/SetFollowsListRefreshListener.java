package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Refresh button: reloads the follows list through the activity's static helper.
 */
final class SetFollowsListRefreshListener implements View.OnClickListener {
	final SetFollowsListActivity activity;

	SetFollowsListRefreshListener(SetFollowsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SetFollowsListActivity.reloadFollows(this.activity);
	}
}
