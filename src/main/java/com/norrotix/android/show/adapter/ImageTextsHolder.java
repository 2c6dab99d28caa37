/*
 * Caches an icon with title, subtitle and detail text views for one row.
 */
package com.norrotix.android.show.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextsHolder {
	
	public ImageView iconView;
	public TextView titleView;
	
	public TextView subtitleView;	
	public TextView detailView;
	
}
