/*
 * Finishes the fans list screen on click; no result is set and no state is saved here.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetFansListBackListener implements View.OnClickListener {
	final SetFansListActivity activity;

	SetFansListBackListener(SetFansListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
