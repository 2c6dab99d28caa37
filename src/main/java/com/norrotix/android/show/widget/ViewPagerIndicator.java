/*
 * Indicator bar that slides across a row of slots, one per ViewPager page. setViewPager takes over
 * the pager's page-change listener and reads its page count. onMeasure sizes the bar to 80% of one
 * slot and places it. The page callbacks move the bar while scrolling and forward each event to
 * the listener set through setOnPageChangeListener. The pager needs an adapter before
 * setViewPager, and its count is read only then.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;

public class ViewPagerIndicator extends LinearLayout implements OnPageChangeListener {
	private int viewWidth;
	private int viewHeight;
	private int pageCount;
	private int currentPosition;
	private int pageWidth;
	/**
	 * Bar width as a fraction of one slot; the remainder is split evenly, and half of it becomes
	 * the left margin.
	 */
	private float widthRatio = 0.8f;

	public ViewPagerIndicator(Context context) {
		super(context);
		initView(context);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		// pageWidth stays zero until a pager with pages is set. 1080 px over 3 pages gives 360.
		pageWidth = pageCount > 0 ? viewWidth / pageCount : 0;
		// Sized only while the bar still has zero width: with 360 px slots it becomes 288 px wide
		// with a 36 px left margin, centred in its slot.
		if (indicatorView.getWidth() == 0 && pageWidth != 0) {
			LinearLayout.LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
			params.width = (int) (pageWidth * widthRatio);
			params.height = viewHeight;
			params.leftMargin = (int) ((1 - widthRatio) * pageWidth) / 2;
			indicatorView.setLayoutParams(params);
		}
		indicatorView.setX(0);
		// Places the bar at the current slot: page 2 with 360 px slots gives 720 px.
		int x = currentPosition * pageWidth;
		ViewHelper.setTranslationX(indicatorView,x);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private View indicatorView;

	private void initView(Context context) {
		indicatorView = new View(context);
		addView(indicatorView);
	}
	
	public final  void setIndicatorColor(int color){
		indicatorView.setBackgroundColor(color);
	}

	public final void setCurrentItem(int item) {
		// Only items below the adapter count are applied; with no pager set, nothing happens.
		if (viewPager != null && viewPager.getAdapter().getCount() > item) {
			viewPager.setCurrentItem(item);
			this.currentPosition = item;
		}

	}

	private ViewPager viewPager;

	public final void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		if (this.viewPager != null) {
			this.viewPager.setOnPageChangeListener(this);
			pageCount = this.viewPager.getAdapter().getCount();
		}
		requestLayout();
	}

	/**
	 * Exists because setViewPager takes the pager's own listener slot, so callers receive page
	 * events through this field instead.
	 */
	private OnPageChangeListener pageChangeListener;

	public final void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
		this.pageChangeListener = onPageChangeListener;
	}

	public void onPageScrollStateChanged(int state) {
		if (pageChangeListener != null)
			pageChangeListener.onPageScrollStateChanged(state);
		// On idle, snaps the bar to currentPosition, which onPageSelected keeps up to date.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			int x = currentPosition * pageWidth;
			ViewHelper.setTranslationX(indicatorView,x);
		}
	}

	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (pageChangeListener != null)
			pageChangeListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		// A zero offset is skipped, leaving the rest position to the idle handler; page 0 at
		// offset 0.5 with 360 px slots gives 180 px.
		if (positionOffset != 0) {
			int x = pageWidth * position + ((int) ((pageWidth) * positionOffset));
			ViewHelper.setTranslationX(indicatorView,x);
		}
	}

	public void onPageSelected(int position) {
		if (pageChangeListener != null)
			pageChangeListener.onPageSelected(position);
		this.currentPosition = position;
	}
}
