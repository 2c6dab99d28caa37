/*
 * Keeps the owner's centre alignment toggle in step with its state. When checked, it takes the
 * normal text colour and CENTER is reported to the owner's tab listener; when unchecked, it takes
 * the accent colour.
 */
package com.norrotix.android.show.widget;

import android.widget.CompoundButton;

final class BarHomeCenterCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final BarHome owner;
	
	BarHomeCenterCheckedListener(BarHome owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			owner.checkCenter.setTextColor(owner.textColor);
			owner.tabListener.onAlignmentChanged(TextAlignment.CENTER);
		} else {
			owner.checkCenter.setTextColor(owner.accentColor);
		}
	}
}
