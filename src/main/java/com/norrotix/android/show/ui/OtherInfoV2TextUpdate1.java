package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;

final class OtherInfoV2TextUpdate1 implements Runnable {
	final OtherInfoActivityV2 activity;

	OtherInfoV2TextUpdate1(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// While goodLoading is set, the footer reads "more" or "empty". Once cleared, it reads "no
		// more".
		if (activity.goodLoading) {
			// A null list counts as empty.
			if (activity.dataList != null
					&& activity.dataList.size() != 0) {
				activity.goodFooterText.setText(activity.getResources().getString(R.id.pull_to_refresh_to_more_label));
			} else {
				activity.goodFooterText.setText(activity.getResources().getString(R.id.pull_to_refresh_empty_label));
			}
		} else {
			activity.goodFooterText.setText(activity.getResources().getString(R.id.pull_to_refresh_no_more_label));
		}
	}
}
