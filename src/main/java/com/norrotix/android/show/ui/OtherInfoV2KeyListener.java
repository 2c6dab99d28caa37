/*
 * Submits the comment when Enter goes down in the view this listener is attached to.
 */
package com.norrotix.android.show.ui;

import android.view.KeyEvent;
import android.view.View;

final class OtherInfoV2KeyListener implements View.OnKeyListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2KeyListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(final View view, final int keyCode, final KeyEvent event) {
		// Only ACTION_DOWN counts, so a press submits once on the down event. Returning true
		// consumes it, while the up event and other keys return false and pass on.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
			activity.submitComment();
			return true;
		}
		return false;
	}
}
