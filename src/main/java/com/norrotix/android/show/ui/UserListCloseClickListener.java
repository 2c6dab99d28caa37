/*
 * Closes the user list on click and replaces the default exit transition with top_in and
 * bottom_out, the same pair used when closing the user info screen.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;

final class UserListCloseClickListener implements View.OnClickListener {
    final UserListActivity activity;

    UserListCloseClickListener(UserListActivity userListActivity) {
        this.activity = userListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
    }
}
