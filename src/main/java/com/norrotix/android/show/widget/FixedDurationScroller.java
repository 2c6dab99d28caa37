/*
 * A Scroller that ignores the duration it is asked for and always animates over 750 ms.
 * setViewPagerScroller installs it into a ViewPager by replacing the pager's private mScroller
 * field through reflection. If the lookup or the write fails, the error is swallowed and the pager
 * keeps its own scroller.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public final class FixedDurationScroller extends Scroller {
	
	private int duration = 750;

	private FixedDurationScroller(Context context) {
		super(context);
	}
	
	/**
	 * The parameter hides the field, so this.duration is the value actually passed on.
	 */
	@Override  
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {  
        super.startScroll(startX, startY, dx, dy, this.duration);  
    }  
  
    @Override  
    public void startScroll(int startX, int startY, int dx, int dy) {  
        super.startScroll(startX, startY, dx, dy, duration);  
    }  
    
    public static void setViewPagerScroller(ViewPager viewPager) {
    	try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new FixedDurationScroller(viewPager.getContext()));
        } catch (NoSuchFieldException e) {  
        } catch (IllegalArgumentException e) {  
        } catch (IllegalAccessException e) {  
        }
    }
}
