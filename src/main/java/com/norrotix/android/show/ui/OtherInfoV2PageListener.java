/*
 * Keeps the tab boxes in step with the pager. On each page selection, the parent UserInfoActivity
 * is made editable only for page 0, and the box at that index is checked.
 */
package com.norrotix.android.show.ui;

import android.support.v4.view.ViewPager;
import android.widget.CheckBox;

final class OtherInfoV2PageListener implements ViewPager.OnPageChangeListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2PageListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(final int state) {
	}

	@Override
	public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(final int position) {
		((UserInfoActivity) activity.getParent()).setEditable(position == 0);
		// A position past the end of tabCheckBoxes is skipped; with two boxes, page 2 checks
		// nothing.
		if (position < activity.tabCheckBoxes.size()) {
			((CheckBox) activity.tabCheckBoxes.get(position)).setChecked(true);
		}
	}
}
