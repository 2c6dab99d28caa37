/*
 * Caches the image and the tag, title, subtitle, info and price texts of one row.
 */
package com.norrotix.android.show.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class InfoHolder {
	
	public ImageView imageView;
	public TextView tagView;	
	public TextView titleView;	
	public TextView subtitleView;	
	public TextView infoView;	
	public TextView priceView;
	
}
