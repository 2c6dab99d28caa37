/*
 * Typefaces shared through static fields, which hold the system defaults until load replaces all
 * three with files from assets.
 */
package com.norrotix.android.show.app;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * 自定义控件用的字体，AppContext 启动时从 assets/fonts 载入。
 */
public final class Fonts {
	public static Typeface boldFont = Typeface.DEFAULT_BOLD;
	public static Typeface mainFont = Typeface.DEFAULT;
	public static Typeface accentFont = Typeface.DEFAULT;

	/**
	 * Package-private, so only code in the app package, such as AppContext, can call it.
	 */
	static void load(AssetManager assets) {
		boldFont = Typeface.createFromAsset(assets, "fonts/bold.ttf");
		mainFont = Typeface.createFromAsset(assets, "fonts/main.ttf");
		accentFont = Typeface.createFromAsset(assets, "fonts/accent.ttf");
	}
}
