/*
 * A progress dialog that, on show, walks its window's view tree and gives each TextView the app's
 * bold font.
 */
package com.norrotix.android.show.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrotix.android.show.app.Fonts;

public final class FontAppliedProgressDialog extends ProgressDialog
{
	private boolean fontApplied = false;
	
	public FontAppliedProgressDialog(Context context) {
		super(context);
	}

	@Override
	public void show() {
		super.show();
		if (!fontApplied) {
			// This runs after super.show() because the dialog builds its view tree only when it is
			// first shown.
			applyTypefaceRecursively(getWindow().getDecorView());
		}
	}
	
	/**
	 * Depth-first walk: a ViewGroup recurses into every child, and only views that are not groups
	 * but are TextViews are restyled.
	 */
	private void applyTypefaceRecursively(View parentView) {
		if (parentView instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup)parentView;
			for (int i = 0, len = viewGroup.getChildCount(); i < len; i++) {
				View childView = viewGroup.getChildAt(i);
				applyTypefaceRecursively(childView);
			}
		} else if (parentView instanceof TextView) {
			((TextView)parentView).setTypeface(Fonts.boldFont);
		}
	}
}
