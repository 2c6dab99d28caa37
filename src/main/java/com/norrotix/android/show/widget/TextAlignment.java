package com.norrotix.android.show.widget;

/**
 * Three horizontal alignments. BarHome's right check box reports RIGHT through
 * OnAlignmentChangedListener.
 */
public enum TextAlignment {
	LEFT,
	CENTER,
	RIGHT
}
