/*
 * Calls verifyCode on the password screen on click; all the work is done inside that method.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetPassWordSubmitListener implements View.OnClickListener {
	final SetPassWordActivity activity;

	SetPassWordSubmitListener(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.verifyCode();
	}
}
