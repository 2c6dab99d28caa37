/*
 * Finishes the medal info screen on click; no result is set and no state is saved.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetMedalInfoBackListener implements View.OnClickListener {
	final SetMedalInfoActivity activity;

	SetMedalInfoBackListener(SetMedalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
