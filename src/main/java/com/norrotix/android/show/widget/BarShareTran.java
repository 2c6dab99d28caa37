/*
 * Inflates the bar_share_tran layout into a full-width bar with a clickable left row, a text label
 * and a clickable right row. Callers attach their own click listener to each row. The label shows
 * either a caller-supplied string or the share_tran_default_label resource, and setDefaultLabel
 * switches back to the latter.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.norrotix.android.show.R;

public class BarShareTran extends SlideBarLayout {
    private TextView tranLabel;
    private RelativeLayout tranRow;
    private RelativeLayout tranRightRow;

    public BarShareTran(Context context) {
        super(context);
        initView(context);
    }

    public BarShareTran(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarShareTran(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the params passed to addView give the full width and
        // wrapped height.
        View barShareTranView = LayoutInflater.from(context).inflate(R.layout.bar_share_tran, null);
        tranRow = (RelativeLayout) barShareTranView.findViewById(R.id.l_share_left_main);
        tranLabel = (TextView) barShareTranView.findViewById(R.id.l_share_label);
        tranRightRow = (RelativeLayout) barShareTranView.findViewById(R.id.l_user_main);
        addView(barShareTranView, params);
    }

    public final void setLeftClickListener(View.OnClickListener listener) {
        tranRow.setOnClickListener(listener);
    }

    public final void setRightClickListener(View.OnClickListener listener) {
        tranRightRow.setOnClickListener(listener);
    }

    public final void setLabel(String label) {
        // The empty-string concatenation turns null into the text "null", so a null label never
        // reaches setText as null.
        tranLabel.setText("" + label);
    }

    public final void setDefaultLabel() {
        // Restores the fixed resource text, for example after setLabel showed a custom value.
        tranLabel.setText(R.string.share_tran_default_label);
    }

}
