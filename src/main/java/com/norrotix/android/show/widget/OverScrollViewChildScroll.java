/*
 * A scroll view meant to sit inside an OverScrollViewIntercept parent, with the same hand-off rule
 * as the grid variant but judged by its own scroll position. A down blocks the parent from
 * intercepting. A move yields to the parent when the parent is not at its bottom edge, or when
 * this view is scrolled to its top and the finger moves down. setIntercept must be called before
 * touches arrive.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OverScrollViewChildScroll extends OverScrollView {
	/**
	 * Y of the previous handled event, compared with the current one to tell a downward drag from
	 * an upward one.
	 */
	private float lastTouchY;
	private boolean interceptDisallowed;
	private OverScrollViewIntercept intercept;

	public OverScrollViewChildScroll(Context context) {
		super(context);
	}

	public OverScrollViewChildScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OverScrollViewChildScroll(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setInterceptDisallowed(true);
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean touchEventResult = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Once the parent is scrolled to its bottom, a downward pull at the
			// top of this view is handed back to the parent.
			if (intercept.isAtEdge() == true) {
				// Zero scroll means the content's top is showing.
				if (getScrollY() == 0) {
					if (event.getY() > lastTouchY) {
						setInterceptDisallowed(false);
						// Returning false without the superclass call leaves this move to the
						// parent and keeps this view from scrolling.
						return touchEventResult;
					} else {
						setInterceptDisallowed(true);
					}
				} else {
					setInterceptDisallowed(true);
				}
				lastTouchY = event.getY();
			} else {
				setInterceptDisallowed(false);
				return touchEventResult;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The flag is reset locally only, so the next down's request for true reaches the
			// parent.
			interceptDisallowed = false;
			break;
		}

		touchEventResult = super.dispatchTouchEvent(event);
		// The event is reported consumed regardless of the superclass result.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	public final void setIntercept(OverScrollViewIntercept intercept) {
		this.intercept = intercept;
	}

	public final void clearIntercept() {
		intercept = null;
	}

	/**
	 * Tells the parent only when the requested value differs from the last one sent.
	 */
	private void setInterceptDisallowed(boolean disallowed) {
		if (interceptDisallowed != disallowed) {
			intercept.requestDisallowInterceptTouchEvent(disallowed);
			interceptDisallowed = disallowed;
		}
	}

}
