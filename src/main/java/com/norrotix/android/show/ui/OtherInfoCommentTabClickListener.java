/*
 * A click only checks the comment box; the switching of tabs is left to the box's checked-change
 * listener.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoCommentTabClickListener implements View.OnClickListener {
	final OtherInfoActivity activity;

	OtherInfoCommentTabClickListener(final OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.commentCheckBox.setChecked(true);
	}
}
