/*
 * Submits the comment on click through submitComment, the same path the Enter key listener takes.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoSearchClickListener implements View.OnClickListener {
	final OtherInfoActivity activity;

	OtherInfoSearchClickListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		OtherInfoActivity.submitComment(activity);
	}
}
