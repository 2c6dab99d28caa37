package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Click handler that forwards to access$4300, with no checks of its own.
 */
final class OrderBuyAccessClickListener
        implements View.OnClickListener
{
    final OrderBuyActivity activity;

    OrderBuyAccessClickListener(OrderBuyActivity paramActivity)
    {
        this.activity = paramActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        OrderBuyActivity.access$4300(this.activity);
    }
}
