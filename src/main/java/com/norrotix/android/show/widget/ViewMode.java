package com.norrotix.android.show.widget;

/**
 * Lists two view modes; no behaviour is attached to them here.
 */
public enum ViewMode {
	CONSTRATOR,
	NORMAL;
}
