/*
 * Restyles RankActivity's two tabs when the pager settles on a page. Page 0 marks the products
 * tab, and every other position marks the constructors tab. The selected tab gets firstTabColor
 * and the other gets secondTabColor.
 */
package com.norrotix.android.show.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class RankPageChangeListener implements OnPageChangeListener {
    final RankActivity activity;

    RankPageChangeListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.productsTab.setTextColor(activity.firstTabColor);
            activity.constructorsTab.setTextColor(activity.secondTabColor);
            // Checking the radio button may also fire RankCheckedChangeListener if it is set on
            // the group; that listener only sets the pager to the page already shown.
            activity.productsTab.setChecked(true);
        } else {
            // Any position other than 0 lands here, so a third page would also highlight the
            // constructors tab.
            activity.productsTab.setTextColor(activity.secondTabColor);
            activity.constructorsTab.setTextColor(activity.firstTabColor);
            activity.constructorsTab.setChecked(true);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
