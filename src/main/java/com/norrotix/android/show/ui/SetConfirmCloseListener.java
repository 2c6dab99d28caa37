/*
 * Finishes the confirm screen on click, behaving the same as SetConfirmBackListener.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetConfirmCloseListener implements View.OnClickListener {
	final SetConfirmActivity activity;

	SetConfirmCloseListener(SetConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
