/*
 * Finishes the password screen and calls overridePendingTransition right after finish, so the
 * right-slide-out animation applies to this exit.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;

final class SetPassWordFinishRunnable implements Runnable {
	final SetPassWordActivity activity;

	SetPassWordFinishRunnable(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_right_out);
	}
}
