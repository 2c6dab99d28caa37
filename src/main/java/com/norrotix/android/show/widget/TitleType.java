package com.norrotix.android.show.widget;

/**
 * Six title kinds identified by name only; no data or behavior is attached to them.
 */
public enum TitleType {
	TITLE_HOME,
	TITLE_BUY,
	TITLE_EVENT_SHOW,
	TITLE_EVENT_SEARCH,
	TITLE_NEWS,
	TITLE_ME
}
