package com.norrotix.android.show.ui;

import android.view.View;
import android.widget.AbsListView;

final class OtherInfoV2ScrollListener implements AbsListView.OnScrollListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2ScrollListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// Triggers when the last item is in view. Setting goodLoading first stops repeated
		// loadPage(1) calls while scrolling continues.
		if (!activity.goodLoading && firstVisibleItem + visibleItemCount >= totalItemCount) {
			activity.goodLoading = true;
			activity.loadPage(1);
		}
		// Shows the top button past the first item and hides it at the top. The visibility checks
		// skip redundant calls.
		if (firstVisibleItem > 0 && activity.goodTopButton.getVisibility() != View.VISIBLE) {
			activity.goodTopButton.setVisibility(View.VISIBLE);
		} else if (firstVisibleItem == 0 && activity.goodTopButton.getVisibility() == View.VISIBLE) {
			activity.goodTopButton.setVisibility(View.INVISIBLE);
		}
	}
}
