/*
 * Abstract RelativeLayout that rebuilds a show and a hide slide animation on every measure pass.
 * The hide animation moves the view up by the height it was just given, and the show animation
 * returns translationY to 0. Both use nineoldandroids animators lasting 250 ms. Because the
 * animators are rebuilt on every measure, they follow the latest height, but each pass replaces
 * the previously stored AnimatorSet objects.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class SlideBarLayout extends RelativeLayout {
	
	private Object lock = new Object();

	/**
	 * Taken from the measure spec sizes rather than the final measured size.
	 */
	private int viewWidth;
	private int viewHeight;

	@SuppressWarnings("unused")
	private boolean visible = true;
	private com.nineoldandroids.animation.AnimatorSet showAnimator;
	private com.nineoldandroids.animation.AnimatorSet hideAnimator;
	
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
		// MeasureSpec.getSize returns the size the parent offered. For example, an exact 48px
		// height spec makes the hide target -48.
		viewWidth = View.MeasureSpec.getSize(i);
		viewHeight = View.MeasureSpec.getSize(j);
		// slides the bar back into place
		showAnimator = new com.nineoldandroids.animation.AnimatorSet();
		com.nineoldandroids.animation.Animator animators[] = new com.nineoldandroids.animation.Animator[1];
		// With one value, ObjectAnimator starts from the property's value at the moment the
		// animation starts and ends at the given value.
		animators[0] = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "translationY", new float[] {
			0.0F
		});
		showAnimator.playTogether(animators);
		showAnimator.setDuration(250L);
		// slides the bar up by its own height
		hideAnimator = new com.nineoldandroids.animation.AnimatorSet();
		com.nineoldandroids.animation.Animator animator[] = new com.nineoldandroids.animation.Animator[1];
		animator[0] = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "translationY", new float[] {
			-viewHeight
		});
		hideAnimator.playTogether(animator);
		hideAnimator.setDuration(250L);
	}
	

}
