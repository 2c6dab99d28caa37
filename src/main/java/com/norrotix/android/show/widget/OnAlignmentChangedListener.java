/*
 * Callback for an alignment choice. BarHomeRightCheckedListener calls it with RIGHT.
 */
package com.norrotix.android.show.widget;

public interface OnAlignmentChangedListener {
	public void onAlignmentChanged(TextAlignment alignment);
}
