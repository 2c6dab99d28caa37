/*
 * Callback fired after PhotoGridAdapter refreshes its photo list.
 */
package com.norrotix.android.show.adapter;

public interface OnDataChangedListener {
	void onDataChanged();
}
