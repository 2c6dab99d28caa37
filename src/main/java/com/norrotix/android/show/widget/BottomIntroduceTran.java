/*
 * Hosts the bottom_introduce_tran layout at full width and, on every measure pass, rebuilds two
 * 250 ms translationY animator sets from the nineoldandroids library. The show set moves the view
 * to a translation of 0. The hide set moves it down by the size carried in the height measure
 * spec. Recreating both each time makes the hide distance follow the latest spec.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.norrotix.android.show.R;

public class BottomIntroduceTran extends RelativeLayout {
    private int viewHeight;
    private int viewWidth;
    private TextView hintText;
    private com.nineoldandroids.animation.AnimatorSet showAnimator;
    private com.nineoldandroids.animation.AnimatorSet hideAnimator;

    private Object lock = new Object();
    private boolean shown = true;

    public BottomIntroduceTran(Context context) {
        super(context);
        initView(context);
    }

    public BottomIntroduceTran(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomIntroduceTran(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the full-width, wrapped-height params above decide how the
        // content is laid out.
        View bottomIntroduceTranView = LayoutInflater.from(context).inflate(R.layout.bottom_introduce_tran, null);

        hintText = (TextView) bottomIntroduceTranView.findViewById(R.id.l_bar_introduce_label_tran);

        addView(bottomIntroduceTranView, params);
    }

    @Override
    protected void onFinishInflate() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // MeasureSpec.getSize returns the spec's size, which under AT_MOST is the parent's limit
        // rather than this view's final height; an AT_MOST spec of 300 px, for example, gives a
        // hide distance of 300 px.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Slides the view back to its resting position
        showAnimator = new com.nineoldandroids.animation.AnimatorSet();
        // With a single target value the animator starts from the current translationY, so showing
        // from a half-hidden position still ends at 0.
        showAnimator.playTogether(new com.nineoldandroids.animation.Animator[]{
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "translationY", new float[]{0f})});
        showAnimator.setDuration(250L);

        // Slides the view down by its own height
        hideAnimator = new com.nineoldandroids.animation.AnimatorSet();
        // The target value is fixed when the set is built, so rebuilding on each measure keeps it
        // equal to the latest spec height.
        hideAnimator.playTogether(new com.nineoldandroids.animation.Animator[]{
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "translationY", new float[]{viewHeight})});
        hideAnimator.setDuration(250L);
    }

}
