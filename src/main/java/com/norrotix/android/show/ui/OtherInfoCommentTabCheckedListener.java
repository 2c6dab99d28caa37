/*
 * Keeps the comment tab exclusive among the three OtherInfoActivity tab boxes. When its box turns
 * on, the good and look boxes are cleared, only the comment count is colored active, and the pager
 * moves to the comment page.
 */
package com.norrotix.android.show.ui;

import android.widget.CompoundButton;

final class OtherInfoCommentTabCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final OtherInfoActivity activity;

	OtherInfoCommentTabCheckedListener(final OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
		// Unchecking is ignored, so clearing this box while another tab is chosen changes nothing
		// here.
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
