/*
 * Lists five item kinds by name; no data or behavior is attached to them.
 */
package com.norrotix.android.show.widget;

public enum ItemType {
	NONE,
	TEXT_VIEW_BLACK,
	TEXT_VIEW_HINT,
	TEXT_VIEW_BLUE,
	IMAGE_VIEW
}
