package com.norrotix.android.show.ui;

/**
 * Calls bindUser on the confirm screen when the handler runs it.
 */
final class SetConfirmRefreshRunnable implements Runnable {
	final SetConfirmSaveCallback callback;

	SetConfirmRefreshRunnable(SetConfirmSaveCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		this.callback.activity.bindUser();
	}
}
