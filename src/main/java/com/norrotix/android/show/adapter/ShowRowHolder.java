/*
 * Holds the views of a show row: an aspect-sized content layout with a cover, a left box with a
 * check box and good count, a right box with a comment count, and top, bottom and footer views.
 */
package com.norrotix.android.show.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrotix.android.show.widget.RelativeLayoutCustom;

public final class ShowRowHolder {
	
	public RelativeLayoutCustom contentLayout;
	public ImageView coverView;
	
	public LinearLayout leftBox;
	public CheckBox checkBox;
	public TextView goodCountText;
	
	public LinearLayout rightBox;
	public TextView commentCountText;
	
	public RelativeLayout topLayout;
	public RelativeLayout bottomLayout;
	public View footerView;
	
	
}
