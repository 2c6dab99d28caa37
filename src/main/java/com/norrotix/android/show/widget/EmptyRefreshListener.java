package com.norrotix.android.show.widget;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener that does nothing when a refresh is triggered.
 */
final class EmptyRefreshListener implements PullToRefreshBase.OnRefreshListener
{
	@Override
	public void onRefresh(PullToRefreshBase view) {
	}
}
