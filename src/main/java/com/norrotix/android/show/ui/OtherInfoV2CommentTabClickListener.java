/*
 * A click checks the comment box, or, when it is already checked, resets the comment list so
 * paging starts over.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoV2CommentTabClickListener implements View.OnClickListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2CommentTabClickListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		if (activity.commentCheckBox.isChecked()) {
			// The max id and list are emptied and the adapter redrawn. commentLastPage then goes
			// false, which makes the comment footer task show the loading text again.
			activity.commentMaxId = "";
			activity.commentList.clear();
			activity.commentAdapter.refresh();
			activity.commentLastPage = false;
		} else {
			activity.commentCheckBox.setChecked(true);
		}
	}
}
