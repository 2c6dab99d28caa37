/*
 * Scrolls the comment grid back to its top and resets the comment adapter when the top button is
 * clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoCommentTopClickListener implements View.OnClickListener {
	final OtherInfoActivity activity;

	OtherInfoCommentTopClickListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.commentGrid.resetToTop();
		activity.commentAdapter.reset();
	}
}
