/*
 * Submits the comment when Enter is pressed in the view this listener is set on.
 */
package com.norrotix.android.show.ui;

import android.view.KeyEvent;
import android.view.View;

final class OtherInfoEnterKeyListener implements View.OnKeyListener {
	final OtherInfoActivity activity;

	OtherInfoEnterKeyListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-down is handled, so one Enter press submits once and not again on key-up; other
		// keys return false and pass on.
		if (event.getAction() != KeyEvent.ACTION_DOWN) {
			return false;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_ENTER:
			OtherInfoActivity.submitComment(activity);
			return true;
		}
		return false;
	}
}
