/*
 * Polls the owner's horizontal scroll position every idleDelay. If the position moved since the
 * last poll, the state is FLING and polling goes on; once it holds still, the state becomes IDLE
 * and polling stops.
 */
package com.norrotix.android.show.widget;

final class FlingScrollRunnable implements Runnable
{
	final OverScrollViewIntercept owner;
	
	FlingScrollRunnable(OverScrollViewIntercept owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (owner.getScrollX() == owner.invalidPosition) {
			owner.state = ScrollState.IDLE;
			if (owner.scrollListener != null) {
				owner.scrollListener.onScrollStateChanged(owner.state);
			}
			owner.handler.removeCallbacks(this);
		} else {
			owner.state = ScrollState.FLING;
			if (owner.scrollListener != null) {
				owner.scrollListener.onScrollStateChanged(owner.state);
			}
			owner.invalidPosition = owner.getScrollX();
			owner.handler.postDelayed(this, owner.idleDelay);
		}
	} 
}
