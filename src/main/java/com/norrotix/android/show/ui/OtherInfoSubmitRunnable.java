/*
 * Reads the comment box text and passes it to sendComment unless it is empty.
 */
package com.norrotix.android.show.ui;

import android.text.TextUtils;

final class OtherInfoSubmitRunnable implements Runnable {
	final OtherInfoActivity activity;

	OtherInfoSubmitRunnable(final OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final String comment = activity.commentInput.getText().toString();
		// An empty box sends nothing; text made only of spaces is not empty and is sent as is.
		if (TextUtils.isEmpty(comment)) {
			return;
		}
		activity.sendComment(comment);
	}
}
