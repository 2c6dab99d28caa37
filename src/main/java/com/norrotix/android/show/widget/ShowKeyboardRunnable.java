package com.norrotix.android.show.widget;

import com.norrotix.android.show.util.KeyboardUtils;

/**
 * When run, opens the soft keyboard for the tag dialog's text box; EditTagDialog posts it with a
 * delay.
 */
final class ShowKeyboardRunnable implements Runnable
{
	final EditTagDialog dialog;
	
	ShowKeyboardRunnable(EditTagDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		KeyboardUtils.showKeyboard(dialog.input);
	}
}
