/*
 * Opens the photo picker from the grid's add cell and expects a result under request code 101.
 */
package com.norrotix.android.show.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.ui.AddProductSelectActivity;

import java.util.ArrayList;

final class OpenSelectListener implements View.OnClickListener {
	OpenSelectListener(final PhotoGridAdapter photoGridAdapter) {
		owner = photoGridAdapter;
	}

	final PhotoGridAdapter owner;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.context,
				AddProductSelectActivity.class);
		// Slots left, counting the placeholder: 5 photos plus the placeholder make 6 entries, so
		// 20 - 6 + 1 = 15.
		intent.putExtra("number", owner.MAX_COUNT - owner.items.size() + 1);
		// The cast needs items to be an ArrayList at runtime, and owner.context must be an
		// Activity.
		intent.putParcelableArrayListExtra("data", (ArrayList) owner.items);
		((Activity) owner.context).startActivityForResult(intent, 101);
		((Activity) owner.context).overridePendingTransition(
				com.norrotix.android.show.R.anim.zoomin,
				com.norrotix.android.show.R.anim.hold);
	}
}
