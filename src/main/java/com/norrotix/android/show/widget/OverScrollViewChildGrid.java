/*
 * A staggered grid meant to sit inside an OverScrollViewIntercept parent, deciding on each move
 * whether that parent may take over the touch stream. A down always asks the parent not to
 * intercept. A move hands the gesture to the parent when the parent is not at its bottom edge, or
 * when the grid sits at its very top and the finger moves down; otherwise the grid keeps it.
 * setIntercept must be called before touches arrive, since down and move events go through the
 * stored parent.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.etsy.android.grid.StaggeredGridView;

public class OverScrollViewChildGrid extends StaggeredGridView {
	/**
	 * Y of the previous handled event; the sign of the change gives the drag direction within a
	 * gesture.
	 */
	private float lastTouchY;
	/**
	 * Last value sent to the parent's requestDisallowInterceptTouchEvent, so
	 * setInterceptDisallowed can skip repeats.
	 */
	private boolean interceptDisallowed;
	private OverScrollViewIntercept intercept;

	public OverScrollViewChildGrid(Context context) {
		super(context);
	}

	public OverScrollViewChildGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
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
			// top of this grid is handed back to the parent.
			if (intercept.isAtEdge() == true) {
				// Holds only when the first adapter item is shown and its top lies exactly on the
				// grid's top edge.
				if (getFirstVisiblePosition() == 0 && getFirstChildTop() == 0) {
					// Y grows downward, so a Y of 300 after 280 means the finger moved down.
					if (event.getY() > lastTouchY) {
						setInterceptDisallowed(false);
						// Returning before the superclass call keeps this move from the grid, so
						// the grid does not scroll while the parent takes over.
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
			// Only the local flag is cleared, with no call to the parent, so the next down sees a
			// change and sends true again.
			interceptDisallowed = false;
			break;
		}

		touchEventResult = super.dispatchTouchEvent(event);
		// The gesture is reported consumed whatever the superclass returned, so later events of
		// the gesture keep arriving here.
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

	private void setInterceptDisallowed(boolean disallowed) {
		if (interceptDisallowed != disallowed) {
			intercept.requestDisallowInterceptTouchEvent(disallowed);
			interceptDisallowed = disallowed;
		}
	}

	protected void setSelectionInt(int position) {
		throw new java.lang.AbstractMethodError();
	}
}
