/*
 * Swaps a CircularSeekBar for its text label by hiding the bar and showing the label. The owning
 * ProductInfoImageListener is kept, but run uses only the bar and the label.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.widget.TextView;

import com.norrotix.android.show.widget.CircularSeekBar;

/**
 * 隐藏进度条
 */
final class HideSeekBarRunnable implements Runnable {
	final ProductInfoImageListener owner;
	private final CircularSeekBar bar;
	private final TextView label;

	HideSeekBarRunnable(ProductInfoImageListener owner, CircularSeekBar bar,
			TextView label) {
		this.owner = owner;
		this.bar = bar;
		this.label = label;
	}

	@Override
	public void run() {
		// GONE removes the bar from layout, so the label can take its place.
		bar.setVisibility(View.GONE);
		label.setVisibility(View.VISIBLE);
	}
}
