/*
 * Deletes one photo from the grid when its delete cell is clicked, always keeping at least one
 * photo.
 */
package com.norrotix.android.show.adapter;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

final class RemovePhotoListener implements View.OnClickListener {
	final PhotoGridAdapter owner;
	
	RemovePhotoListener(final PhotoGridAdapter photoGridAdapter, int photoPosition){
		owner = photoGridAdapter;
		position = photoPosition;
	}

	private final int position;
	
	@Override
	public final void onClick(View v) {
		// Counts photos without the placeholder; removing the last remaining photo is refused with
		// a toast.
		if (owner.items.size() - (owner.items.contains(owner.addItem) ? 1 : 0) == 1) {
			ToastUtils
					.showToast(owner.context, R.string.publish_show_toast_two);
		} else {
			owner.items.remove(position); 
			// A full grid of 20 photos has no placeholder, so after a delete it is appended again.
			if (!owner.items.contains(owner.addItem)) {
				owner.items.add(owner.addItem); 
			}						
			owner.refreshAndNotify();
		}
	}
}
