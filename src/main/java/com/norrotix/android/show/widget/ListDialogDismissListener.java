/*
 * Click handler for ListDialog's cancel button; it only dismisses the dialog it holds.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class ListDialogDismissListener implements View.OnClickListener {
	final ListDialog dialog;
	ListDialogDismissListener(ListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
