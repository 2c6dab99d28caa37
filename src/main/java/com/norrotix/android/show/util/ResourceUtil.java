/*
 * Loads resources: a decoded Bitmap by id, or a Drawable whose bounds are already set to the given
 * size, since compound drawables are drawn at their bounds.
 */
package com.norrotix.android.show.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

/**
 * 从资源取位图，或取一张已设好大小的图（setCompoundDrawables 按图的边界绘制）。
 */
public final class ResourceUtil {

	public static Bitmap decodeBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	public static Drawable getDrawableWithBounds(Context context, int resId, int width, int height) {
		Drawable drawable = context.getResources().getDrawable(resId);
		drawable.setBounds(0, 0, width, height);
		return drawable;
	}
}
