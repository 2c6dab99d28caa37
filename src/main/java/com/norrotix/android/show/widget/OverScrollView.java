/*
 * Wraps its single child in an OvershootScrollLayout when attached and turns off the platform's
 * over-scroll. It then lets the content be pulled past the top or bottom edge. A gesture that
 * starts at an edge is intercepted after 20px of movement. Each move adds a damped and capped step
 * to scrollOffset and passes it to contentWrapper.smoothScrollBy, and lifting the finger calls
 * scrollToOrigin and resets the pull state. A fling's velocity is turned into flingOffset and
 * replayed on the wrapper when the scroll hits an edge with no finger down. contentWrapper is
 * created in onAttachedToWindow, so the edge checks and pull handling depend on the view being
 * attached.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * 自己实现ScrollView的OverScroll效果
 * 唯一的子视图会被包裹在OvershootScrollLayout中
 */
public class OverScrollView extends ScrollView {
	private OvershootScrollLayout contentWrapper;

	/**
	 * Holds the last Y of the active pointer, cut to an int. Each pull step is measured from it.
	 */
	private float lastY;// 触点参数
	/**
	 * This is set only when a down lands at an edge, and it gates all pull handling on later
	 * moves.
	 */
	private boolean pullStarted;
	
	private ClickableMarker overScrollCallback;
	
	/**
	 * Holds the pull distance accumulated past an edge. A positive value means pulled past the
	 * bottom (finger moving up), and a negative value means pulled past the top.
	 */
	private int scrollOffset;
    private float dampingFactor = 0.25f;//阻尼系数
    private boolean overScrollEnabled = true;//是否开启OverScroll效果
    /**
     * -1 is MotionEvent.INVALID_POINTER_ID, the value restored at the end of each gesture.
     */
    private int activePointerId = -1;
	
