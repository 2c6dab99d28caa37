/*
 * Removes the chosen tag view from both the owner's tag list and its container, so neither still
 * holds it, then closes the dialog.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class DeleteTagClickListener implements View.OnClickListener
{
	final PhotoTagButtonsDialog dialog;
	
	DeleteTagClickListener(PhotoTagButtonsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.owner3.tagViews.remove(dialog.targetView);
		dialog.owner3.container.removeView(dialog.targetView);
		dialog.dismiss();
	}
}
