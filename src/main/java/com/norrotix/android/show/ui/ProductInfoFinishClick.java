/*
 * Ends ProductInfoActivity on click by calling finish.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class ProductInfoFinishClick implements View.OnClickListener {
	final ProductInfoActivity activity;

	ProductInfoFinishClick(final ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.finish();
	}
}
