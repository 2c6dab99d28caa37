/*
 * Makes the good tab the only checked one in OtherInfoActivity. On checking, it clears the look
 * and comment boxes, colors only the good count active and shows pager page 0.
 */
package com.norrotix.android.show.ui;

import android.widget.CompoundButton;

final class OtherInfoGoodTabCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final OtherInfoActivity activity;

	OtherInfoGoodTabCheckedListener(final OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
		// False events are ignored, so clearing this box from a sibling tab does nothing.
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
