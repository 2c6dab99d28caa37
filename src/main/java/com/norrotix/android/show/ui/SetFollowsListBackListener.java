/*
 * Finishes the follows list screen on click; no result is set and no state is saved here.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetFollowsListBackListener implements View.OnClickListener {
	final SetFollowsListActivity activity;

	SetFollowsListBackListener(SetFollowsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
