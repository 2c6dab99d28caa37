/*
 * Click listener that closes the tag screen by calling finish on the AddHomePagerTagActivity it
 * holds.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final AddHomePagerTagActivity activity;

	BackClickListener(AddHomePagerTagActivity addhomepagertagactivity) {
		activity = addhomepagertagactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
