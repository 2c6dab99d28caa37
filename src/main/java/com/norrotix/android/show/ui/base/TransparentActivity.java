/*
 * Base activity that, after onCreate, copies the theme's windowBackground onto the first child of
 * the window's decor view, so that child draws the themed background itself.
 */
package com.norrotix.android.show.ui.base;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * 透明Activity的基类
 */
public class TransparentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TypedArray a = getTheme()
				.obtainStyledAttributes(
						new int[] { android.R.attr.windowBackground });
		// This is 0 when the theme sets no drawable; setBackgroundResource(0) then clears the
		// child's background.
		int resid = a.getResourceId(0, 0);
		a.recycle();
		ViewGroup wrap = (ViewGroup) getWindow().getDecorView();
		wrap = (ViewGroup) wrap.getChildAt(0);
		wrap.setBackgroundResource(resid);
	}

}
