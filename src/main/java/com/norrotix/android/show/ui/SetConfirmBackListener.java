/*
 * Finishes the confirm screen when clicked; no result is set and nothing is saved here.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetConfirmBackListener implements View.OnClickListener {
	final SetConfirmActivity activity;

	SetConfirmBackListener(SetConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