	public OverScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Both branches set OVER_SCROLL_NEVER, so the platform's edge glow is off and the wrapper
		// produces the bounce instead.
		if (Build.VERSION.SDK_INT >= 9) {
			setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		} else {
			// Make the ScrollView non-overscrollable.
			ViewCompat.setOverScrollMode(this, ScrollView.OVER_SCROLL_NEVER);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!overScrollEnabled) {
			return super.onInterceptTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pullStarted = false;
			// 判断是否在边缘
			if (isAtEdge()) {
				pullStarted = true;// 是否正在到达边界
				// down事件
				lastY = (int) ev.getY();// 初始的触点参数
				activePointerId = ev.getPointerId(0);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (pullStarted) {
				float delta = ev.getY() - lastY;
				// At an edge, more than 20px of vertical travel since the down takes the gesture
				// from the children. For example, a down at y 300 and a move to 325 is
				// intercepted.
				if (Math.abs(delta) > 20) {
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (pullStarted) {
				pullStarted = false;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean scroll = true;
		// touching is true until ACTION_UP or ACTION_CANCEL. onOverScrolled checks it so the fling
		// bounce plays only after the finger lifts.
		touching = true;

		if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			if (overScrollCallback != null) {
			}
			touching = false;
		}
		if (!overScrollEnabled) {
			scroll = super.onTouchEvent(ev);
		} else if (!isAtEdge()) {
			// the scroll may have not come to the edge yet
			lastY = (int) ev.getY();
			scroll = super.onTouchEvent(ev);
		} else {
			switch (ev.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// 当前的事件ID
				activePointerId = ev.getPointerId(0);
				lastY = (int) ev.getY();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				final int index = ev.getActionIndex();
				lastY = (int) ev.getY(index);
				activePointerId = ev.getPointerId(index);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = ev.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					// This was our active pointer going up. Choose a new
					// active pointer and adjust accordingly.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					lastY = (int) ev.getY(newPointerIndex);
					activePointerId = ev.getPointerId(newPointerIndex);
				}
				if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
					final int pointerIndex1 = ev.findPointerIndex(activePointerId);
					lastY = (int) ev.getY(pointerIndex1);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (pullStarted) {
					int pointerIndex2 = ev.findPointerIndex(activePointerId);
					if (pointerIndex2 == -1) {
						break;
					}
					// 当前event所对应的触点位置参数
					float curY = ev.getY(pointerIndex2);
					// 获得相对距离
					int delta = (int) (lastY - curY);
		            lastY = curY;// 确定新的触点
		            // Once the pull reaches 1200px, further pull in the same direction is zeroed,
		            // which caps the stretch.
		            if (Math.abs(scrollOffset) >= 2 * 600 && (scrollOffset * delta > 0)) {
		                delta = 0;
					}
		            // When a step would flip the offset's sign, the content goes back to its
		            // origin and the offset resets instead of crossing to the other edge.
		            if (scrollOffset * (scrollOffset + delta) < 0) {
		            	contentWrapper.scrollToOrigin();
		                scrollOffset = 0;
		                break;
		            }
		            // When the view has scrolled away from the edge the offset belongs to, the
		            // pull is dropped.
		            if ((!this.isAtBottom() && scrollOffset > 0)
		                    || (!this.isAtTop() && scrollOffset < 0)) {
		                contentWrapper.scrollToOrigin();
		                scrollOffset = 0;
		                break;
		            }
		            // Pull that adds to an existing offset is quartered. Pull that starts from 0
		            // is cut to an eighth: a 40px finger move down at the top gives -5, then the
		            // next 40px gives -10, for an offset of -15.
		            if (scrollOffset * delta > 0) {
		            	delta = (int) (delta * dampingFactor);
					}
		            if (scrollOffset == 0) {
		            	delta = (int) (delta * dampingFactor * 0.5F);
					}
		            if (scrollOffset != 0 || delta != 0) {
		            	// Each step is clamped to ±20px after damping.
		            	if (Math.abs(delta) > 20) {
		            		delta = delta > 0 ? 20 : -20;
						}
		            	scrollOffset += delta;
			            // These drop offsets whose sign does not match the current edge. They are
			            // skipped when content is shorter than the view, where scrollY 0 makes the
			            // view both top and bottom.
			            if (this.isAtTop() && scrollOffset > 0 && !this.isAtBottom()) {
			            	scrollOffset = 0;
			            	break;
						}
			            if (this.isAtBottom() && scrollOffset < 0 && !this.isAtTop()) {
			            	scrollOffset = 0;
			            	break;
						}
					} else {
						break;
					}
		            contentWrapper.smoothScrollBy(0, delta);
		            if (overScrollCallback != null) {
		            }
		            // Returning here keeps ScrollView from also scrolling during an edge pull.
		            return scroll;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// On release or cancel the content goes back to its origin, and the offset, pull
				// flag and pointer reset so the next gesture starts fresh.
				contentWrapper.scrollToOrigin();
				if (edgeListener != null) {
					if (scrollOffset > flingThreshold && isAtBottom()) {
					}
					if (scrollOffset < -flingThreshold && isAtTop()) {
					}
				}
				scrollOffset = 0;
				pullStarted = false;
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				break;
			default:
				break;
			}
			scroll = super.onTouchEvent(ev);
		}
		return scroll;
	}
	
	// ***判断当前滚动视图是否在边缘
	private boolean isAtEdge() {
		return this.isAtTop() || this.isAtBottom();
	}

	// ***判断当前滚动视图是在开头
	private boolean isAtTop() {
		return this.getScrollY() == 0;
	}

	// ***判断当前滚动视图是到结尾
	private boolean isAtBottom() {
		// Exact equality is used. With fillViewport and content shorter than the view, the heights
		// match at scrollY 0, so pulls count at both edges.
		return this.getScrollY() + this.getHeight() == contentWrapper.getHeight();
	}
	
	//***禁用OverScroll
	public final void disableOverScroll() {
		overScrollEnabled = false;
	}
	
	@Override
	protected void onAttachedToWindow() {
		// 让唯一的子视图填满ScrollView
		setFillViewport(true);
		// The null check wraps the child only once, so detaching and reattaching does not nest
		// wrappers.
		if (this.contentWrapper == null) {
			// make sure we only wrap child view, if not already wrapped
			// 获得第一个子视图
			final View childView = getChildAt(0);
			contentWrapper = new OvershootScrollLayout(getContext());
			// 移除所有子视图
			removeAllViews();
			// With no child, the wrapper is added empty.
			if (childView != null)
				contentWrapper.addView(childView);
			// 此处添加一个children
			addView(contentWrapper, new FrameLayout.LayoutParams(
					-1, -1));
		}
		super.onAttachedToWindow();
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
				scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	}

	// 监听滚动事件的监听类
	private SelectableMarker scrollChangedListener;

	// *** 重载滚动方法
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (scrollChangedListener != null && scrollOffset == 0) {
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	private boolean touching;
	/**
	 * This is latched true on the first over-scroll report with a nonzero scrollY while bounce is
	 * enabled. Nothing here sets it back to false.
	 */
	private boolean overScrolled;
	private int flingOffset;
	private boolean bounceEnabled = true;

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		// 此处是判断是否bounce效果开启(默认开启)
		if (bounceEnabled && !overScrolled && scrollY != 0) {
			overScrolled = true;
		}
		// 最大化边界滚动
		if (clampedY && !touching && overScrolled) {
			// This runs only when the scroll is clamped at an edge with no finger down. It replays
			// the fling's stored offset on the wrapper, returns it to origin, and clears the
			// offset so each fling kicks once.
			contentWrapper.smoothScrollBy(0, flingOffset);
			contentWrapper.scrollToOrigin();
			flingOffset = 0;
		}
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}
	
	private boolean scrollSuppressed;
	@Override
	public void computeScroll() {
		// While this stays false, scrolling animation runs as usual in ScrollView.
		if (!scrollSuppressed) {
			super.computeScroll();
		}
	}
	
	@Override
	public void fling(int velocityY) {
		// 获得fling方法滑动速度
		flingOffset = velocityY * 50/ 5000;
		super.fling(velocityY);
	}

	// 设置滚动监听器
	public final void setScrollListener(SelectableMarker scrollListener) {
		this.scrollChangedListener = scrollListener;
	}

	/**
	 * This is the pull distance, in pixels, that the release handling compares scrollOffset with
	 * at either edge.
	 */
	private int flingThreshold = 120;// 边缘判定的下拉距离阈值
	private ScrollableMarker edgeListener;

	/**
	 * Both shorter constructors chain to the three-argument one, so over-scroll is turned off in
	 * every case.
	 */
	public OverScrollView(Context context) {
		this(context, null);
	}

	public OverScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

}
