/*
 * Holds the user-card views of a mixed row: an aspect-sized cover layout with its image, a rounded
 * avatar, the name and a tag layout.
 */
package com.norrotix.android.show.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norrotix.android.show.widget.RelativeLayoutCustom;

public final class ShowCardHolder {
	
	public RelativeLayoutCustom coverLayout;
	public ImageView iconView;
	
	public RoundedImageView avatarView;
	public TextView nameView;
	public RelativeLayout tagLayout;

}
