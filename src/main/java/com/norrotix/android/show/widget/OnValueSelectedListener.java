/*
 * Callback for a confirmed picker choice. PickerConfirmListener passes the shown label and its
 * number.
 */
package com.norrotix.android.show.widget;

public interface OnValueSelectedListener {
	public void onValueSelected(String title, int i);
}
