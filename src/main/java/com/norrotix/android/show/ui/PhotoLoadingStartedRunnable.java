/*
 * Posted when an image load starts: it shows the progress bar and hides the label, and it hides
 * the photo only if the photo has not been revealed yet.
 */
package com.norrotix.android.show.ui;

import android.widget.TextView;

import com.norrotix.android.show.widget.CircularSeekBar;

import uk.co.senab.photoview.PhotoView;

final class PhotoLoadingStartedRunnable implements Runnable {
	final PhotoLoadingListener listener;
	private final PhotoView photoView;
	private final CircularSeekBar progressBar;
	private final TextView label;

	PhotoLoadingStartedRunnable(
			PhotoLoadingListener listener, PhotoView photoView,
			CircularSeekBar progressBar, TextView label) {
		this.listener = listener;
		this.photoView = photoView;
		this.progressBar = progressBar;
		this.label = label;
	}

	@Override
	public final void run() {
		// A true tag means no load has completed yet, so the photo stays hidden until
		// PhotoLoadingCompleteRunnable fades it in; 4 and 0 are View.INVISIBLE and View.VISIBLE.
		if ((Boolean)this.photoView.getTag()) {
			this.photoView.setVisibility(4);
		}
		this.progressBar.setVisibility(0);
		this.label.setVisibility(4);
	}

}
