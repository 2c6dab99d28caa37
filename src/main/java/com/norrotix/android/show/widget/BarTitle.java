/*
 * Inflates the bar_title layout to fill this view in both directions and exposes its title row for
 * clicks and its label for text, set from a string or a string resource id.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.norrotix.android.show.R;

public class BarTitle extends SlideBarLayout {
    private RelativeLayout titleRow;
    private TextView titleLabel;

    public BarTitle(Context context) {
        super(context);
        initView(context);
    }

    public BarTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        View barTitleView = LayoutInflater.from(context).inflate(R.layout.bar_title, null);
        titleRow = (RelativeLayout) barTitleView.findViewById(R.id.l_title_main);
        titleLabel = (TextView) barTitleView.findViewById(R.id.l_title_label);
        addView(barTitleView, params);
    }

    public final void setClickListener(View.OnClickListener listener) {
        titleRow.setOnClickListener(listener);
    }

    public final void setTitle(String title) {
        // Concatenating with an empty string makes a null title display as the text "null".
        titleLabel.setText("" + title);
    }

    public final void setTitleRes(int res) {
        // Takes a string resource id instead of a literal string.
        titleLabel.setText(res);
    }

}
