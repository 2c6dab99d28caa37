/*
 * Replaces the data tab's UserInfo when a refresh broadcast arrives for the same user. It then
 * rebinds the views and removes the sticky broadcast, so later registrations do not receive it
 * again.
 */
package com.norrotix.android.show.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrotix.android.show.bean.UserInfo;

final class DataRefreshReceiver extends BroadcastReceiver {
    final UserInfoDataActivity activity;

    private DataRefreshReceiver(UserInfoDataActivity userInfoDataActivity) {
        this.activity = userInfoDataActivity;
    }

    /**
     * The unused byte only tells this constructor apart from the private one.
     */
    DataRefreshReceiver(UserInfoDataActivity userInfoDataActivity, byte unused) {
        this(userInfoDataActivity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.norrotix.android.show.ACTION_CONSTRUCTOR_DATA_TO_REFULSH".equals(intent.getAction())) {
            UserInfo userInfo = (UserInfo) intent.getParcelableExtra("data");
            // A broadcast without data, or for another id, is ignored and stays sticky. The
            // activity's userInfo must be non-null at this point.
            if (userInfo != null && userInfo.id == this.activity.userInfo.id) {
                this.activity.userInfo = userInfo;
                this.activity.bindUserInfo();
                this.activity.removeStickyBroadcast(intent);
            }
        }
    }
}
