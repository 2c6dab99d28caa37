/*
 * Opens the product screen for the ViewProduct stored as the clicked view's tag; a tag of another
 * type makes the cast throw.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.bean.ViewProduct;

final class OrderInfoProductTagClickListener implements View.OnClickListener {
	final OrderInfoActivity activity;

	OrderInfoProductTagClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.openProductInfo((ViewProduct) view.getTag());
	}
}
