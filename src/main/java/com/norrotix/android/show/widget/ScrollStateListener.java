package com.norrotix.android.show.widget;

/**
 * Callback that receives each new ScrollState; FlingScrollRunnable calls it on every poll.
 */
public interface ScrollStateListener
{
	public abstract void onScrollStateChanged(ScrollState scrollState);
}
