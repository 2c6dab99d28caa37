package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Click handler whose only action is to call submitOrder on the order buy activity.
 */
final class OrderBuySubmitOrderClickListener implements View.OnClickListener
{
    final OrderBuyActivity activity;

    OrderBuySubmitOrderClickListener(OrderBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.submitOrder();
    }
}
