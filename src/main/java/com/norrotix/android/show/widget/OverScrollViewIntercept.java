/*
 * A scroll container that acts as the parent of the two child views above: they ask it isAtEdge
 * and call its requestDisallowInterceptTouchEvent. Once it is scrolled to the bottom, an upward
 * drag is passed to its children as a fresh gesture instead of scrolling it, and
 * onInterceptTouchEvent then declines so the children keep the stream. It also reports touch
 * scrolling to a listener and posts a settle runnable on a Handler when the finger lifts;
 * setHandler must be called before touches reach onTouchEvent.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OverScrollViewIntercept extends OverScrollView {
	public int direction = 1;
	private float lastTouchY;
	/**
	 * True while a drag at the bottom edge is being passed to the children.
	 */
	private boolean touchForwarded;
	Handler handler;
	ScrollStateListener scrollListener;
	int invalidPosition = -9999999;
	ScrollState state = ScrollState.IDLE;
	int idleDelay = 50;
	/**
	 * Posted when the finger lifts and withdrawn on each move.
	 */
	private Runnable settleRunnable = new FlingScrollRunnable(this);

	public OverScrollViewIntercept(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		disableOverScroll();
	}

	public OverScrollViewIntercept(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableOverScroll();
	}

	public OverScrollViewIntercept(Context context) {
		super(context);
		disableOverScroll();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		// While forwarding, the superclass still sees the event to keep its own tracking, but its
		// verdict is dropped and false returned.
		if (touchForwarded) {
			super.onInterceptTouchEvent(ev);
		} else {
			result = super.onInterceptTouchEvent(ev);
		}
		return result;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean dispatchTouchEventResult = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// No break here: a down falls into the up and cancel case, so each gesture starts with
			// forwarding off.
			lastTouchY = ev.getY();
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchForwarded = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (isAtEdge() == true) {
				// At the bottom an upward drag is passed on to the children,
				// starting it as a fresh gesture the first time.
				if (ev.getY() < lastTouchY) {
					if (!touchForwarded) {
						// The children have not seen a down for this drag, so the first forwarded
						// move is turned into a down to begin one.
						ev.setAction(MotionEvent.ACTION_DOWN);
					}
					touchForwarded = true;
					super.dispatchTouchEvent(ev);
					lastTouchY = ev.getY();
					return dispatchTouchEventResult;
				} else {
					touchForwarded = false;
				}
			} else {
				touchForwarded = false;
			}
			lastTouchY = ev.getY();
			break;
		}

		dispatchTouchEventResult = super.dispatchTouchEvent(ev);
		return dispatchTouchEventResult;
	}

	public final boolean isAtEdge() {
		// The bottom is reached when scrollY equals the last child's bottom plus bottom padding
		// minus the view height; a child bottom of 1500, padding 20 and height 800 gives 720. No
		// children counts as at the edge.
		if (getChildCount() == 0
				|| getScrollY() == getChildAt(getChildCount() - 1).getBottom()
						+ getPaddingBottom() - getHeight()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {

		case MotionEvent.ACTION_UP:
			handler.post(settleRunnable);
			break;
		case MotionEvent.ACTION_MOVE:
			state = ScrollState.TOUCH_SCROLL;
			if (scrollListener != null) {
				scrollListener.onScrollStateChanged(state);
			}
			// Each move cancels the pending settle callback, so it runs only after the final lift.
			handler.removeCallbacks(settleRunnable);
			break;
		}
		return super.onTouchEvent(ev);
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	public final void setScrollListener(ScrollStateListener listener) {
		scrollListener = listener;
	}

}
