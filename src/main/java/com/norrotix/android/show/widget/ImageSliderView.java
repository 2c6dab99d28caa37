/*
 * A slider slide that loads its picture through the app's shared image loader and crops it to fill
 * the view.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.norrotix.android.show.util.ImageLoaderHelper;

public final class ImageSliderView extends DefaultSliderView
{
	public ImageSliderView(Context context) {
		super(context);
		// the slide's extras travel in its bundle, which the library leaves null
		bundle(new Bundle());
	}
	
	/**
	 * Sets centre-crop scaling before asking ImageLoaderHelper to show the URL, so the image fills
	 * the view when it loads.
	 */
	protected void loadSliderView(String imgUrl, View parentView, ImageView dstView) {
		dstView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoaderHelper.getInstance(getContext()).displayImage(imgUrl, dstView);
	}
}
