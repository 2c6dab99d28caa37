/*
 * Next-button listener on the tag screen that sends the image file path, its index and the tags
 * placed on the image to the publish screen.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;

final class TagNextClickListener implements View.OnClickListener {
	final AddHomePagerTagActivity activity;

	TagNextClickListener(AddHomePagerTagActivity addhomepagertagactivity) {
		activity = addhomepagertagactivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.context, AddHpmePagerPublicActivity.class);
		intent.putExtra("file", activity.filePath);
		intent.putExtra("index", activity.index);
		intent.putExtra("tags", activity.imageView.getTags());
		// startIntent adds FLAG_ACTIVITY_CLEAR_TOP and starts the screen without waiting for a
		// result.
		activity.startIntent(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
