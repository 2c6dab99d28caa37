/*
 * Caches the one image view of a part-photo cell, with the adapter that built it.
 */
package com.norrotix.android.show.adapter;

import android.widget.ImageView;

public final class PartPhotoHolder {
	final PartShowPhotoAdapter owner;
	public PartPhotoHolder(final PartShowPhotoAdapter partShowPhotoAdapter){
		owner = partShowPhotoAdapter;
	}	
	public ImageView photoView;
}
