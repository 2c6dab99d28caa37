/*
 * Lets the user close an activity by dragging its whole content sideways. attachToActivity puts
 * this layout between the window's decor view and its first child, so scrolling this layout moves
 * all of the content. onInterceptTouchEvent claims a mostly horizontal drag past touch slop in the
 * set direction, unless the touch is on a ViewPager past its first page or a HorizontalScrollView
 * scrolled from its start. onTouchEvent then moves the content with the finger and, on lift,
 * either animates it back or animates it off and finishes the activity, with computeScroll driving
 * the Scroller. The pager and scroll view lists are refilled when the layout changes.
 */
package com.norrotix.android.show.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

import com.norrotix.android.show.ui.base.BaseActivity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {

	/**
	 * Raw screen coordinates of the gesture's down.
	 */
	private int downX;
	private int downY;
	private int touchSlop;
	/**
	 * Raw X of the previous event; its difference from the current X is each move's scroll step.
	 */
	private int lastX;
	private View contentView;
	private Scroller scroller;
	/**
	 * Taken from the layout width; crossing half of it decides whether a lift finishes the
	 * activity.
	 */
	private int slideWidth;
	private boolean isSwiping;
	private BaseActivity activity;
	/**
	 * Set when a lift chose to finish, so computeScroll finishes the activity again once the
	 * animation ends.
	 */
	private boolean isFinishing;
	/**
	 * 1 means a leftward swipe, 2 a rightward one; resetDirection restores 2.
	 */
	private int direction = 2;
	private List pagers = new LinkedList();
	private List scrollViews = new LinkedList();

	public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Moves shorter than this platform distance do not count as a drag.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scroller = new Scroller(context);
	}

	public SwipeBackLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	// Moves the activity's content from the decor view into this layout.
	public final void attachToActivity(Activity activity) {
		// The activity must be a BaseActivity, or this cast throws ClassCastException.
		this.activity = (BaseActivity) activity;
		TypedArray array = activity.getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.windowBackground });
		// Gives 0 when the theme has no window background resource.
		int background = array.getResourceId(0, 0);
		array.recycle();

		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
		// The theme's window background goes on the content itself, so it travels with the content
		// during a swipe.
		decorChild.setBackgroundResource(background);
		// The child must leave the decor first; addView throws IllegalStateException for a view
		// that still has a parent.
		decor.removeView(decorChild);
		addView(decorChild);
		// The parent of the moved child is this layout, so scrolling contentView scrolls this
		// layout's content.
		contentView = (View) decorChild.getParent();
		decor.addView(this);
	}

	public final void resetDirection() {
		direction = 2;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean result = false;
		if (activity != null && activity.isSwipeBackSupported()) {
			ViewPager pager = null;
			if (pagers != null && pagers.size() != 0) {
				Rect frame = new Rect();
				ViewPager p;
				for (Iterator iterator = pagers.iterator(); iterator.hasNext();) {
					p = (ViewPager) iterator.next();
					p.getHitRect(frame);

					// The first pager whose hit rectangle holds the touch point is the one
					// checked.
					if (frame.contains((int) event.getX(), (int) event.getY())) {
						pager = p;
						break;
					}
				}

			}
			// Leave the gesture to a pager or scroll view that can still scroll back.
			if (pager != null && pager.getCurrentItem() != 0) {
				result = super.onInterceptTouchEvent(event);
			} else {
				HorizontalScrollView scrollView = findScrollViewAt(scrollViews,
						event);
				if (scrollView != null) {
					scrollView.getScrollX();
				}
				if (scrollView != null && scrollView.getScrollX() != 0) {
					result = super.onInterceptTouchEvent(event);
				} else {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Only the start point is recorded; nothing is intercepted yet.
						lastX = downX = (int) event.getRawX();
						downY = (int) event.getRawY();
						break;
					case MotionEvent.ACTION_MOVE:
						int nowX = (int) event.getRawX();
						switch (direction) {
						case 1:
							// Leftward case: with slop 16, a down at 400 and now 380 gives 20 >
							// 16, and if vertical drift stays under slop the gesture is taken, so
							// later events go to onTouchEvent.
							if (downX - nowX > touchSlop
									&& Math.abs((int) event.getRawY() - downY) < touchSlop) {
								return true;
							}
							break;
						case 2:
							if (nowX - downX > touchSlop
									&& Math.abs((int) event.getRawY() - downY) < touchSlop) {
								return true;
							}
							break;
						}
						break;
					}
					result = super.onInterceptTouchEvent(event);
				}
			}
		} else {
			result = super.onInterceptTouchEvent(event);
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (activity == null || !activity.isSwipeBackSupported()) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int nowX = (int) event.getRawX();
			// Step from the last event: lastX 300 and nowX 310 give -10, and scrolling by -10
			// shifts the content 10px right.
			int delX = lastX - nowX;
			int desX;
			lastX = nowX;

			switch (direction) {
			case 1:
				desX = downX - nowX;
				if (desX > touchSlop
						&& Math.abs((int) event.getRawY() - downY) < touchSlop) {
					isSwiping = true;
				}
				break;
			case 2:
				desX = nowX - downX;
				if (desX > touchSlop
						&& Math.abs((int) event.getRawY() - downY) < touchSlop) {
					isSwiping = true;
				}
				break;
			default:
				break;
			}
			switch (direction) {
			case 1:
				// The content moves only while the finger is on the swipe side of the start point,
				// so it stops once the finger crosses back past it.
				if (downX - nowX >= 0 && isSwiping) {
					contentView.scrollBy(delX, 0);
				}
				break;
			case 2:
				if (nowX - downX >= 0 && isSwiping) {
					contentView.scrollBy(delX, 0);
				}
				break;
			default:
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			isSwiping = false;
			// Past half the width the activity is finished, else the content snaps back.
			switch (direction) {
			case 1:
				// At or under half the width the content snaps back; otherwise the rest is
				// animated with a duration in ms equal to the remaining pixels, e.g. width 1080
				// and scrollX 700 give 380px over 380ms.
				if (contentView.getScrollX() <= slideWidth / 2) {
					isFinishing = false;
					scrollBack();
				} else {
					scroller.startScroll(contentView.getScrollX(), 0,
							slideWidth - contentView.getScrollX(), 0,
							Math.abs(slideWidth - contentView.getScrollX()));
					postInvalidate();
					isFinishing = true;
					activity.finish();
				}
				break;
			case 2:
				// Here scrollX is negative: width 1080 and scrollX -600 pass -540, so the content
				// slides -479px over 480ms and finish is requested now and again when
				// computeScroll sees the animation end.
				if (contentView.getScrollX() <= -slideWidth / 2) {
					isFinishing = true;
					scroller.startScroll(contentView.getScrollX(), 0,
							-(slideWidth + contentView.getScrollX()) + 1, 0,
							Math.abs(slideWidth + contentView.getScrollX()));

					postInvalidate();
					activity.finish();
				} else {
					scrollBack();
					isFinishing = false;
				}
				break;
			}
			break;
		}
		// While swipe back is on, every event is consumed here.
		return true;
	}

	private void collectViewPagers(List list, ViewGroup parent) {
		int count = parent.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = parent.getChildAt(i);
			if (v instanceof ViewPager)
				list.add((ViewPager) v);
			else if (v instanceof ViewGroup)
				collectViewPagers(list, (ViewGroup) v);
		}

	}

	private void collectHorizontalScrollViews(List list, ViewGroup parent) {
		int count = parent.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = parent.getChildAt(i);
			if (v instanceof HorizontalScrollView)
				list.add((HorizontalScrollView) v);
			else if (v instanceof ViewGroup)
				collectHorizontalScrollViews(list, (ViewGroup) v);
		}

	}

	/**
	 * Returns the first scroll view whose rectangle in window coordinates holds the touch point,
	 * or null.
	 */
	private static HorizontalScrollView findScrollViewAt(List list,
			MotionEvent event) {
		if (list != null && list.size() != 0) {
			Rect frame = new Rect();
			int loc[] = new int[2];
			Iterator iterator = list.iterator();
			do {
				if (!iterator.hasNext())
					break;
				HorizontalScrollView v = (HorizontalScrollView) iterator.next();
				v.getLocationInWindow(loc);
				frame.left = loc[0];
				frame.top = loc[1];
				frame.right = loc[0] + v.getWidth();
				frame.bottom = loc[1] + v.getHeight();
				if (frame.contains((int) event.getX(), (int) event.getY()))
					return v;
			} while (true);
		}
		return null;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Width and the lists are refreshed only when the layout's bounds change.
		if (changed) {
			slideWidth = getWidth();
			collectViewPagers(pagers, this);
			collectHorizontalScrollViews(scrollViews, this);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	/**
	 * Animates scrollX back to 0, taking one ms per pixel of distance.
	 */
	private void scrollBack() {
		scroller.startScroll(contentView.getScrollX(), 0,
				-contentView.getScrollX(), 0,
				Math.abs(contentView.getScrollX()));
		postInvalidate();
	}

	/**
	 * With activity set to null, both touch handlers fall back to the superclass behavior.
	 */
	public final void reset() {
		pagers.clear();
		scrollViews.clear();
		activity = null;
	}

	public final void removeViewPager(ViewPager pager) {
		pagers.remove(pager);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each step applies the Scroller's position and asks for another draw, which calls
			// computeScroll again until the animation ends.
			contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
			if (scroller.isFinished() && isFinishing)
				activity.finish();
		}
	}
}
