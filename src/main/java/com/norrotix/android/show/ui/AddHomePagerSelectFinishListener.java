/*
 * Click listener that closes the AddHomePagerSelectActivity it was built with; it works the same
 * whichever view it is attached to.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class AddHomePagerSelectFinishListener implements View.OnClickListener {
	final AddHomePagerSelectActivity activity;

	AddHomePagerSelectFinishListener(AddHomePagerSelectActivity addhomepagerselectactivity) {
		activity = addhomepagerselectactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
