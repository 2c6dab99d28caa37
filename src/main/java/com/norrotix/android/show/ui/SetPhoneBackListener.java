/*
 * Finishes the phone screen on click; no result is set and no state is saved here.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetPhoneBackListener implements View.OnClickListener {

	final SetPhoneActivity activity;

	SetPhoneBackListener(SetPhoneActivity setPhoneactivity) {
		this.activity = setPhoneactivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
