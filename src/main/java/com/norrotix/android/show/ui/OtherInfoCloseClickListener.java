package com.norrotix.android.show.ui;

import android.view.View;

final class OtherInfoCloseClickListener implements View.OnClickListener {
	final OtherInfoActivity activity;

	OtherInfoCloseClickListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Calls finish() directly instead of going through onBackPressed.
		activity.finish();
	}
}
