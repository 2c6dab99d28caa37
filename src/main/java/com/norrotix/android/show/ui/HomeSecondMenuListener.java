package com.norrotix.android.show.ui;

import android.view.View;

final class HomeSecondMenuListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeSecondMenuListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The action runs before actionDialog5 is dismissed.
        activity.performSecondAction();
        activity.actionDialog5.dismiss();
    }
}
