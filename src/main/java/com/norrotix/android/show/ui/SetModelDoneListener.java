package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Ordinary user: no request is sent, since only the designer choice is saved on the server.
 * Marks the result OK, resets type to 0, then finishes the screen.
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
