package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Shows the action screen's share dialog on every click, with no check before it; the dialog
 * belongs to the screen.
 */
final class ActionMenuClickListener implements View.OnClickListener {
	final ActionActivity activity;

	ActionMenuClickListener(ActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.shareDialog.show();
	}
}
