/*
 * Posted when an image finishes loading: on the first completion it fades the photo in and makes
 * it visible, and on every completion it hides both the progress bar and the label.
 */
package com.norrotix.android.show.ui;

import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.widget.CircularSeekBar;

import uk.co.senab.photoview.PhotoView;

final class PhotoLoadingCompleteRunnable implements Runnable {
	final PhotoLoadingListener listener;
	private final PhotoView photoView;
	private final CircularSeekBar progressBar;
	private final TextView label;

	PhotoLoadingCompleteRunnable(
			PhotoLoadingListener listener, PhotoView photoView,
			CircularSeekBar progressBar, TextView label) {
		this.listener = listener;
		this.photoView = photoView;
		this.progressBar = progressBar;
		this.label = label;
	}

	@Override
	public final void run() {
		// The photo view's Boolean tag marks a photo that has not been revealed yet. Clearing it
		// below means later loads skip this animation and also skip the hide step in
		// PhotoLoadingStartedRunnable.
		if ((Boolean)this.photoView.getTag()) {
			// Without a context the animation is skipped, but the photo still becomes visible.
			if (this.listener.activity.context != null) {
				this.photoView.startAnimation(AnimationUtils.loadAnimation(this.listener.activity.context, R.anim.base_image_show));
			}
			this.photoView.setVisibility(0);
			this.photoView.setTag(Boolean.valueOf(false));
		}
		// 8 is View.GONE.
		this.progressBar.setVisibility(8);
		this.label.setVisibility(8);
	}

}
