/*
 * Shows or hides the soft keyboard for a view through InputMethodManager. Both calls do nothing
 * while the manager reports it is inactive.
 */
package com.norrotix.android.show.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
	/**
	 * 隐藏键盘
	 * 
	 * @param view
	 */
	public static void hideKeyboard(View view) {
		InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		if (manager.isActive()) {
			// Uses the view's window token, so the view has to be attached to a window.
			manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * 显示键盘
	 * 
	 * @param view
	 */
	public static void showKeyboard(View view) {
		InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		if (manager.isActive()) {
			manager.showSoftInput(view, 0);
		}
	}
}
