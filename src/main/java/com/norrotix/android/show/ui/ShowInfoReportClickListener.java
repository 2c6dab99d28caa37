/*
 * Click handler that opens the feedback screen (SetAdviceActivity) through the show page's
 * startIntentWithFlags helper, passing -1 as the flags argument.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

/**
 * A report goes through the feedback form.
 */
final class ShowInfoReportClickListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoReportClickListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startIntentWithFlags(new Intent(activity.context, SetAdviceActivity.class), -1);
	}
}
