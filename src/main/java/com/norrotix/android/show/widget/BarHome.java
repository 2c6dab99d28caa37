/*
 * Builds a top bar from the bar_home layout and switches which of its rows, inputs and title show
 * according to a TitleType mode. initView inflates the layout and caches its views. It gives both
 * search inputs a magnifier icon and attaches key, click and checked-change listener objects, each
 * constructed with this bar. selectTab maps a tab index to a mode, and setTitleMode applies that
 * mode's visibility set and records the mode so that a repeat call is skipped. Entering the
 * event-show mode restores the checked alignment box and clears the search; entering the
 * event-search mode focuses the search input and raises the keyboard.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.norrotix.android.show.R;
import com.norrotix.android.show.util.DensityUtil;
import com.norrotix.android.show.util.KeyboardUtils;
import com.norrotix.android.show.util.ResourceUtil;

public class BarHome extends SlideBarLayout {
    TypeEditTextLTXH homeInput;
    TypeEditTextLTXH searchInput;
    /**
     * Set by setTitleListener, and changeListener below by setChangeListener. This class only
     * stores them; being package-private, they are readable by the same-package listener objects
     * that initView constructs with this bar.
     */
    OnTextSelectedListener clickListener;
    OnTextSelectedListener changeListener;
    CheckBox checkLeft;
    CheckBox checkCenter;
    CheckBox checkRight;
    /**
     * Stored by setTabListener and, like the text listeners above, never invoked from within this
     * class.
     */
    OnAlignmentChangedListener tabListener;
    int textColor = Color.parseColor("#FFFFFF");
    int accentColor = Color.parseColor("#03c4c9");
    private RelativeLayout searchRow;
    private RelativeLayout eventRow;
    private RelativeLayout searchCancelRow;
    private RelativeLayout shareRow;
    private RelativeLayout meFooter;
    private RelativeLayout optionLeft;
    private RelativeLayout optionCenter;
    private RelativeLayout optionRight;
    private TypeTextViewLTXH titleText;
    /**
     * Starts null, so the first setTitleMode call with any non-null mode always applies its
     * visibility set, while a null argument is skipped as long as this is still null.
     */
    private TitleType titleMode = null;
    private FrameLayout contentFrame;
    private FrameLayout meFrame;
    private LinearLayout eventContainer;

    /**
     * The alignment restored on entering TITLE_EVENT_SHOW when neither the left nor the center box
     * is checked. It starts at LEFT to match the left box being checked in initView, and within
     * this class only setTitleMode writes it.
     */
    private com.norrotix.android.show.widget.TextAlignment alignment = com.norrotix.android.show.widget.TextAlignment.LEFT;

    public BarHome(Context context) {
        super(context);
        initView(context);
    }

    public BarHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarHome(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the root layout attributes from the XML are not applied;
        // the params above supply full width and wrapped height when the view is added.
        View barHomeView = LayoutInflater.from(context).inflate(R.layout.bar_home, null);

        contentFrame = (FrameLayout) barHomeView.findViewById(R.id.l_show_holder);

        searchRow = (RelativeLayout) barHomeView.findViewById(R.id.l_buy_main);
        eventRow = (RelativeLayout) barHomeView.findViewById(R.id.l_event_main);

        homeInput = (TypeEditTextLTXH) barHomeView.findViewById(R.id.ti_home);
        searchInput = (TypeEditTextLTXH) barHomeView.findViewById(R.id.ti_search);

        // One 23 dp square size, converted to pixels for this display, serves every magnifier
        // icon; setCompoundDrawables draws a drawable at its preset bounds rather than its
        // intrinsic size.
        int drawableWidth = DensityUtil.dipToPx(context, 23);
        int drawableHeight = drawableWidth;
        // Each input gets two separately built drawables: one through its own setDrawable and one
        // as its left compound drawable.
        homeInput.setDrawable(ResourceUtil.getDrawableWithBounds(
                context, R.drawable.magnifier_dark, drawableWidth, drawableHeight));
        homeInput.setCompoundDrawables(
                ResourceUtil.getDrawableWithBounds(context,
                        R.drawable.magnifier_dark, drawableWidth, drawableHeight),
                null, null, null);
        searchInput.setDrawable(ResourceUtil.getDrawableWithBounds(
                context, R.drawable.magnifier_dark, drawableWidth, drawableHeight));
        searchInput.setCompoundDrawables(
                ResourceUtil.getDrawableWithBounds(context,
                        R.drawable.magnifier_dark, drawableWidth, drawableHeight),
                null, null, null);

        titleText = (TypeTextViewLTXH) barHomeView.findViewById(R.id.l_bar_title_text);

        eventContainer = (LinearLayout) barHomeView.findViewById(R.id.l_bar_options);
        optionLeft = (RelativeLayout) barHomeView.findViewById(R.id.l_bar_option_left);
        checkLeft = (CheckBox) barHomeView.findViewById(R.id.cb_bar_option_left);
        optionCenter = (RelativeLayout) barHomeView.findViewById(R.id.l_bar_option_center);
        checkCenter = (CheckBox) barHomeView.findViewById(R.id.cb_bar_option_center);
        optionRight = (RelativeLayout) barHomeView.findViewById(R.id.l_bar_option_right);
        checkRight = (CheckBox) barHomeView.findViewById(R.id.cb_bar_option_right);

        searchCancelRow = (RelativeLayout) barHomeView.findViewById(R.id.l_news_main);
        meFrame = (FrameLayout) barHomeView.findViewById(R.id.l_user_holder);
        shareRow = (RelativeLayout) barHomeView.findViewById(R.id.l_user_main);
        meFooter = (RelativeLayout) barHomeView.findViewById(R.id.l_user_footer);

        addView(barHomeView, params);

        // Checked before any checked-change listener is attached below, so this initial state does
        // not reach BarHomeLeftCheckedListener.
        checkLeft.setChecked(true);

        homeInput.setOnKeyListener(new BarHomeKeyListener(this));

        searchInput.setOnKeyListener(new EnterKeyListener(this));

        // Each option row takes a click listener while its checkbox takes a separate
        // checked-change listener, giving the three options six listener objects in total.
        optionLeft.setOnClickListener(new BarHomeLeftClickListener(this));

        checkLeft.setOnCheckedChangeListener(new BarHomeLeftCheckedListener(this));

        optionCenter.setOnClickListener(new BarHomeCenterClickListener(this));

        checkCenter.setOnCheckedChangeListener(new BarHomeCenterCheckedListener(this));

        optionRight.setOnClickListener(new BarHomeRightClickListener(this));

        checkRight.setOnCheckedChangeListener(new BarHomeRightCheckedListener(this));
    }

    /**
     * Attaches to shareRow, which setTitleMode makes visible only in TITLE_EVENT_SHOW and
     * TITLE_EVENT_SEARCH.
     */
    public final void setShareClickListener(View.OnClickListener listener) {
        shareRow.setOnClickListener(listener);
    }

    public final void setMeClickListener(View.OnClickListener listener) {
        meFooter.setOnClickListener(listener);
    }

    /**
     * searchRow is made visible only in TITLE_EVENT_SHOW.
     */
    public final void setSearchClickListener(View.OnClickListener listener) {
        searchRow.setOnClickListener(listener);
    }

    /**
     * Attaches to searchCancelRow, which setTitleMode makes visible only in TITLE_EVENT_SEARCH.
     */
    public final void setSearchCancelClickListener(View.OnClickListener listener) {
        searchCancelRow.setOnClickListener(listener);
    }

    public final void setTitleListener(OnTextSelectedListener listener) {
        clickListener = listener;
    }

    public final void setChangeListener(OnTextSelectedListener listener) {
        changeListener = listener;
    }

    /**
     * Unchecks whichever option boxes are checked but leaves alignment untouched. For example,
     * with alignment CENTER, a later switch into TITLE_EVENT_SHOW from another mode finds left and
     * center unchecked and rechecks the center box.
     */
    public final void clearChecks() {
        if (checkLeft.isChecked())
            checkLeft.setChecked(false);
        if (checkCenter.isChecked())
            checkCenter.setChecked(false);
        if (checkRight.isChecked())
            checkRight.setChecked(false);
    }

    public final void setTabListener(OnAlignmentChangedListener listener) {
        tabListener = listener;
    }

    /**
     * Only indexes 0 to 4 change the mode: 0 home, 1 buy, 2 event show, 3 news, 4 me. Any other
     * value, such as -1 or 5, leaves the bar as it is, and TITLE_EVENT_SEARCH is reached only by
     * calling setTitleMode directly.
     */
    public final void selectTab(int tab) {
        if (tab == 0)
            setTitleMode(TitleType.TITLE_HOME);
        else if (tab == 1)
            setTitleMode(TitleType.TITLE_BUY);
        else if (tab == 2)
            setTitleMode(TitleType.TITLE_EVENT_SHOW);
        else if (tab == 3)
            setTitleMode(TitleType.TITLE_NEWS);
        else if (tab == 4)
            setTitleMode(TitleType.TITLE_ME);
    }

    /**
     * Each case below sets all eleven managed views, so no view keeps a state from the previous
     * mode. A call with the current mode does nothing, so repeated calls neither clear the search
     * text nor move the keyboard again. Once a non-null mode is set, passing null throws
     * NullPointerException at the switch.
     */
    public final void setTitleMode(TitleType mode) {
        if (titleMode != mode) {
            switch(mode) {

                case TITLE_HOME:
                    // Only the home input shows; the title is INVISIBLE, so it still reserves its
                    // space, while the rows and frames are GONE.
                    contentFrame.setVisibility(View.GONE);
                    searchRow.setVisibility(View.GONE);
                    eventRow.setVisibility(View.GONE);
                    searchCancelRow.setVisibility(View.GONE);
                    meFrame.setVisibility(View.GONE);
                    shareRow.setVisibility(View.GONE);
                    meFooter.setVisibility(View.GONE);
                    titleText.setVisibility(View.INVISIBLE);
                    homeInput.setVisibility(View.VISIBLE);
                    searchInput.setVisibility(View.INVISIBLE);
                    eventContainer.setVisibility(View.GONE);
                    break;

                case TITLE_EVENT_SHOW:
                    // The event row and cancel row are INVISIBLE rather than GONE, so they keep
                    // their layout space while the search row, share row and option container
                    // show.
                    contentFrame.setVisibility(View.VISIBLE);
                    searchRow.setVisibility(View.VISIBLE);
                    eventRow.setVisibility(View.INVISIBLE);
                    searchCancelRow.setVisibility(View.INVISIBLE);
                    meFrame.setVisibility(View.VISIBLE);
                    shareRow.setVisibility(View.VISIBLE);
                    meFooter.setVisibility(View.GONE);
                    titleText.setVisibility(View.GONE);
                    homeInput.setVisibility(View.INVISIBLE);
                    searchInput.setVisibility(View.INVISIBLE);
                    eventContainer.setVisibility(View.VISIBLE);

                    // Re-check the tab matching the stored alignment when neither left nor center is checked
                    if (!checkLeft.isChecked() &&
                            !checkCenter.isChecked()) {
                        // For example, with the right box checked and alignment LEFT, this block
                        // runs, checks the left box and unchecks the right one.
                        switch (alignment) {
                            case LEFT:
                                if (checkCenter.isChecked())
                                    checkCenter.setChecked(false);
                                if (!checkLeft.isChecked())
                                    checkLeft.setChecked(true);
                                if (checkRight.isChecked())
                                    checkRight.setChecked(false);
                                alignment = com.norrotix.android.show.widget.TextAlignment.LEFT;
                                break;

                            case CENTER:
                                if (checkLeft.isChecked())
                                    checkLeft.setChecked(false);
                                if (!checkCenter.isChecked())
                                    checkCenter.setChecked(true);
                                if (checkRight.isChecked())
                                    checkRight.setChecked(false);
                                alignment = com.norrotix.android.show.widget.TextAlignment.CENTER;
                                break;

                            case RIGHT:
                                if (checkLeft.isChecked())
                                    checkLeft.setChecked(false);
                                if (checkCenter.isChecked())
                                    checkCenter.setChecked(false);
                                if (!checkRight.isChecked())
                                    checkRight.setChecked(true);
                                alignment = com.norrotix.android.show.widget.TextAlignment.RIGHT;
                                break;
                        }
                    }
                    // Returning here from search drops any typed query and hides the keyboard,
                    // after the visibility changes above.
                    searchInput.setText("");
                    setSearchFocus(false);
                    break;

                case TITLE_EVENT_SEARCH:
                    // The search row and option container go away, while the cancel row, share row
                    // and search input become visible.
                    contentFrame.setVisibility(View.GONE);
                    searchRow.setVisibility(View.GONE);
                    eventRow.setVisibility(View.GONE);
                    searchCancelRow.setVisibility(View.VISIBLE);
                    meFrame.setVisibility(View.VISIBLE);
                    shareRow.setVisibility(View.VISIBLE);
                    meFooter.setVisibility(View.GONE);
                    titleText.setVisibility(View.GONE);
                    homeInput.setVisibility(View.INVISIBLE);
                    searchInput.setVisibility(View.VISIBLE);
                    eventContainer.setVisibility(View.GONE);
                    // Runs after the search input was made VISIBLE above, because a view that is
                    // not visible cannot take focus.
                    setSearchFocus(true);
                    break;

                // Buy and news share one layout in which, apart from the title text, every managed
                // view is INVISIBLE or GONE; the title's text comes from setTitleRes.
                case TITLE_BUY:
                case TITLE_NEWS:
                    contentFrame.setVisibility(View.GONE);
                    searchRow.setVisibility(View.GONE);
                    eventRow.setVisibility(View.GONE);
                    searchCancelRow.setVisibility(View.GONE);
                    meFrame.setVisibility(View.GONE);
                    shareRow.setVisibility(View.GONE);
                    meFooter.setVisibility(View.GONE);
                    titleText.setVisibility(View.VISIBLE);
                    homeInput.setVisibility(View.INVISIBLE);
                    searchInput.setVisibility(View.INVISIBLE);
                    eventContainer.setVisibility(View.GONE);
                    break;

                case TITLE_ME:
                    // contentFrame and searchRow are INVISIBLE rather than GONE, so they keep
                    // their space while the me frame, footer and title show.
                    contentFrame.setVisibility(View.INVISIBLE);
                    searchRow.setVisibility(View.INVISIBLE);
                    eventRow.setVisibility(View.GONE);
                    searchCancelRow.setVisibility(View.GONE);
                    meFrame.setVisibility(View.VISIBLE);
                    shareRow.setVisibility(View.GONE);
                    meFooter.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.VISIBLE);
                    homeInput.setVisibility(View.INVISIBLE);
                    searchInput.setVisibility(View.INVISIBLE);
                    eventContainer.setVisibility(View.GONE);
            }
            // Recorded only after the views have changed, and only when the mode differed.
            titleMode = mode;
        }
    }

    /**
     * When requested is true, this makes the search input focusable in both touch and non-touch
     * modes, focuses it and shows the keyboard through KeyboardUtils. When false, it only hides
     * the keyboard and leaves focus where it is.
     */
    private void setSearchFocus(boolean requested) {
        if (requested) {
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);
            searchInput.requestFocus();
            KeyboardUtils.showKeyboard(searchInput);
        } else  {
            KeyboardUtils.hideKeyboard(searchInput);
        }
    }

    // 活动搜索提交后清空输入框
    public final void resetSearch() {
        // Focus and keyboard are left as they are; dismissSearch hides the keyboard separately.
        searchInput.setText("");
    }

    // 收起活动搜索的键盘
    public final void dismissSearch() {
        setSearchFocus(false);
    }

    // 首页搜索提交后收起键盘
    public final void closeSearchView(TypeEditTextLTXH input) {
        // Unlike setSearchFocus(false), this also clears focus from the given input before hiding
        // the keyboard, and it accepts any input, not only the two held here.
        input.clearFocus();
        KeyboardUtils.hideKeyboard(input);
    }

    public final void setTitleRes(int res) {
        // Takes a string resource id; the text shows only in modes where titleText is VISIBLE,
        // namely buy, news and me.
        titleText.setText(res);
    }

}
