/*
 * Opens the activity's share menu on click. The share click listeners close it again through
 * dismissShareMenu once a share starts.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class UserInfoMenuClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoMenuClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.shareMenu.show();
    }
}
