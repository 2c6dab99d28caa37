package com.norrotix.android.show.ui;

import android.widget.AbsListView;

final class OtherInfoV2ScrollListener3 implements AbsListView.OnScrollListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2ScrollListener3(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// Unlike the other lists, the flag is not set here. prepareCommentLoad runs before
		// loadPage(3), and there is no top button.
		if (!activity.commentLoading && firstVisibleItem + visibleItemCount >= totalItemCount) {
			activity.prepareCommentLoad();
			activity.loadPage(3);
		}
	}
}
