/*
 * Default click handler for FourButtonDialog's second button; it only dismisses the dialog it was
 * built with.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class FourButtonDialogDismissListener implements View.OnClickListener {
	final FourButtonDialog dialog;
	FourButtonDialogDismissListener(FourButtonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
