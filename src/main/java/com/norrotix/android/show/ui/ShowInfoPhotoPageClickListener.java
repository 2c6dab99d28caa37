package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

/**
 * A tap on a photo opens all of the show's photos full screen.
 */
final class ShowInfoPhotoPageClickListener implements View.OnClickListener {
	final ShowInfoActivity activity;

	ShowInfoPhotoPageClickListener(ShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.context, ShowPhotosActivity.class);
		intent.putParcelableArrayListExtra("data", activity.show.photos);
		activity.startIntentWithFlags(intent, -1);
	}
}
