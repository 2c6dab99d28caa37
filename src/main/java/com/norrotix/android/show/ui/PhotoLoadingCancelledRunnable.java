/*
 * Posted when an image load is cancelled: it removes the circular progress bar and shows the
 * label, and it leaves the photo view untouched.
 */
package com.norrotix.android.show.ui;

import android.widget.TextView;

import com.norrotix.android.show.widget.CircularSeekBar;

final class PhotoLoadingCancelledRunnable implements Runnable {
	final PhotoLoadingListener listener;
	private final CircularSeekBar progressBar;
	private final TextView label;

	PhotoLoadingCancelledRunnable(
			PhotoLoadingListener listener, CircularSeekBar progressBar,
			TextView label) {
		this.listener = listener;
		this.progressBar = progressBar;
		this.label = label;
	}

	@Override
	public final void run() {
		// 8 is View.GONE and 0 is View.VISIBLE, so the bar gives up its layout space.
		this.progressBar.setVisibility(8);
		this.label.setVisibility(0);
	}

}
