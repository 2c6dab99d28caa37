/*
 * Closes the order buy screen by finishing its activity on any click.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class OrderBuyCloseClickListener implements View.OnClickListener
{
    final OrderBuyActivity activity;

    OrderBuyCloseClickListener(OrderBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.finish();
    }
}
