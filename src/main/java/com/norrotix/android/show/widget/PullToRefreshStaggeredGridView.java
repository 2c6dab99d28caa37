/*
 * Puts a staggered grid under the pull-to-refresh base from the handmark library, supplying the
 * grid and telling the base when the grid is at its top or bottom so a pull may start there. On
 * API level 9 and above the grid is an OverscrollStaggeredGridView built with this wrapper, below
 * it a plain grid. Every constructor installs one shared refresh listener, and all but the
 * animation-style one set the bold font on the header text. The readiness checks read the grid's
 * first visible position, children and adapter.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.AnimationStyle;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.Fonts;

public class PullToRefreshStaggeredGridView extends PullToRefreshBase<StaggeredGridView> {

	/**
	 * A single listener instance shared by every instance of this view.
	 */
	private static final OnRefreshListener REFRESH_LISTENER = new EmptyRefreshListener();

	@Override
	protected StaggeredGridView createRefreshableView(Context context, AttributeSet attrs) {

		StaggeredGridView gridView;

		View baseView;
		// API level 9 is where the platform's View overscroll methods begin.
		if (Build.VERSION.SDK_INT >= 9) {
			gridView = new OverscrollStaggeredGridView(this, context, attrs);
			baseView = gridView;
		} else {
			gridView = new StaggeredGridView(context, attrs);
			baseView = gridView;
		}
		// The same id is set in both branches.
		baseView.setId(R.id.gridview);
		return gridView;
	}

	public PullToRefreshStaggeredGridView(Context context) {
		super(context);
		setOnRefreshListener(REFRESH_LISTENER);
		applyHeaderTypeface();
	}

	public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnRefreshListener(REFRESH_LISTENER);
		applyHeaderTypeface();
	}

	public PullToRefreshStaggeredGridView(Context context, Mode mode) {
		super(context, mode);
		setOnRefreshListener(REFRESH_LISTENER);
		applyHeaderTypeface();
	}

	private void applyHeaderTypeface() {
		LoadingLayout headerLayout = getHeaderLayout();
		if (headerLayout != null)
			headerLayout.setTextTypeface(Fonts.boldFont);
	}

	public final void setHeaderTextColor(String color) {
		LoadingLayout headerLayout = getHeaderLayout();
		if (headerLayout != null)
			((TextView) headerLayout.findViewById(R.id.pull_to_refresh_text)).setTextColor(Color.parseColor(color));
	}

	public PullToRefreshStaggeredGridView(Context context, Mode mode,
			AnimationStyle style) {
		super(context, mode, style);
		// Unlike the other constructors, this one does not set the header typeface.
		setOnRefreshListener(REFRESH_LISTENER);
	}

	@Override
	protected boolean isReadyForPullStart() {
		boolean isReadyTop = false;
		// Ready at the top only when the first adapter item is shown and its view top is at or
		// below the grid's top; a top of -4 means it is scrolled 4px out of view.
		if (getRefreshableView()
				.getFirstVisiblePosition() == 0) {
			View firstVisibleChild = getRefreshableView()
					.getChildAt(0);
			if (firstVisibleChild != null) {
				isReadyTop = (firstVisibleChild.getTop() >= 0);
			}
		}

		return isReadyTop;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		boolean isReadyBottom = false;
		int currentIndex = getRefreshableView()
				.getChildCount() - 1;

		// With no children the index is -1, getChildAt returns null, and the result stays false.
		View lastVisibleChild = getRefreshableView()
				.getChildAt(currentIndex);
		// All items are on screen when the first visible position plus the child count covers the
		// adapter's count, e.g. 17 + 3 >= 20; an adapter must be set.
		if (getRefreshableView()
				.getFirstVisiblePosition()
				+ getRefreshableView().getChildCount() >= getRefreshableView()
					.getAdapter().getCount()) {
			if (lastVisibleChild != null) {
				// The last child must not extend past the grid's bottom edge.
				isReadyBottom = (lastVisibleChild.getBottom() <= getRefreshableView()
						.getHeight());
			}
		}
		return isReadyBottom;
	}

	@Override
	protected void onPtrRestoreInstanceState(Bundle savedInstanceState) {
		super.onPtrRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onPtrSaveInstanceState(Bundle saveState) {
		super.onPtrSaveInstanceState(saveState);

	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}
}
