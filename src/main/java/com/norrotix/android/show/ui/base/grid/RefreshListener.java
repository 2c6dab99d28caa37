/*
 * On a pull-to-refresh it resets nextPageId to empty and requests that page. DataResponseListener
 * then sees an empty maxId and clears the list before adding the fresh items.
 */
package com.norrotix.android.show.ui.base.grid;

import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听者
 * <p/>
 */
final class RefreshListener implements PullToRefreshBase.OnRefreshListener<StaggeredGridView> {
	final GridBaseActivity activity;

	RefreshListener(GridBaseActivity act) {
		activity = act;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
		activity.nextPageId = "";
		GridBaseActivity.requestPage(activity, activity.nextPageId);
	}
}
