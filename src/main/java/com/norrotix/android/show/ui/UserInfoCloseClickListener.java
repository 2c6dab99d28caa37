/*
 * Closes the user info screen on click. The transition is overridden right after finish, so the
 * top_in and bottom_out animations play instead of the default exit.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;

final class UserInfoCloseClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserInfoCloseClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
    }
}
