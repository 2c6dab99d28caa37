/*
 * Calls verifyCode on the phone screen on click; all the work is done inside that method.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetPhoneSubmitListener implements View.OnClickListener {
	final SetPhoneActivity activity;

	SetPhoneSubmitListener(SetPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.verifyCode();
	}
}
