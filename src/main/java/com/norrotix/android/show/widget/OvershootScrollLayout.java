/*
 * A vertical LinearLayout that scrolls its content smoothly, overshooting slightly at the end.
 * smoothScrollBy starts each scroll from the previous target rather than the current position, and
 * computeScroll advances the view each frame. scrollToOrigin scrolls back by the total offset
 * built up so far.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

public final class OvershootScrollLayout extends LinearLayout {
	
	private Scroller scroller;

	public OvershootScrollLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		scroller = new Scroller(getContext(), new OvershootInterpolator(0.75f));
	}
	
	public void smoothScrollBy(int x, int y) {
		scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), x, y);
		invalidate();
	}
	
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			// Asking for another redraw keeps computeScroll being called until the scroller
			// finishes.
			postInvalidate();
		}
		super.computeScroll();
	}
	
	public void scrollToOrigin() {
		smoothScrollBy(0 - scroller.getFinalX(), 0 - scroller.getFinalY());
	}
}
