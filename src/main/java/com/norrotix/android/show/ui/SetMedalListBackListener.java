/*
 * Finishes the medal list screen on click; no result is set and no state is saved.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetMedalListBackListener implements View.OnClickListener {
	final SetMedalListActivity activity;

	SetMedalListBackListener(SetMedalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
