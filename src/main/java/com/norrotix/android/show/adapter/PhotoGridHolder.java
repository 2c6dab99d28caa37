/*
 * Caches a grid cell's photo, delete, add and empty views so PhotoGridAdapter can switch a
 * recycled cell between a photo and the add placeholder.
 */
package com.norrotix.android.show.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class PhotoGridHolder {

	final PhotoGridAdapter owner;
	public PhotoGridHolder(final PhotoGridAdapter photoGridAdapter){
		owner = photoGridAdapter;
	}
	
	public ImageView photoView;
	public ImageView deleteIcon;
	
	public RelativeLayout deleteLayout;
	public RelativeLayout addLayout;
	public RelativeLayout emptyLayout;
}
