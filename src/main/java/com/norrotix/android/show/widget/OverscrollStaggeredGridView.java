/*
 * A staggered grid that runs its normal over-scroll handling and then reports each over-scroll to
 * the pull-to-refresh helper for its owning PullToRefreshStaggeredGridView. This lets the owner
 * react when the user pulls past the grid's ends.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.OverscrollHelper;

final class OverscrollStaggeredGridView extends StaggeredGridView
{
	final PullToRefreshStaggeredGridView owner;
	
	public OverscrollStaggeredGridView(PullToRefreshStaggeredGridView owner,
							Context context, AttributeSet attrs) {
		super(context, attrs);
		this.owner = owner;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
			boolean isTouchEvent) {
		boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
		int overscrollLength = 0;
		if (getChildCount() > 0) {
			int childHeight = getChildAt(0).getHeight();
			int listHeight = getHeight() - getPaddingBottom() - getPaddingTop();
			// The extra length is how much taller the first child is than the grid's padded inner
			// height, and never negative. For example, a 1200-pixel child in a 1000-pixel grid
			// with 50 padding at top and bottom gives 1200 - 900 = 300.
			overscrollLength = Math.max(0, childHeight - listHeight);
		}
		OverscrollHelper.overScrollBy(owner, deltaX, scrollX, deltaY,
				scrollY, overscrollLength, isTouchEvent);
		return returnValue;
	}
	
	protected void setSelectionInt(int position) {
		throw new AbstractMethodError();
	}
}
