package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Minus button: lowers the count by one, with no checks of its own.
 */
final class OrderBuyMinusClickListener
        implements View.OnClickListener
{
    final OrderBuyActivity activity;

    OrderBuyMinusClickListener(OrderBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.decreaseCount();
    }
}
