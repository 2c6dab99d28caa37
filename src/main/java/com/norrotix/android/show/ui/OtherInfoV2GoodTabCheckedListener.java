/*
 * Makes the good tab the only checked one in OtherInfoActivityV2. On checking, it clears the look
 * and comment boxes, colors only the good count active and shows pager page 0.
 */
package com.norrotix.android.show.ui;

import android.widget.CompoundButton;

final class OtherInfoV2GoodTabCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2GoodTabCheckedListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
		// Unchecked events are ignored, so clearing from sibling tabs changes nothing.
		if (isChecked) {
			activity.lookCheckBox.setChecked(false);
			activity.commentCheckBox.setChecked(false);
			activity.goodCountText.setTextColor(activity.activeColor);
			activity.lookCountText.setTextColor(activity.inactiveColor);
			activity.commentCountText.setTextColor(activity.inactiveColor);
			activity.pagerIndicator.setCurrentItem(0);
		}
	}
}
