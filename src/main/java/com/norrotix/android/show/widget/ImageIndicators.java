/*
 * Shows one of three indicator drawables as its background, chosen by the page a ViewPagerEx
 * selects. Only onPageSelected does any work, so the image changes when a page settles, not while
 * the user drags.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.norrotix.android.show.R;

public class ImageIndicators extends ImageView implements
		ViewPagerEx.OnPageChangeListener {

	public ImageIndicators(Context context) {
		super(context);
	}
	public ImageIndicators(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageIndicators(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The page index modulo 3 picks the drawable. Pages 1 and 4 get indicator_2, pages 2 and 5
		// get indicator_3, and pages 0, 3 and 6 get indicator_1.
		if(position%3 == 1){
			this.setBackgroundResource(R.drawable.indicator_2);
		}else if(position%3 == 2){
			this.setBackgroundResource(R.drawable.indicator_3);
		}else{
			this.setBackgroundResource(R.drawable.indicator_1);
		}
		this.invalidate();
	}

}
