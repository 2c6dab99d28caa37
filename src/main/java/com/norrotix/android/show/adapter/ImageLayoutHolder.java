/*
 * Caches a photo view and the mask layout drawn over it.
 */
package com.norrotix.android.show.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ImageLayoutHolder {
	
	public ImageView photoView;
	public RelativeLayout maskLayout;
	
}
