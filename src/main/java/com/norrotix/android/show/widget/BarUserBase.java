/*
 * Builds a bar from the bar_user_base layout with a clickable name row and a content area that
 * shows either a detail text or an avatar image. setContentType picks which of the two is visible
 * and sets the text colour. setDetailColor can recolour the text afterwards, and setContentVisible
 * shows or hides the whole content area without changing that choice. The content area takes its
 * own click listener, separate from the name row's.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.norrotix.android.show.R;

public class BarUserBase extends SlideBarLayout {
    private TextView nameText;
    private TextView detailText;
    private RelativeLayout contentRow;
    private RelativeLayout rowLayout;
    private ImageView avatarImage;

    public BarUserBase(Context context) {
        super(context);
        initView(context);
    }

    public BarUserBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarUserBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Inflated without a parent, so the full-width, full-height params given to addView decide
        // its size.
        View barPublishView = LayoutInflater.from(context).inflate(R.layout.bar_user_base, null);
        rowLayout = (RelativeLayout) barPublishView.findViewById(R.id.l_title_main);
        nameText = (TextView) barPublishView.findViewById(R.id.l_title_label);
        contentRow = (RelativeLayout) barPublishView.findViewById(R.id.l_bar_option_right);
        detailText = (TextView) barPublishView.findViewById(R.id.bar_publish_picture_label);
        avatarImage = (ImageView) barPublishView.findViewById(R.id.bar_publish_avatar);
        addView(barPublishView, params);
    }

    public final void setClickListener(View.OnClickListener listener) {
        rowLayout.setOnClickListener(listener);
    }

    public final void setName(String name) {
        // A null name is shown as the text "null" because of the empty-string concatenation.
        nameText.setText("" + name);
    }

    public final void setNameRes(int res) {
        nameText.setText(res);
    }

    /**
     * Every type other than NONE makes the row visible and picks text or image. NONE only hides
     * the row and leaves the text and image visibility from the previous call. A null type throws
     * NullPointerException at the switch.
     */
    public final void setContentType(ItemType type) {
        switch (type) {
            case NONE:
                contentRow.setVisibility(View.INVISIBLE);
                break;

            // The colour values here and under TEXT_VIEW_BLUE match those setDetailColor uses for
            // BLACK and BLUE.
            case TEXT_VIEW_BLACK:
                contentRow.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.VISIBLE);
                detailText.setTextColor(Color.parseColor("#333333"));
                avatarImage.setVisibility(View.INVISIBLE);
                break;


            // This hint colour has no counterpart in setDetailColor, so only this method sets it.
            case TEXT_VIEW_HINT:
                contentRow.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.VISIBLE);
                detailText.setTextColor(Color.parseColor("#DCDCDC"));
                avatarImage.setVisibility(View.INVISIBLE);
                break;

            case TEXT_VIEW_BLUE:
                contentRow.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.VISIBLE);
                detailText.setTextColor(Color.parseColor("#03C4C9"));
                avatarImage.setVisibility(View.INVISIBLE);
                break;

            // The detail text is only made INVISIBLE and keeps its last colour and text for a
            // later switch back to a text type.
            case IMAGE_VIEW:
                contentRow.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.INVISIBLE);
                avatarImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void setDetail(String detail) {
        // Unlike setName, the value is passed through unchanged, so no "null" text is produced
        // here.
        detailText.setText(detail);
    }

    /**
     * Only BLACK and BLUE change the colour. Null or any other value leaves the current colour in
     * place, such as the hint colour from TEXT_VIEW_HINT.
     */
    public final void setDetailColor(TextColor color) {
        if (color == TextColor.BLACK)
            detailText.setTextColor(Color.parseColor("#333333"));
        else if (color == TextColor.BLUE)
            detailText.setTextColor(Color.parseColor("#03c4c9"));
    }

    public final void setContentClickListener(View.OnClickListener listener) {
        contentRow.setOnClickListener(listener);
    }

    /**
     * Hiding uses INVISIBLE, so the content area keeps its space; whether text or image shows
     * inside it stays as setContentType left it.
     */
    public final void setContentVisible(boolean visible) {
        if (visible)
            contentRow.setVisibility(View.VISIBLE);
        else
            contentRow.setVisibility(View.INVISIBLE);
    }

}
