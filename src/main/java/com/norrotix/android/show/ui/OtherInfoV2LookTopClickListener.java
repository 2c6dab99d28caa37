package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoV2LookTopClickListener implements View.OnClickListener {
	final OtherInfoActivityV2 activity;

	OtherInfoV2LookTopClickListener(final OtherInfoActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// The list goes back to the top, then the look adapter redraws.
		activity.lookGrid.resetToTop();
		activity.lookAdapter.refresh();
	}
}
