/*
 * Opens the product detail for a tapped search result in SearchAllActivity.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.bean.ViewProduct;

final class SearchProductClickListener implements View.OnClickListener {
	final SearchAllActivity activity;

	SearchProductClickListener(SearchAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must hold the ViewProduct for that row; any other type throws
		// ClassCastException.
		activity.openProduct((ViewProduct) v.getTag());
	}
}
