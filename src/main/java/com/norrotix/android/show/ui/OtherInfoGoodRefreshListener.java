/*
 * On pull-to-refresh of the good list, clears the good max id and then refreshes page position 1,
 * so the reload does not start from the old max id.
 */
package com.norrotix.android.show.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class OtherInfoGoodRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final OtherInfoActivity activity;

	OtherInfoGoodRefreshListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase refreshView) {
		activity.goodMaxId = "";
		OtherInfoActivity.refreshPage(activity, 1);
	}
}
