/*
 * Takes a PartIntro from a refresh broadcast and rebinds the intro tab with it. It then removes
 * the sticky broadcast so later registrations do not receive it again.
 */
package com.norrotix.android.show.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrotix.android.show.bean.PartIntro;

final class IntroRefreshReceiver extends BroadcastReceiver {
    final UserInfoIntroActivity activity;

    private IntroRefreshReceiver(UserInfoIntroActivity userInfoIntroActivity) {
        this.activity = userInfoIntroActivity;
    }

    IntroRefreshReceiver(UserInfoIntroActivity userInfoIntroActivity, byte unused) {
        this(userInfoIntroActivity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.norrotix.android.show.ACTION_CONSTRUCTOR_INTRO_TO_REFULSH".equals(intent.getAction())) {
            // The field is overwritten before the null check. A broadcast without data therefore
            // clears the current intro and also stays sticky.
            this.activity.partIntro = (PartIntro) intent.getParcelableExtra("data");
            if (this.activity.partIntro != null) {
                this.activity.bindIntro();
                this.activity.removeStickyBroadcast(intent);
            }
        }
    }
}
