/*
 * Finishes the message list screen on click; no result is set and no state is saved.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetMessageListBackListener implements View.OnClickListener {
	final SetMessageListActivity activity;

	SetMessageListBackListener(SetMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
