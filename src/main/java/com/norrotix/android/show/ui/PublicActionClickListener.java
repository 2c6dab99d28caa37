/*
 * Click listener that starts publishing by passing the activity it holds to the static
 * AddHpmePagerPublicActivity.publishShow.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class PublicActionClickListener implements View.OnClickListener {
	final AddHpmePagerPublicActivity activity;

	PublicActionClickListener(AddHpmePagerPublicActivity addhpmepagerpublicactivity) {
		activity = addhpmepagerpublicactivity;
	}

	@Override
	public final void onClick(View view) {
		AddHpmePagerPublicActivity.publishShow(activity);
	}

}
