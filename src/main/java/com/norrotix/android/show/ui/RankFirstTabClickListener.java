package com.norrotix.android.show.ui;

import android.view.View;

final class RankFirstTabClickListener implements View.OnClickListener {
    final RankActivity activity;

    RankFirstTabClickListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Page index 0 is position 0 in RankPageChangeListener.
        activity.viewPager.setCurrentItem(0);
    }
}
