package com.norrotix.android.show.ui;

/**
 * Disarms HomeActivity's pending exit, so a later back press asks again.
 */
final class HomeRefreshRunnable implements Runnable {
    final HomeActivity activity;

    HomeRefreshRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.exitPending = false;
    }
}
