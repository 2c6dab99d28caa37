/*
 * Sets the good list's footer text from the paging state. While more pages remain it shows the
 * load text. At the last page it shows the no-more text when pageViews has entries, or the nothing
 * text when pageViews is null or empty.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;

final class OtherInfoGoodLoadedRunnable implements Runnable {
	final OtherInfoActivity activity;

	OtherInfoGoodLoadedRunnable(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.goodLastPage) {
			if (activity.pageViews != null && activity.pageViews.size() != 0) {
				activity.goodFooterText.setText(activity.getResources().getString(R.string.other_list_none_more));
			} else {
				activity.goodFooterText.setText(activity.getResources().getString(R.string.other_list_none));
			}
		} else {
			activity.goodFooterText.setText(activity.getResources().getString(R.string.other_list_load));
		}
	}
}
