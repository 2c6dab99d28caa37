/*
 * Calls verifyCode on the phone screen on click, the same call SetPhoneSubmitListener makes.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetPhoneCodeListener implements View.OnClickListener {
	final SetPhoneActivity activity;

	SetPhoneCodeListener(SetPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.verifyCode();
	}
}
