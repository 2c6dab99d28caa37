/*
 * Passes the dialog's stored tag and tag view to the owner's tag editor, then closes this button
 * dialog.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class ConfirmTagClickListener implements View.OnClickListener
{
	final PhotoTagButtonsDialog dialog;
	
	ConfirmTagClickListener(PhotoTagButtonsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.owner3.tagEditor.showForTag(dialog.partTag, dialog.targetView);
		dialog.dismiss();
	}
}
