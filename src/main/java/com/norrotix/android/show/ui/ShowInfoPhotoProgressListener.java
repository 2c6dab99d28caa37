/*
 * Image-loader progress callback for one photo page: each update passes the loaded and total byte
 * counts straight to the CircularSeekBar of the page it was built for.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.norrotix.android.show.widget.CircularSeekBar;

/**
 * Moves a photo page's round bar with the bytes loaded so far.
 */
final class ShowInfoPhotoProgressListener implements ImageLoadingProgressListener {
	final ShowInfoActivity activity;
	private final CircularSeekBar progressBar;

	ShowInfoPhotoProgressListener(ShowInfoActivity activity, CircularSeekBar progressBar) {
		this.activity = activity;
		this.progressBar = progressBar;
	}

	@Override
	public final void onProgressUpdate(String imageUri, View view, int current, int total) {
		progressBar.setProgress(current, total);
	}
}
