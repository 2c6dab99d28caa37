/*
 * Closes RankActivity when its close button is clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class RankCloseClickListener implements View.OnClickListener {
    final RankActivity activity;

    RankCloseClickListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
