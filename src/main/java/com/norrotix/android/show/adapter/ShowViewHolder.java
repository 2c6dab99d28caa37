package com.norrotix.android.show.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrotix.android.show.widget.ImageViewCustom;

/**
 * Plain field holder for one cell of the show list; no behavior.
 */
public final class ShowViewHolder {

	public View contentLayout;
	public ImageViewCustom coverImage;
	public TextView likeCountText;
	public CheckBox likeCheckBox;
	public RelativeLayout bottomLayout;
}
