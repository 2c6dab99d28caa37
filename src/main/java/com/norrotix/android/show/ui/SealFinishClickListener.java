/*
 * Click handler that closes SetSealActivity.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SealFinishClickListener implements OnClickListener {
	final SetSealActivity activity;

	SealFinishClickListener(SetSealActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
