/*
 * Checkbox that measures itself as a square by reusing the width constraint for the height.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CheckBoxSquare extends CheckBox {

    public CheckBoxSquare(Context context) {
        super(context);
    }

    public CheckBoxSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxSquare(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // The width spec is used for both dimensions to keep the box square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a width spec of EXACTLY 40 px also constrains the height to EXACTLY 40 px,
        // whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
