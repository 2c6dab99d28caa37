/*
 * Reacts to a change among BuyListActivity's three sort radio buttons. The checked button gets the
 * default text color, the other two get the accent color, the activity's sortOrder string is set
 * and reset is called. The activity fields are written directly before reset, so reset sees the
 * new order.
 */
package com.norrotix.android.show.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norrotix.android.show.R;

final class BuyListSortListener implements RadioGroup.OnCheckedChangeListener {
    final BuyListActivity activity;

    BuyListSortListener(BuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton btn = (RadioButton) activity.findViewById(checkedId);
        btn.setTextColor(activity.defaultTextColor);
        // Example: checking buy_sort_second recolors firstTab and thirdTab and sets sortOrder to
        // "sales". An id outside the three cases only recolors the checked button, leaving
        // sortOrder unchanged and skipping reset.
        switch (checkedId) {
            case R.id.buy_sort_first:
                activity.secondTab.setTextColor(activity.accentTextColor);
                activity.thirdTab.setTextColor(activity.accentTextColor);
                activity.sortOrder = "hot";
                activity.reset();
                break;
            case R.id.buy_sort_second:
                activity.firstTab.setTextColor(activity.accentTextColor);
                activity.thirdTab.setTextColor(activity.accentTextColor);
                activity.sortOrder = "sales";
                activity.reset();
                break;
            case R.id.buy_sort_third:
                activity.firstTab.setTextColor(activity.accentTextColor);
                activity.secondTab.setTextColor(activity.accentTextColor);
                activity.sortOrder = "time";
                activity.reset();
                break;
        }
    }
}
