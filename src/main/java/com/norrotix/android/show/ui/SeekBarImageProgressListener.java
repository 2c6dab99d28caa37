/*
 * Forwards the image loader's progress callbacks to a CircularSeekBar while a product image
 * downloads. Each update passes the current and total counts straight to the bar.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.norrotix.android.show.widget.CircularSeekBar;

/**
 * 加载图片时显示圆形进度条
 */
final class SeekBarImageProgressListener implements ImageLoadingProgressListener {
	final ProductInfoActivity activity;
	private final CircularSeekBar bar;

	SeekBarImageProgressListener(ProductInfoActivity activity, CircularSeekBar bar) {
		this.activity = activity;
		this.bar = bar;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// The values are passed unchanged; the bar is left to turn them into a fraction, such as
		// 512 of 2048.
		bar.setProgress(current, total);
	}
}
