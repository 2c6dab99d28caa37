/*
 * Hides a CircularSeekBar and shows its text label when run. The owning ProductInfoImageListener
 * is kept, but run uses only the bar and the label.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.widget.TextView;

import com.norrotix.android.show.widget.CircularSeekBar;

/**
 * 隐藏进度条
 */
final class ShowSeekBarRunnable implements Runnable {
	final ProductInfoImageListener owner;
	private final CircularSeekBar bar;
	private final TextView label;

	ShowSeekBarRunnable(ProductInfoImageListener owner, CircularSeekBar bar,
			TextView label) {
		this.owner = owner;
		this.bar = bar;
		this.label = label;
	}

	@Override
	public void run() {
		// Hiding the bar and showing the label here does the same as HideSeekBarRunnable.
		bar.setVisibility(View.GONE);
		label.setVisibility(View.VISIBLE);
	}
}
