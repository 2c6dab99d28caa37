package com.norrotix.android.show.ui;

import android.view.View;

/**
 * Every click calls getTypeOrdinals; nothing else happens here.
 */
final class OrderBuyDismissClickListener
        implements View.OnClickListener
{
    final OrderBuyActivity activity;

    OrderBuyDismissClickListener(OrderBuyActivity paramActivity)
    {
        this.activity = paramActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.activity.getTypeOrdinals();
    }
}
