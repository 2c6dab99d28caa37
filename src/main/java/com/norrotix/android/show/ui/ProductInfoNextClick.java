package com.norrotix.android.show.ui;

import android.view.View;

final class ProductInfoNextClick implements View.OnClickListener {
	final ProductInfoActivity activity;

	ProductInfoNextClick(final ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// Steps forward one photo. Range limits are left to movePage.
		activity.movePage(1);
	}
}
