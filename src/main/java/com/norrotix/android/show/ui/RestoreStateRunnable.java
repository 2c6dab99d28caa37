/*
 * Restores the search grid's saved scroll state into SearchMoreActivity.gridView when run. The
 * Parcelable is held until then.
 */
package com.norrotix.android.show.ui;

import android.os.Parcelable;

final class RestoreStateRunnable implements Runnable {
	final SearchMoreActivity activity;
	private final Parcelable state;

	RestoreStateRunnable(SearchMoreActivity activity, Parcelable state) {
		this.activity = activity;
		this.state = state;
	}

	@Override
	public void run() {
		activity.gridView.onRestoreInstanceState(state);
	}
}
