/*
 * Builds a search bar from the bar_search layout: an editable query field with a magnifier icon at
 * its left, inside a row that can take a click listener. A key listener constructed with this bar
 * is attached to the field. setSearchListener stores an OnSearchListener in a package-private
 * field that same-package classes can read, and setQuery replaces the field's text.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import com.norrotix.android.show.R;
import com.norrotix.android.show.util.DensityUtil;
import com.norrotix.android.show.util.ResourceUtil;

public class BarSearch extends SlideBarLayout {
    private RelativeLayout searchRow;
    EditText searchEdit;
    /**
     * Only stored here; this class never calls it.
     */
    OnSearchListener listener;

    public BarSearch(Context context) {
        super(context);
        initView(context);
    }

    public BarSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the width and wrapped height come from the params passed
        // to addView.
        View barBuyView = LayoutInflater.from(context).inflate(R.layout.bar_search, null);
        searchEdit = (EditText) barBuyView.findViewById(R.id.ti_searchbar);
        int drawableWidth = DensityUtil.dipToPx(context, 23);
        int drawableHeight = drawableWidth;
        // setCompoundDrawables uses the drawable's preset bounds, here the 23 dp square converted
        // to pixels.
        searchEdit.setCompoundDrawables(ResourceUtil.getDrawableWithBounds(context,
                R.drawable.magnifier_dark, drawableWidth, drawableHeight), null, null, null);
        searchRow = (RelativeLayout) barBuyView.findViewById(R.id.l_searchbar_row);
        addView(barBuyView, params);
        searchEdit.setOnKeyListener(new SearchKeyListener(this));
    }

    public final void setClickListener(View.OnClickListener listener) {
        searchRow.setOnClickListener(listener);
    }

    public final void setSearchListener(OnSearchListener listener) {
        this.listener = listener;
    }

    public final void setQuery(String query) {
        // Replaces the whole current text rather than appending to it.
        searchEdit.setText(query);
    }

}
