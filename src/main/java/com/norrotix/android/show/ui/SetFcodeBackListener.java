/*
 * Finishes the fcode screen on click, with no result set and nothing saved.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetFcodeBackListener implements View.OnClickListener {
	final SetFcodeActivity activity;

	SetFcodeBackListener(SetFcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
