/*
 * Opens AddProductPublishActivity with a slide-in from the right when currentUser is logged in;
 * otherwise the tap does nothing, with no prompt or redirect.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;

final class HomePublishClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomePublishClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        boolean loggedIn = activity.currentUser.isLoggedIn();
        if (loggedIn) {
            activity.startIntent(new Intent(activity.context, AddProductPublishActivity.class));
            activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    }
}
