/*
 * dp-to-pixel conversion using the display density, with three alias names that all call dip2px,
 * plus the screen width in pixels.
 */
package com.norrotix.android.show.util;

import android.content.Context;

/**
 * dp 与像素的换算和屏幕宽度。
 */
public final class DensityUtil {

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to nearest for positive values; for example, 3 dp
		// at density 1.5 gives 4.5 + 0.5 = 5 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dp2px(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
