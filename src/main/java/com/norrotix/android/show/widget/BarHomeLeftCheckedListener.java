/*
 * Does for the left alignment toggle what the centre listener does for centre. Checking sets the
 * normal text colour and reports LEFT to the owner's tab listener; unchecking sets the accent
 * colour.
 */
package com.norrotix.android.show.widget;

import android.widget.CompoundButton;

final class BarHomeLeftCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			owner.checkLeft.setTextColor(owner.textColor);
			owner.tabListener.onAlignmentChanged(TextAlignment.LEFT);
		} else {
			owner.checkLeft.setTextColor(owner.accentColor);
		}
	}
	
	final BarHome owner;
	
	BarHomeLeftCheckedListener(BarHome owner) {
		this.owner = owner;
	}
}
