/*
 * Shows the right-hand title action of SetAdviceActivity only while the feedback field holds text.
 * Only afterTextChanged does anything; the two other callbacks are empty.
 */
package com.norrotix.android.show.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class AdviceTextWatcher implements TextWatcher {
	final SetAdviceActivity activity;

	AdviceTextWatcher(SetAdviceActivity activity) {
		this.activity = activity;
	}

	@Override public void onTextChanged(CharSequence s, int start,
			int before, int count) {
	}
	@Override public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override public void afterTextChanged(Editable s) {
		// Runs after every edit. For example, typing "a" into an empty field shows the action, and
		// deleting it again hides it.
		activity.setRightVisible(!TextUtils.isEmpty(s.toString()));
	}
}
