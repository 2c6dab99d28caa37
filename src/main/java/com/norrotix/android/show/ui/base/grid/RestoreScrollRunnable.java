/*
 * Reapplies a grid state that updateList saved before adapter.refresh. It runs later through the
 * activity's handler, so the position is restored after the refresh.
 */
package com.norrotix.android.show.ui.base.grid;

import android.os.Parcelable;

/**
 * 恢复滑动数据的Runnable
 * <p/>
 */
final class RestoreScrollRunnable implements Runnable {
	final GridBaseActivity activity;
	private final Parcelable scrollState;

	RestoreScrollRunnable(GridBaseActivity act, Parcelable state) {
		activity = act;
		this.scrollState = state;
	}

	@Override
	public final void run() {
		activity.gridView.onRestoreInstanceState(scrollState);
	}
}
