/*
 * Dialog with a number wheel limited to 18 to 99. ConfirmClickListener copies the wheel value into
 * selectedValue, calls the listener and dismisses, and getValue returns that confirmed value.
 */
package com.norrotix.android.show.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.DensityUtil;

public final class NumberPickerDialog extends Dialog {

	NumberPicker picker;
	/**
	 * Initial wheel position and the result until the first confirmation; package-private so
	 * ConfirmClickListener can update it.
	 */
	int selectedValue = 18;
	private Button confirmButton;
	private Window window;

	public NumberPickerDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(LayoutInflater.from(context).inflate(
				R.layout.dialog_number, null));
		window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The dialog is 320 dp wide, and its height follows the content.
		lp.width = DensityUtil.dpToPx(context, 320);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);

		picker = (NumberPicker) findViewById(R.id.np_age);
		// Keeps the picker's inner text field from taking focus, so values are picked by scrolling
		// rather than typing.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		confirmButton = (Button) findViewById(R.id.btn_set);
		picker.setMinValue(18);
		picker.setMaxValue(99);
		// Set only here, so a reused dialog opens wherever the wheel was last left, not at the
		// last confirmed value.
		picker.setValue(selectedValue);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

	ValueSelectedListener listener;

	public final void setValueSelectedListener(ValueSelectedListener listener) {
		this.listener = listener;
	}

	public final int getValue() {
		return selectedValue;
	}

}
