/*
 * Closes SetAdviceActivity when its close button is clicked.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetAdviceCloseClickListener implements View.OnClickListener {
	final SetAdviceActivity activity;

	SetAdviceCloseClickListener(SetAdviceActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.finish();
	}
}
