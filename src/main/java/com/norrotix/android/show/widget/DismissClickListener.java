/*
 * Dismisses the bottom menu dialog when its cancel button is clicked.
 */
package com.norrotix.android.show.widget;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
	final BottomMenuDialog dialog;

	DismissClickListener(BottomMenuDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
