package com.norrotix.android.show.ui;

/**
 * Defers HomeActivity.refreshContent(activity) to whatever thread runs this Runnable.
 */
final class HomeRefreshRunnable implements Runnable {
    final HomeActivity activity;

    HomeRefreshRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HomeActivity.refreshContent(activity);
    }
}
