/*
 * A ViewPager that takes over a touch gesture once the finger moves more than touchSlop from where
 * it went down. Before that point, the decision is left to ViewPager's own interception.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 手指移动超过触发距离时拦截触摸事件的ViewPager
 */
public class MyViewPager extends ViewPager {

	private boolean dragging;//是否拖动ViewPager
	private float downX, downY;//按下坐标
	/**
	 * This is in raw pixels and is not scaled for screen density.
	 */
	private float touchSlop = 40;//触发拖动距离

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// This is armed on every down and disarmed after the gesture is taken or the finger
			// lifts, so each gesture intercepts at most once through this path.
			dragging = true;
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				//在触发传页拖动时，其他控件无法响应其他事件
				float x = event.getX();
				float y = event.getY();
				// Either axis counts. A down at (100,100) followed by a move to (100,145) moves 45
				// vertically and steals the gesture even though it is not a sideways swipe.
				if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
					dragging = false;
					return true;
				}
			}
			break;
        default:
            break;
		}
		return super.onInterceptTouchEvent(event);
	}

}
