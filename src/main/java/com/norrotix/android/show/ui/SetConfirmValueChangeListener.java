/*
 * Stores the value picked in the selector as the confirm screen's age and shows it in ageText as a
 * decimal string.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.widget.ValueSelectedListener;

final class SetConfirmValueChangeListener implements ValueSelectedListener {
	final SetConfirmActivity activity;

	SetConfirmValueChangeListener(SetConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onValueSelected(int value) {
		this.activity.age = value;
		this.activity.ageText.setText(this.activity.age + "");
	}
}
