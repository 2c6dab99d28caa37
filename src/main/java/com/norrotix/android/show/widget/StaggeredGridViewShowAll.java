/*
 * A staggered grid subclass that adds only constructors, an onMeasure that passes its specs
 * straight to the superclass, and a setSelectionInt override, so it sizes itself exactly as the
 * library grid does.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.etsy.android.grid.StaggeredGridView;

public class StaggeredGridViewShowAll extends StaggeredGridView {

	public StaggeredGridViewShowAll(Context context) {
		super(context);
	}

	public StaggeredGridViewShowAll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StaggeredGridViewShowAll(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	protected void setSelectionInt(int position) {
		throw new java.lang.AbstractMethodError();
	}
}
