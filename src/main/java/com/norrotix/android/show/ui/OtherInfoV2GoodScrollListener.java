package com.norrotix.android.show.ui;

import android.view.View;
import android.widget.AbsListView;

final class OtherInfoV2GoodScrollListener implements AbsListView.OnScrollListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2GoodScrollListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// Triggers when the last item is in view. Setting goodLastPage first stops repeated
		// loadPage(1) calls until the page reply sets it from page_is_last.
		if (!activity.goodLastPage && firstVisibleItem + visibleItemCount >= totalItemCount) {
			activity.goodLastPage = true;
			activity.loadPage(1);
		}
		// Shows the top button past the first item and hides it at the top. The visibility checks
		// skip redundant calls.
		if (firstVisibleItem > 0 && activity.goodRefreshView.getVisibility() != View.VISIBLE) {
			activity.goodRefreshView.setVisibility(View.VISIBLE);
		} else if (firstVisibleItem == 0 && activity.goodRefreshView.getVisibility() == View.VISIBLE) {
			activity.goodRefreshView.setVisibility(View.INVISIBLE);
		}
	}
}
