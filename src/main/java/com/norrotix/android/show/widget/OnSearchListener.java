/*
 * Callback that SearchKeyListener calls with the search field's text when Enter is pressed.
 */
package com.norrotix.android.show.widget;

public interface OnSearchListener {
	public void onSearch(String text);
}
