/*
 * Caches the icon and three text views of one account row.
 */
package com.norrotix.android.show.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class UserHolder {	
	public ImageView iconView;	
	public TextView titleView;	
	public TextView subtitleView;	
	public TextView detailView;
}
