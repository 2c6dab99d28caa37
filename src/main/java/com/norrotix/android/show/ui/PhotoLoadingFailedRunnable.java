/*
 * Posted when an image load fails: it hides the progress bar but keeps its space, and it shows the
 * label so the failure can be seen.
 */
package com.norrotix.android.show.ui;

import android.widget.TextView;

import com.norrotix.android.show.widget.CircularSeekBar;

final class PhotoLoadingFailedRunnable implements Runnable {
	final PhotoLoadingListener listener;
	private final CircularSeekBar progressBar;
	private final TextView label;

	PhotoLoadingFailedRunnable(
			PhotoLoadingListener listener, CircularSeekBar progressBar,
			TextView label) {
		this.listener = listener;
		this.progressBar = progressBar;
		this.label = label;
	}

	@Override
	public final void run() {
		// 4 is View.INVISIBLE, unlike the cancelled case, which uses GONE.
		this.progressBar.setVisibility(4);
		this.label.setVisibility(0);
	}

}
