package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Saves the model type, resets type to 0, then finishes the screen.
 */
final class SetModelDoneListener implements View.OnClickListener {
	final SetModelActivity activity;

	SetModelDoneListener(SetModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SetModelActivity.markResultOk(this.activity);
		this.activity.type = 0;
		this.activity.finish();
	}
}
