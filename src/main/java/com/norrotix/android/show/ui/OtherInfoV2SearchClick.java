/*
 * A click sends the typed comment through submitComment, the same call the Enter key listener
 * makes.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoV2SearchClick implements View.OnClickListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2SearchClick(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.submitComment();
	}
}
