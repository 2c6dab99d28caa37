/*
 * Holds the product footer views of a mixed card: an aspect-sized content layout, cover and badge
 * images, two texts, and top and bottom layouts.
 */
package com.norrotix.android.show.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrotix.android.show.widget.RelativeLayoutCustom;

public final class PhotoItemHolder {
	
	public RelativeLayoutCustom contentLayout;
	public ImageView coverImage;
	public ImageView badgeImage;
	
	public TextView titleText;
	public TextView priceText;
	
	public RelativeLayout topLayout;
	public RelativeLayout bottomLayout;
	
	public View footerView;
	
}
