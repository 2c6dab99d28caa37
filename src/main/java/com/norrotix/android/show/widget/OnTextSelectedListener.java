/*
 * Callback that receives a single selected text string.
 */
package com.norrotix.android.show.widget;

public interface OnTextSelectedListener {
	public void onTextSelected(String text);
}
