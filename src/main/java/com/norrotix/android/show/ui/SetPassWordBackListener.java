/*
 * Finishes the password screen on click; no result is set and no state is saved.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetPassWordBackListener implements View.OnClickListener {
	final SetPassWordActivity activity;

	SetPassWordBackListener(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
