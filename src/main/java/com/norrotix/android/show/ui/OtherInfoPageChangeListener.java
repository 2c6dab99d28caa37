/*
 * Keeps the tab check boxes in step with the pager: selecting a page checks the box at the same
 * index, and scroll events are ignored.
 */
package com.norrotix.android.show.ui;

import android.support.v4.view.ViewPager;

final class OtherInfoPageChangeListener implements ViewPager.OnPageChangeListener {
	final OtherInfoActivity activity;

	OtherInfoPageChangeListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public final void onPageSelected(int position) {
		// A page index at or past the number of check boxes is skipped rather than causing an
		// out-of-range get.
		if (position < activity.tabCheckBoxes.size()) {
			activity.tabCheckBoxes.get(position).setChecked(true);
		}
	}
}
