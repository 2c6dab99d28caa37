/*
 * Click handler that closes SetWebViewActivity.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class WebFinishClickListener implements OnClickListener {
	final SetWebViewActivity activity;

	WebFinishClickListener(SetWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
