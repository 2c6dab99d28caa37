package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Confirm button of the delete dialog: removes the selected products.
 */
final class ProductListRefreshClickListener implements OnClickListener {
	final SetProductListActivity activity;

	ProductListRefreshClickListener(SetProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.removeSelectedProducts();
	}

}
