/*
 * Makes the look tab the only checked one in OtherInfoActivityV2. On checking, it clears the good
 * and comment boxes, colors only the look count active and shows pager page 1.
 */
package com.norrotix.android.show.ui;

import android.widget.CompoundButton;

final class OtherInfoV2LookTabCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2LookTabCheckedListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
		// Unchecked events are ignored, so clearing from sibling tabs changes nothing.
		if (isChecked) {
			activity.goodCheckBox.setChecked(false);
			activity.commentCheckBox.setChecked(false);
			activity.goodCountText.setTextColor(activity.inactiveColor);
			activity.lookCountText.setTextColor(activity.activeColor);
			activity.commentCountText.setTextColor(activity.inactiveColor);
			activity.pagerIndicator.setCurrentItem(1);
		}
	}
}
