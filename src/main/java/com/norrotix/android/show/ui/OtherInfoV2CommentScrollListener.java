/*
 * Watches the comment list's scroll position and asks the activity for the next comment page once
 * the last row is in view, with commentLastPage as the only guard.
 */
package com.norrotix.android.show.ui;

import android.widget.AbsListView;

final class OtherInfoV2CommentScrollListener implements AbsListView.OnScrollListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2CommentScrollListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}

	/**
	 * An empty list also passes the end test (0 + 0 >= 0), so its first scroll event requests a
	 * page.
	 */
	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// setCommentLastPage blocks repeat loadPage(3) calls like the other lists; there is no
		// top button.
		if (!activity.commentLastPage && firstVisibleItem + visibleItemCount >= totalItemCount) {
			activity.setCommentLastPage();
			activity.loadPage(3);
		}
	}
}
