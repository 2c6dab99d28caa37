/*
 * When a page request finishes, ends the pull-to-refresh state of the list for its position: 1 is
 * the good list, 2 the look list and 3 the comment list; any other position ends none.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.FinishCallback;

final class OtherInfoRefreshDoneCallback implements FinishCallback {
	final OtherInfoActivity activity;
	private final int position;

	OtherInfoRefreshDoneCallback(OtherInfoActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onFinish() {
		if (position == 1) {
			activity.goodRefresh.onRefreshComplete();
		} else if (position == 2) {
			activity.lookRefresh.onRefreshComplete();
		} else if (position == 3) {
			activity.commentRefresh.onRefreshComplete();
		}
	}
}
