/*
 * Confirms the picker's current value: notifies the dialog's listener, stores the value, then
 * dismisses the dialog.
 */
package com.norrotix.android.show.widget;

import android.view.View;
import android.view.View.OnClickListener;

final class ConfirmClickListener implements OnClickListener {
	private  final NumberPickerDialog owner;
	ConfirmClickListener(NumberPickerDialog owner){
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		if(owner.listener!=null){
			owner.listener.onValueSelected(owner.picker.getValue());
		}
		// Stored after the callback, so getValue() called inside the callback still returns the
		// previous value.
		owner.selectedValue = owner.picker.getValue();
		owner.dismiss();	
	}
}
