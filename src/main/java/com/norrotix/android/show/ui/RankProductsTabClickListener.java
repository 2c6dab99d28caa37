/*
 * Switches the rank activity's pager to page 0 on a tap; RankConstructorsTabClickListener does the
 * same for page 1.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class RankProductsTabClickListener implements View.OnClickListener {
    final RankActivity activity;

    RankProductsTabClickListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Page index 0 is position 0 in RankPageChangeListener.
        activity.viewPager.setCurrentItem(0);
    }
}
