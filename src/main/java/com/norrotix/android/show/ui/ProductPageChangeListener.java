/*
 * Updates the product pager's "page X of N" labels and its arrows whenever a page is selected. The
 * scroll callbacks do nothing.
 */
package com.norrotix.android.show.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class ProductPageChangeListener implements OnPageChangeListener {
    final ProductInfoActivity activity;

    ProductPageChangeListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so it is shown plus one. For example, position 0 with three
        // pageViews shows "1" and "3".
        activity.pageNumberText.setText("" + (position + 1));
        activity.pageCountText.setText("" + activity.pageViews.size());
        // updateArrows gets the raw zero-based position, not the displayed number.
        activity.updateArrows(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
