/*
 * Receives the value NumberPickerDialog confirms, before the dialog dismisses.
 */
package com.norrotix.android.show.widget;

public interface ValueSelectedListener {
	void onValueSelected(int value);
}
