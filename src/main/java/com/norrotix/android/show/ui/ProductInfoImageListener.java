/*
 * Relays the image loader's four events for one product photo to the activity's handler. Each
 * event posts a runnable given the same image view, seek bar and text view, so the view changes
 * run as handler tasks rather than inside the loader callback. Start posts
 * ProductInfoImageRunnable, failure HideSeekBarRunnable, completion ImageFadeOutRunnable and
 * cancel ShowSeekBarRunnable.
 */
package com.norrotix.android.show.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norrotix.android.show.widget.CircularSeekBar;

final class ProductInfoImageListener implements ImageLoadingListener {
	final ProductInfoActivity activity;
	/**
	 * These views are fixed per listener, so each photo needs its own instance.
	 */
	private final ImageView imageView;
	private final CircularSeekBar seekBar;
	private final TextView textView;

	ProductInfoImageListener(final ProductInfoActivity activity, final ImageView imageView, final CircularSeekBar seekBar, final TextView textView) {
		this.activity = activity;
		this.imageView = imageView;
		this.seekBar = seekBar;
		this.textView = textView;
	}

	@Override
	public final void onLoadingStarted(final String imageUri, final View view) {
		activity.handler.post(new ProductInfoImageRunnable(this, imageView, seekBar, textView));
	}

	@Override
	public final void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
		activity.handler.post(new HideSeekBarRunnable(this, seekBar, textView));
	}

	@Override
	public final void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
		activity.handler.post(new ImageFadeOutRunnable(this, imageView, seekBar, textView));
	}

	@Override
	public final void onLoadingCancelled(final String imageUri, final View view) {
		activity.handler.post(new ShowSeekBarRunnable(this, seekBar, textView));
	}
}
