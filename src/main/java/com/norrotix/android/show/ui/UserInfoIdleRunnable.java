package com.norrotix.android.show.ui;

/**
 * Posts resumeImageLoading as a Runnable so it can run later on a handler.
 */
final class UserInfoIdleRunnable implements Runnable {
    final UserInfoActivity activity;

    UserInfoIdleRunnable(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void run() {
        UserInfoActivity.resumeImageLoading();
    }
}
