/*
 * Universal Image Loader calls these four methods for a single photo page, and each one sets the
 * visibility of that page's own progress bar and text, which come in through the constructor.
 */
package com.norrotix.android.show.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norrotix.android.show.widget.CircularSeekBar;

/**
 * One photo page's progress: the bar shows while the photo loads, the text ("load failed") when
 * it fails, and neither once it is in.
 */
final class ShowInfoPhotoLoadingListener implements ImageLoadingListener {
	final ShowInfoActivity activity;
	/**
	 * Final, so each listener stays tied to the one page it was built for.
	 */
	private final CircularSeekBar progressBar;
	private final TextView progressText;

	ShowInfoPhotoLoadingListener(ShowInfoActivity activity, CircularSeekBar progressBar, TextView progressText) {
		this.activity = activity;
		this.progressBar = progressBar;
		this.progressText = progressText;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
		// Hides a failure message left over from an earlier attempt on this page.
		progressText.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		progressBar.setVisibility(View.GONE);
		// The text replaces the bar, so a failed page is not left blank.
		progressText.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
		progressText.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
		// Only the bar is hidden on cancel; the text keeps its visibility, which is GONE if
		// onLoadingStarted ran.
		progressBar.setVisibility(View.GONE);
	}
}
