/*
 * Click listener for a HomeActivity menu item: it calls performCancelAction, then dismisses the
 * activity's actionDialog5, and keeps no state besides the activity.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class HomeCancelMenuListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeCancelMenuListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The action runs before actionDialog5 is dismissed.
        activity.performCancelAction();
        activity.actionDialog5.dismiss();
    }
}
