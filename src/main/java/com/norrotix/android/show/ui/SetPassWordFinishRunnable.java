package com.norrotix.android.show.ui;

final class SetPassWordFinishRunnable implements Runnable {
	final SetPassWordActivity activity;

	SetPassWordFinishRunnable(SetPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.finish();
		// overridePendingTransition must follow finish immediately for the custom exit animation
		// to apply.
		this.activity.overridePendingTransition(2130968579, 2130968581);
	}
}
