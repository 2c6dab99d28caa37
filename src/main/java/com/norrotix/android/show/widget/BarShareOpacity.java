/*
 * Inflates the bar_share_opacity layout into a full-width bar with a clickable left row, a text
 * label and a clickable right row. Callers attach separate click listeners to the two rows and set
 * the label either from a string or from a string resource id.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.norrotix.android.show.R;

public class BarShareOpacity extends SlideBarLayout {
    private TextView opacityLabel;
    private RelativeLayout opacityRow;
    private RelativeLayout rightRow;

    public BarShareOpacity(Context context) {
        super(context);
        initView(context);
    }

    public BarShareOpacity(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarShareOpacity(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so width and height come from the params given to addView
        // rather than from the layout's root.
        View barShareOpacityView = LayoutInflater.from(context).inflate(R.layout.bar_share_opacity, null);
        opacityRow = (RelativeLayout) barShareOpacityView.findViewById(R.id.l_share_left_main);
        opacityLabel = (TextView) barShareOpacityView.findViewById(R.id.l_share_label);
        rightRow = (RelativeLayout) barShareOpacityView.findViewById(R.id.l_user_main);
        addView(barShareOpacityView, params);
    }

    public final void setLeftClickListener(View.OnClickListener listener) {
        // Replaces any click listener previously set on the left row.
        opacityRow.setOnClickListener(listener);
    }

    public final void setRightClickListener(View.OnClickListener listener) {
        rightRow.setOnClickListener(listener);
    }

    public final void setLabel(String label) {
        // Concatenating with an empty string turns a null argument into the text "null" instead of
        // handing null to setText.
        opacityLabel.setText("" + label);
    }

    public final void setLabelRes(int res) {
        // Takes a string resource id, which TextView.setText(int) resolves to text.
        opacityLabel.setText(res);
    }

}
