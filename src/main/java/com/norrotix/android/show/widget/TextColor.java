package com.norrotix.android.show.widget;

/**
 * Two text color choices; no data or behavior is attached to them.
 */
public enum TextColor {
	BLACK,
	BLUE
}
