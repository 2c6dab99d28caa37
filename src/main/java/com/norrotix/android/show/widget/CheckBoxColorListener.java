/*
 * Recolours the owning check box when its state changes, using offColor when checked and onColor
 * when not. It then forwards the event to the owner's checkedListener if one is set.
 */
package com.norrotix.android.show.widget;

import android.widget.CompoundButton;

final class CheckBoxColorListener implements CompoundButton.OnCheckedChangeListener
{
	final TypeCheckBoxLTXHEvent owner;
	
	CheckBoxColorListener(TypeCheckBoxLTXHEvent owner) {
		this.owner = owner;
	}
	
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			owner.setTextColor(owner.offColor);
		} else {
			owner.setTextColor(owner.onColor);
		}
		if (owner.checkedListener != null) {
			owner.checkedListener.onCheckedChanged(button, isChecked);
		}
	}
}
