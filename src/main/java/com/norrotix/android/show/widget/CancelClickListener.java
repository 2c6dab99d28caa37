/*
 * Closes the tag text dialog on click without saving what was typed.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
	final EditTagDialog dialog;
	
	CancelClickListener(EditTagDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
