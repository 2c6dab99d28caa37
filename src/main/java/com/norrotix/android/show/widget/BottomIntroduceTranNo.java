/*
 * Hosts the bottom_introduce_tran_no layout at full width and a fixed 70 dp height, and shows
 * caller-supplied text through setIntroduce. On every measure pass it rebuilds two 250 ms
 * translationY animator sets from the nineoldandroids library. One returns the view to a
 * translation of 0; the other moves it down by the height taken from the measure spec.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.norrotix.android.show.R;
import com.norrotix.android.show.util.DensityUtil;

public class BottomIntroduceTranNo extends RelativeLayout {
    private int viewHeight;
    private int viewWidth;
    private TextView hintText;
    private com.nineoldandroids.animation.AnimatorSet showAnimator;
    private com.nineoldandroids.animation.AnimatorSet hideAnimator;

    private Object lock = new Object();
    private boolean shown = true;

    public BottomIntroduceTranNo(Context context) {
        super(context);
        initView(context);
    }

    public BottomIntroduceTranNo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomIntroduceTranNo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(context, 70));
        View bottomView = LayoutInflater.from(context).inflate(R.layout.bottom_introduce_tran_no, null);

        hintText = (TextView) bottomView.findViewById(R.id.l_bar_introduce_label_tran);

        addView(bottomView, params);
    }

    public final void setIntroduce(String introduce) {
        // Passes the text through unchanged, so a null reaches TextView.setText, which shows it as
        // empty text rather than "null".
        hintText.setText(introduce);
    }

    @Override
    protected void onFinishInflate() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // This is the spec's size, not the final measured height; under an EXACTLY spec of 210 px,
        // for example, the hide set moves the view down by 210 px.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Slides the view back to its resting position
        showAnimator = new com.nineoldandroids.animation.AnimatorSet();
        // A single target value means the animation runs from wherever translationY currently is
        // back to 0.
        showAnimator.playTogether(new com.nineoldandroids.animation.Animator[]{
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "translationY", new float[]{0f})});
        showAnimator.setDuration(250L);

        // Slides the view down by its own height
        hideAnimator = new com.nineoldandroids.animation.AnimatorSet();
        // Because viewHeight is read when the set is built, rebuilding here keeps the hide
        // distance in step with each new measure pass.
        hideAnimator.playTogether(new com.nineoldandroids.animation.Animator[]{
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "translationY", new float[]{viewHeight})});
        hideAnimator.setDuration(250L);
    }

}
