/*
 * Closes ShowPhotosActivity when the user taps the photo; the tap coordinates are ignored.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

final class PhotoTapFinishListener implements OnPhotoTapListener {
	final ShowPhotosActivity activity;

	PhotoTapFinishListener(ShowPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPhotoTap(View view, float x, float y) {
		this.activity.finish();
	}

}
