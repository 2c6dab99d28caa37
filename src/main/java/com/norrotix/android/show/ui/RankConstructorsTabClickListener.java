/*
 * Moves RankActivity's pager to the constructors page, index 1, when that tab is clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class RankConstructorsTabClickListener implements View.OnClickListener {
    final RankActivity activity;

    RankConstructorsTabClickListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
