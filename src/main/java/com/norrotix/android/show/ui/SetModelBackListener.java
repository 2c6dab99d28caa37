/*
 * Finishes the model screen on click, with no result set and nothing saved.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class SetModelBackListener implements View.OnClickListener {
	final SetModelActivity activity;

	SetModelBackListener(SetModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
