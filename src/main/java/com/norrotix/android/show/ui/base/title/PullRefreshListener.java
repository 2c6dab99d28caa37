/*
 * Handles a pull-down by calling onVisibilityChanged(false), resetting nextId to empty and
 * requesting a page; the empty key makes the response replace the list rather than add to it.
 */
package com.norrotix.android.show.ui.base.title;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新数据监听器
 */
final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final TitleGridBaseActivity activity;

	PullRefreshListener(TitleGridBaseActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh(PullToRefreshBase refreshView) {
		TitleGridBaseActivity.callVisibilityChanged(activity);
		activity.nextId = "";
		TitleGridBaseActivity.requestNextPage(activity, activity.nextId);
	}
}
