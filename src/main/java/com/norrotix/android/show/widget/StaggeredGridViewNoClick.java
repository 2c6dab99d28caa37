/*
 * A staggered grid that takes no touches at all: dispatchTouchEvent returns false without passing
 * the event on, so neither the grid nor its items react, and the touch is left to whatever lies
 * behind it. Measuring is left to the superclass.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.etsy.android.grid.StaggeredGridView;

public class StaggeredGridViewNoClick extends StaggeredGridView {

	public StaggeredGridViewNoClick(Context context) {
		super(context);
	}

	public StaggeredGridViewNoClick(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StaggeredGridViewNoClick(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean onInterceptTouchEvent = false;
		// Never intercepts, though with dispatch returning false no event gets this far.
		return onInterceptTouchEvent;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean dispatchTouchEventResult = false;
		// Declining the down means the parent sends this view no further events of that gesture.
		return dispatchTouchEventResult;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	protected void setSelectionInt(int position) {
		throw new java.lang.AbstractMethodError();
	}
}
