/*
 * Click handler that opens OrderMessageActivity with the current remark text as "info". The launch
 * goes through startIntentWithFlags with 65522, and the screen slides in from the right.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;

final class OrderBuyMessageClickListener implements View.OnClickListener
{
    final OrderBuyActivity activity;

    OrderBuyMessageClickListener(OrderBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(this.activity.context, OrderMessageActivity.class);
        intent.putExtra("info", this.activity.remarkText.getText().toString());
        this.activity.startIntentWithFlags(intent, 65522);
        this.activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}
