package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;

final class OtherInfoV2LookLoadedTask implements Runnable {
	final OtherInfoActivityV2 activity;

	OtherInfoV2LookLoadedTask(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Once lookLastPage is set, the footer reads "no more" or "empty". Before that it reads
		// "loading".
		if (activity.lookLastPage) {
			// A null list counts as empty.
			if (activity.lookList != null
					&& activity.lookList.size() != 0) {
				activity.lookFooterText.setText(activity.getResources().getString(R.string.other_list_none_more));
			} else {
				activity.lookFooterText.setText(activity.getResources().getString(R.string.other_list_none));
			}
		} else {
			activity.lookFooterText.setText(activity.getResources().getString(R.string.other_list_load));
		}
	}
}
