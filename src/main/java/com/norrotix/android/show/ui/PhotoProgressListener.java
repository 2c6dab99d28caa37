/*
 * Feeds image download progress straight into the circular progress bar of one photo page.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.norrotix.android.show.widget.CircularSeekBar;

final class PhotoProgressListener implements ImageLoadingProgressListener {
	final ShowPhotosActivity activity;
	private final CircularSeekBar progressBar;

	PhotoProgressListener(
			ShowPhotosActivity activity, CircularSeekBar progressBar) {
		this.activity = activity;
		this.progressBar = progressBar;
	}

	@Override
	public final void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Passes current and total unchanged, e.g. 512 and 2048, and leaves the scaling to the
		// bar; unlike the loading events, this call is not posted through the handler.
		this.progressBar.setProgress(current, total);
	}

}
