/*
 * Connects the plus button to its OrderBuyActivity; any limit on the count is left to
 * increaseCount.
 */
package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Every click calls increaseCount; nothing else happens here.
 */
final class OrderBuyPlusClickListener
        implements View.OnClickListener
{
    final OrderBuyActivity activity;

    OrderBuyPlusClickListener(OrderBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.increaseCount();
    }
}
