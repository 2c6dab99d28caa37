/*
 * Default confirm handler for MessageDialog; it dismisses that dialog and does nothing else.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class MessageDialogDismissListener implements View.OnClickListener {
	final MessageDialog dialog;
	MessageDialogDismissListener(MessageDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
