/*
 * Finishes the intro screen on click, with no result set and nothing saved.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetIntroBackListener implements View.OnClickListener {
	final SetIntroActivity activity;

	SetIntroBackListener(SetIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
