/*
 * Click handler that sends the ACTION_HOME_ACTION_SHOW_SHARE broadcast with no extras, leaving the
 * share display to whatever receives it.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

final class HomeShareClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeShareClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.sendBroadcast(new Intent("com.norrotix.android.show.ACTION_HOME_ACTION_SHOW_SHARE"));
    }
}
