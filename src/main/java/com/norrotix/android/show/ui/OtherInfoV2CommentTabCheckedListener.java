/*
 * Keeps the comment tab exclusive among the three OtherInfoActivityV2 tab boxes. On checking, it
 * clears the good and look boxes, colors only the comment count active and moves the pager to the
 * comment page.
 */
package com.norrotix.android.show.ui;

import android.widget.CompoundButton;

final class OtherInfoV2CommentTabCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2CommentTabCheckedListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
		// Unchecked events do nothing, so sibling listeners clearing this box cause no loop.
		if (isChecked) {
			activity.goodCheckBox.setChecked(false);
			activity.lookCheckBox.setChecked(false);
			activity.goodCountText.setTextColor(activity.inactiveColor);
			activity.lookCountText.setTextColor(activity.inactiveColor);
			activity.commentCountText.setTextColor(activity.activeColor);
			// without the look tab the comment page is the second one
			if (activity.showLookTab) {
				activity.pagerIndicator.setCurrentItem(2);
			} else {
				activity.pagerIndicator.setCurrentItem(1);
			}
		}
	}
}
