/*
 * On pull-to-refresh of the comment list, clears the comment max id and then refreshes page
 * position 3, so the reload does not start from the old max id.
 */
package com.norrotix.android.show.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class OtherInfoCommentRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final OtherInfoActivity activity;

	OtherInfoCommentRefreshListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase refreshView) {
		activity.commentMaxId = "";
		OtherInfoActivity.refreshPage(activity, 3);
	}
}
