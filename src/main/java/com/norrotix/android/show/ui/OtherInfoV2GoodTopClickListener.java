package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoV2GoodTopClickListener implements View.OnClickListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2GoodTopClickListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// The list goes back to the top, then the good adapter redraws.
		activity.goodGrid.resetToTop();
		activity.goodAdapter.refresh();
	}
}
