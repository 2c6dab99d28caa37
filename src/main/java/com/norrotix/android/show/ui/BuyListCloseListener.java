/*
 * Click handler that closes BuyListActivity by calling finish, whichever view was tapped; the view
 * argument is not used.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class BuyListCloseListener implements View.OnClickListener {
    final BuyListActivity activity;

    BuyListCloseListener(BuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
