package com.norrotix.android.show.ui;

import android.view.View;

final class OrderBuyCalcClickListener implements View.OnClickListener
{
    final OrderBuyActivity activity;

    OrderBuyCalcClickListener(OrderBuyActivity paramActivity)
    {
        this.activity = paramActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        // Each click calls submitOrder directly, with no checks in this listener.
        this.activity.submitOrder();
    }
}
