/*
 * Watches the look list as it scrolls. Reaching the end starts loading the next look page, and a
 * refresh view appears once the first row has scrolled away.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.widget.AbsListView;

final class OtherInfoV2LookScrollListener implements AbsListView.OnScrollListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2LookScrollListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// Same end-of-list trigger as the good list: lookLastPage blocks repeat loadPage(2) calls.
		if (!activity.lookLastPage && firstVisibleItem + visibleItemCount >= totalItemCount) {
			activity.lookLastPage = true;
			activity.loadPage(2);
		}
		// Visibility is changed only when it differs, so most scroll events make no view call.
		// INVISIBLE keeps the view's space in the layout.
		if (firstVisibleItem > 0 && activity.lookRefreshView.getVisibility() != View.VISIBLE) {
			activity.lookRefreshView.setVisibility(View.VISIBLE);
		} else if (firstVisibleItem == 0 && activity.lookRefreshView.getVisibility() == View.VISIBLE) {
			activity.lookRefreshView.setVisibility(View.INVISIBLE);
		}
	}
}
