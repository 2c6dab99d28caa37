/*
 * Runnable that opens AppScreen's message list when toMessage is set and its home screen
 * otherwise.
 */
package com.norrotix.android.show.ui;

final class ScreenRefreshRunnable implements Runnable {
	final AppScreen screen;

    ScreenRefreshRunnable(AppScreen screen) {
        this.screen = screen;
    }

	@Override
	public final void run() {
		if (screen.toMessage) {
			screen.openMessageList();
		} else {
			screen.openHome();
		}
	}
}
