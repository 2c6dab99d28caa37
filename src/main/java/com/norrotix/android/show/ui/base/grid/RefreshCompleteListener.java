/*
 * Finish callback attached to every page request. It ends the pull-to-refresh animation when the
 * activity uses a PullToRefreshStaggeredGridView.
 */
package com.norrotix.android.show.ui.base.grid;

import android.text.TextUtils;

import com.norrotix.android.show.util.FinishCallback;

/**
 * 加载完成
 * <p/>
 */
final class RefreshCompleteListener implements FinishCallback {
	final GridBaseActivity activity;
	private final String maxId;

	RefreshCompleteListener(GridBaseActivity act, String maxId) {
		activity = act;
		this.maxId = maxId;
	}

	@Override
	public final void onFinish() {
		// 调用下拉刷新完成的方法
		if (activity.pullToRefreshView != null) {
			activity.pullToRefreshView.onRefreshComplete();
		}
		TextUtils.isEmpty(maxId);
	}
}
