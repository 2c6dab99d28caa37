/*
 * Watches the good list's scrolling. When the end of the list is in view and goodLastPage is
 * false, it marks the last page and then loads the next page at position 1. It also switches the
 * good tab view on or off by scroll position.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.widget.AbsListView;

final class OtherInfoGoodScrollListener implements AbsListView.OnScrollListener {
	final OtherInfoActivity activity;

	OtherInfoGoodScrollListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// True on every scroll event while the end is in view, even for an empty list (0 + 0 >=
		// 0), until goodLastPage is set.
		if (!activity.goodLastPage && firstVisibleItem + visibleItemCount >= totalItemCount) {
			OtherInfoActivity.markGoodLastPage(activity);
			OtherInfoActivity.loadNextPage(activity, 1);
		}
		// The tab view is shown from the second item on and set back to INVISIBLE at item 0, which
		// keeps its layout space; the visibility checks skip calls that would change nothing.
		if (firstVisibleItem > 0 && activity.goodTabView.getVisibility() != View.VISIBLE) {
			activity.goodTabView.setVisibility(View.VISIBLE);
		} else if (firstVisibleItem == 0 && activity.goodTabView.getVisibility() == View.VISIBLE) {
			activity.goodTabView.setVisibility(View.INVISIBLE);
		}
	}
}
