package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;

final class OtherInfoV2CommentLoadedTask implements Runnable {
	final OtherInfoActivityV2 activity;

	OtherInfoV2CommentLoadedTask(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Once commentLastPage is set, the footer reads "no more" or "empty". Before that it reads
		// "loading".
		if (activity.commentLastPage) {
			// A null list counts as empty.
			if (activity.commentList != null
					&& activity.commentList.size() != 0) {
				activity.commentFooterText.setText(activity.getResources().getString(R.string.other_list_none_more));
			} else {
				activity.commentFooterText.setText(activity.getResources().getString(R.string.other_list_none));
			}
		} else {
			activity.commentFooterText.setText(activity.getResources().getString(R.string.other_list_load));
		}
	}
}
