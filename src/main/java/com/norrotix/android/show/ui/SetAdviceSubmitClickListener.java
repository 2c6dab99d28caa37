/*
 * Submits the feedback text through SetAdviceActivity.submitAdvice when the submit button is
 * clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetAdviceSubmitClickListener implements View.OnClickListener {
	final SetAdviceActivity activity;

	SetAdviceSubmitClickListener(SetAdviceActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		SetAdviceActivity.submitAdvice(activity);
	}
}
