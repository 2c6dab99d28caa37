/*
 * Shows the order screen's pay-method dialog on every click; the dialog is owned by the screen and
 * reached through this listener's field.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OrderInfoDialogShowClickListener implements View.OnClickListener {
	final OrderInfoActivity activity;

	OrderInfoDialogShowClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.payMethodDialog.show();
	}
}
