/*
 * Image-loading listener for one photo page of ShowPhotosActivity. Each of the four loading events
 * becomes a runnable posted to the activity's handler, and that runnable changes the photo view,
 * the circular progress bar and the label. Started shows the bar; complete reveals the photo and
 * hides the bar and label; failed and cancelled hide the bar and show the label. The three views
 * are shared with those runnables, and the photo view's Boolean tag records whether the photo has
 * been revealed yet.
 */
package com.norrotix.android.show.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norrotix.android.show.widget.CircularSeekBar;

import uk.co.senab.photoview.PhotoView;

final class PhotoLoadingListener implements ImageLoadingListener {
	final ShowPhotosActivity activity;
	private final PhotoView photoView;
	private final CircularSeekBar progressBar;
	private final TextView label;

	PhotoLoadingListener(ShowPhotosActivity activity,
			PhotoView photoView, CircularSeekBar progressBar,
			TextView label) {
		this.activity = activity;
		this.photoView = photoView;
		this.progressBar = progressBar;
		this.label = label;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		// Posting instead of changing the views here puts every change on the handler's thread, in
		// the order the events arrive.
		this.activity.handler.post(new PhotoLoadingStartedRunnable(this, this.photoView, this.progressBar, this.label));
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		this.activity.handler.post(new PhotoLoadingFailedRunnable(this, this.progressBar, this.label));
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		this.activity.handler.post(new PhotoLoadingCompleteRunnable(this, this.photoView, this.progressBar, this.label));
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
		this.activity.handler.post(new PhotoLoadingCancelledRunnable(this, this.progressBar, this.label));
	}

}
