/*
 * Caches an icon view and a label view for one list row.
 */
package com.norrotix.android.show.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextHolder {
	
	public ImageView iconView;
	public TextView labelView;

}
