package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;

/**
 * Click handler that opens OrderPeopleActivity pre-filled with the current name, phone and address
 * text.
 */
final class OrderBuyPeopleClickListener implements View.OnClickListener
{
    final OrderBuyActivity activity;

    OrderBuyPeopleClickListener(OrderBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(this.activity.context, OrderPeopleActivity.class);
        intent.putExtra("name", this.activity.nameText.getText().toString());
        intent.putExtra("phone", this.activity.phoneText.getText().toString());
        intent.putExtra("address", this.activity.addressText.getText().toString());
        // Launched with 65521, a different value from the 65522 used for the remark screen, and
        // slid in from the right.
        this.activity.startIntentWithFlags(intent, 65521);
        this.activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}
