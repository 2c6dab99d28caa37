package com.norrotix.android.show.widget;

/**
 * Scroll states that are passed to ScrollStateListener; FlingScrollRunnable reports FLING and
 * IDLE.
 */
public enum ScrollState {
	IDLE,
	TOUCH_SCROLL,
	FLING
}
