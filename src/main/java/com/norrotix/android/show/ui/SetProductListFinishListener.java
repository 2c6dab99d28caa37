/*
 * Calls finish() on the SetProductListActivity given to the constructor whenever the view it is
 * attached to is clicked, and keeps no other state.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the product list screen.
 */
final class SetProductListFinishListener implements OnClickListener {
	final SetProductListActivity activity;

	SetProductListFinishListener(SetProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
