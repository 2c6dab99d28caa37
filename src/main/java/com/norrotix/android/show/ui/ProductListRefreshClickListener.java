package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Reloads the product list items when clicked.
 */
final class ProductListRefreshClickListener implements OnClickListener {
	final SetProductListActivity activity;

	ProductListRefreshClickListener(SetProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SetProductListActivity.refreshItems(this.activity);
	}

}
