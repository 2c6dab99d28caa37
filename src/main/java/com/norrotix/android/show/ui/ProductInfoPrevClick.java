package com.norrotix.android.show.ui;

import android.view.View;

final class ProductInfoPrevClick implements View.OnClickListener {
	final ProductInfoActivity activity;

	ProductInfoPrevClick(final ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// Steps back one photo. Range limits are left to movePage.
		activity.movePage(-1);
	}
}
