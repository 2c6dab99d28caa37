/*
 * Holds a grid and a saved state, and applies the state to the grid only when run, so the restore
 * can be posted and done later instead of at construction.
 */
package com.norrotix.android.show.ui;

import android.os.Parcelable;

import com.etsy.android.grid.StaggeredGridView;

final class OtherInfoRestoreStateRunnable implements Runnable {
	final OtherInfoActivity activity;
	private final StaggeredGridView listView;
	private final Parcelable state;

	OtherInfoRestoreStateRunnable(OtherInfoActivity activity, StaggeredGridView listView, Parcelable state) {
		this.activity = activity;
		this.listView = listView;
		this.state = state;
	}

	@Override
	public final void run() {
		this.listView.onRestoreInstanceState(state);
	}
}
