/*
 * A click asks the activity to open the other-info screen with argument 1.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class ProductInfoTabClick implements View.OnClickListener {
	final ProductInfoActivity activity;

	ProductInfoTabClick(final ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.openOtherInfo(1);
	}
}
