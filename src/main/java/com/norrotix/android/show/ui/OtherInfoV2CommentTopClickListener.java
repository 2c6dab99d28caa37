package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoV2CommentTopClickListener implements View.OnClickListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2CommentTopClickListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// The list goes back to the top, then the comment adapter redraws.
		activity.commentGrid.resetToTop();
		activity.commentAdapter.refresh();
	}
}
