/*
 * Builds a centered 320dp dialog holding a wheel picker over five fixed durations. Picker position
 * i maps to both displayedValues[i] and values[i]. When confirm is pressed, PickerConfirmListener
 * reads the position, hands the matching label and number to the listener set here, records the
 * position in selectedIndex and dismisses the dialog.
 */
package com.norrotix.android.show.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.DensityUtil;

public final class DurationPickerDialog extends Dialog {

	private Window window;
	NumberPicker picker;
	private Button confirmButton;
	/**
	 * Stays null until setOnValueSelectedListener is called; the confirm handler skips the
	 * callback while it is null.
	 */
	OnValueSelectedListener listener;
	
	String[] displayedValues;
	/**
	 * Numbers are shown with the month unit, in picker order. For example, position 1 shows 18 and
	 * sends 18.
	 */
	int[] values = {0, 18, 12, 8, 6};
	/**
	 * Written by the confirm handler after each confirm. The picker itself always starts at
	 * position 0 when the dialog is built.
	 */
	int selectedIndex = 0;

	public DurationPickerDialog(Context context) {
		super(context, R.style.positionDialog);
		View dialogView = LayoutInflater.from(context).inflate(R.layout.view_duration_picker_dialog, null);

		setContentView(dialogView);
		window = getWindow();

		WindowManager.LayoutParams params = window.getAttributes();
		params.width = DensityUtil.dpToPx(context, 320.0F);
		params.height = LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		setupPicker();
		// confirmButton is only looked up inside setupPicker, so it is still null until that call
		// has run.
		confirmButton.setOnClickListener(new PickerConfirmListener(this));
	}

	private void setupPicker() {
		picker = (NumberPicker) findViewById(R.id.duration_picker);
		// Blocking descendant focus keeps the picker's inner text field from taking focus, so a
		// value can only be chosen by scrolling.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		confirmButton = (Button) findViewById(R.id.button_duration_confirm);

		// a value of 0 is shown as its own label, the others with the month unit
		displayedValues = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			displayedValues[i] = (values[i] == 0) ?
					getContext().getResources().getString(R.string.duration_line) :
						values[i] + " " + getContext().getResources().getString(R.string.unit_month);
		}

		picker.setOverScrollMode(NumberPicker.OVER_SCROLL_NEVER);
		picker.setDisplayedValues(displayedValues);
		picker.setMinValue(0);
		// Positions run from 0 to 4 for five entries, so getValue() can index both arrays
		// directly.
		picker.setMaxValue(displayedValues.length - 1);
		picker.setValue(0);
	}
	
	public final void setOnValueSelectedListener(OnValueSelectedListener listener) {
		this.listener = listener;
	}
}
