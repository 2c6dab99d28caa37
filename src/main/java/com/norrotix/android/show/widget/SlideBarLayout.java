package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class SlideBarLayout extends RelativeLayout {
	
	private Object lock = new Object();

	private int viewWidth;
	private int viewHeight;

	@SuppressWarnings("unused")
	private boolean visible = true;
	private com.nineoldandroids.a.d showAnimator;
	private com.nineoldandroids.a.d hideAnimator;
	
	public SlideBarLayout(Context context) {
		super(context);
	}
	
	public SlideBarLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}
	
	public SlideBarLayout(Context context, AttributeSet attributeSet, int i) {
		super(context, attributeSet, i);
	}
	
	@Override
	protected void onFinishInflate() {
	}

	@Override
	protected void onMeasure(int i, int j) {
		super.onMeasure(i, j);
		// The size part of each spec is kept; the mode part is dropped.
		viewWidth = View.MeasureSpec.getSize(i);
		viewHeight = View.MeasureSpec.getSize(j);
		// slides the bar back into place
		showAnimator = new com.nineoldandroids.a.d();
		com.nineoldandroids.a.a animators[] = new com.nineoldandroids.a.a[1];
		// A single target value of 0 for translationY.
		animators[0] = com.nineoldandroids.a.q.a(this, "translationY", new float[] {
			0.0F
		});
		showAnimator.a(animators);
		// Both animators use the same 250 ms duration.
		showAnimator.b(250L);
		// slides the bar up by its own height
		hideAnimator = new com.nineoldandroids.a.d();
		com.nineoldandroids.a.a animator[] = new com.nineoldandroids.a.a[1];
		// With a measured height of 120 the target is -120.
		animator[0] = com.nineoldandroids.a.q.a(this, "translationY", new float[] {
			-viewHeight
		});
		hideAnimator.a(animator);
		hideAnimator.b(250L);
	}
	

}
