/*
 * Opens the buy screen's spec dialog on click, but only when the spec text field holds at least
 * one character.
 */
package com.norrotix.android.show.ui;

import android.text.TextUtils;
import android.view.View;

final class OrderBuySpecClickListener implements View.OnClickListener {
	final OrderBuyActivity activity;

	OrderBuySpecClickListener(OrderBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (!TextUtils.isEmpty(activity.specText.getText().toString())) {
			activity.specDialog.show();
		}
	}
}
