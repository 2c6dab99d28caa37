/*
 * Click handler that closes SetTextActivity.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class TextFinishClickListener implements OnClickListener {
	final SetTextActivity activity;

	TextFinishClickListener(SetTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
