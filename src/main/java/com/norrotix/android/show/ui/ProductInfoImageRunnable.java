/*
 * Runs when an image load starts. It shows the circular seek bar, removes the text view, and hides
 * the image when its tag is true.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotix.android.show.widget.CircularSeekBar;

final class ProductInfoImageRunnable implements Runnable {
	final ProductInfoImageListener listener;
	private final ImageView imageView;
	private final CircularSeekBar seekBar;
	private final TextView textView;

	ProductInfoImageRunnable(final ProductInfoImageListener listener, final ImageView imageView, final CircularSeekBar seekBar, final TextView textView) {
		this.listener = listener;
		this.imageView = imageView;
		this.seekBar = seekBar;
		this.textView = textView;
	}

	@Override
	public final void run() {
		// The tag is read as a Boolean. When it is true, the image goes INVISIBLE and keeps its
		// space while the seek bar shows.
		if ((Boolean) imageView.getTag()) {
			imageView.setVisibility(View.INVISIBLE);
		}
		seekBar.setVisibility(View.VISIBLE);
		// GONE takes the text out of the layout, unlike INVISIBLE.
		textView.setVisibility(View.GONE);
	}
}
