/*
 * Handles check changes on the BarHome right-alignment box. Checking it gives it the normal text
 * color and reports RIGHT to the home's tab listener. Unchecking it only switches it to the accent
 * color.
 */
package com.norrotix.android.show.widget;

import android.widget.CompoundButton;

final class BarHomeRightCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BarHome home;
	BarHomeRightCheckedListener(BarHome home) {
		this.home = home;
	}

	@Override
	public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
		if(isChecked) {
			home.checkRight.setTextColor(home.textColor);
			home.tabListener.onAlignmentChanged(TextAlignment.RIGHT);
		}else {
			home.checkRight.setTextColor(home.accentColor);
		}
	}
}
