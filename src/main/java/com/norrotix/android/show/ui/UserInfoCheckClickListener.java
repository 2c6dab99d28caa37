/*
 * Asks the activity to flip the like check box when clicked, but only while actionEnabled is true;
 * otherwise the click does nothing.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class UserInfoCheckClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoCheckClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.actionEnabled) {
            UserInfoActivity.toggleLikeCheck(this.activity, !this.activity.likeCheck.isChecked());
        }
    }
}
