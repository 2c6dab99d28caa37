/*
 * Asks the activity to flip the fans check box when clicked, only while actionEnabled is true;
 * otherwise the click does nothing.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class UserInfoToggleClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoToggleClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.actionEnabled) {
            this.activity.toggleFansCheck(!this.activity.fansCheck.isChecked());
        }
    }
}
