/*
 * Caches an icon with title and subtitle text views for one row.
 */
package com.norrotix.android.show.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTwoTextHolder {
	
	public ImageView iconView;
	public TextView titleView;
	public TextView subtitleView;
	
}
