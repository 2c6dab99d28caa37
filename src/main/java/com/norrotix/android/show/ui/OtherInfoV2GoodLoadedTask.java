package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;

final class OtherInfoV2GoodLoadedTask implements Runnable {
	final OtherInfoActivityV2 activity;

	OtherInfoV2GoodLoadedTask(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Once goodLastPage is set, the footer reads "no more" or "empty". Before that it reads
		// "loading".
		if (activity.goodLastPage) {
			// A null list counts as empty.
			if (activity.goodList != null
					&& activity.goodList.size() != 0) {
				activity.goodFooterText.setText(activity.getResources().getString(R.string.other_list_none_more));
			} else {
				activity.goodFooterText.setText(activity.getResources().getString(R.string.other_list_none));
			}
		} else {
			activity.goodFooterText.setText(activity.getResources().getString(R.string.other_list_load));
		}
	}
}
