package com.norrotix.android.show.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * Keeps the page's "index / count" in step with the photo shown; the index is one-based.
 */
final class ShowInfoPageChangeListener implements OnPageChangeListener {
	final ShowInfoActivity activity;

	ShowInfoPageChangeListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		activity.photoIndexText.setText("" + (position + 1));
		activity.photoCountText.setText("" + activity.photoViews.size());
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
