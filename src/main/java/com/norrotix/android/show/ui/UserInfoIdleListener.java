package com.norrotix.android.show.ui;

import com.norrotix.android.show.widget.ScrollState;
import com.norrotix.android.show.widget.ScrollStateListener;

/**
 * Resumes image loading only when scrolling settles. Moving and other states are ignored.
 */
final class UserInfoIdleListener implements ScrollStateListener {
    final UserInfoActivity activity;

    UserInfoIdleListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onScrollStateChanged(ScrollState scrollState) {
        if (scrollState == ScrollState.IDLE) {
            UserInfoActivity.resumeImageLoading();
        }
    }
}
