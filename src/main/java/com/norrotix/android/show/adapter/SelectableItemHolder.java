/*
 * Holds the views of a selectable card: an aspect-sized root layout with a cover, left and right
 * boxes each with a check box and text, and a title and price.
 */
package com.norrotix.android.show.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrotix.android.show.widget.RelativeLayoutCustom;

public final class SelectableItemHolder {
	
	public RelativeLayoutCustom rootLayout;
	public ImageView coverView;
	
	public LinearLayout leftBox;
	public CheckBox leftCheck;
	
	public TextView leftText;
	
	public LinearLayout rightBox;
	public CheckBox rightCheck;
	
	public TextView rightText;
	
	public TextView titleText;
	public TextView priceText;
	
}
