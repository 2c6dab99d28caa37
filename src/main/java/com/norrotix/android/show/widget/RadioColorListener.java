package com.norrotix.android.show.widget;

import android.widget.CompoundButton;

/**
 * Recolours the owning radio button when its state changes, using offColor when checked and
 * onColor when not. It then forwards the event to the owner's checkedListener if one is set.
 */
final class RadioColorListener implements CompoundButton.OnCheckedChangeListener
{
	final TypeRadioButtonLTXHEvent owner;
	
	RadioColorListener(TypeRadioButtonLTXHEvent owner) {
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
