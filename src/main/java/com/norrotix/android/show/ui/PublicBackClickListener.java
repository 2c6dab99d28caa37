/*
 * Back-button listener for the publish screen that finishes the AddHpmePagerPublicActivity it
 * holds.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class PublicBackClickListener implements View.OnClickListener {
	final AddHpmePagerPublicActivity activity;

	PublicBackClickListener(AddHpmePagerPublicActivity addhpmepagerpublicactivity) {
		activity = addhpmepagerpublicactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
