/*
 * Confirm handler for DurationPickerDialog. It reads the picker position and, if a listener is
 * set, passes that position's label and number to it. It then stores the position as selectedIndex
 * and dismisses the dialog. For example, position 2 sends the label built from 12, and the value
 * 12.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class PickerConfirmListener implements View.OnClickListener {
	final DurationPickerDialog dialog;
	PickerConfirmListener(DurationPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if(dialog.listener != null) {
			OnValueSelectedListener listener = dialog.listener;
			int previousIndex = dialog.selectedIndex;
			dialog.picker.getValue();
			listener.onValueSelected(dialog.displayedValues[dialog.picker.getValue()], dialog.values[dialog.picker.getValue()]);
		}
		// The position is recorded even when no listener is set.
		dialog.selectedIndex = dialog.picker.getValue();
		dialog.dismiss();
	}

}
