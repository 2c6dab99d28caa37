package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;

final class OrderBuyPeopleClickListener implements View.OnClickListener
{
    final OrderBuyActivity activity;

    OrderBuyPeopleClickListener(OrderBuyActivity paramActivity)
    {
        this.activity = paramActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent(this.activity.context, OrderPeopleActivity.class);
        // The current name, phone and address texts are passed, so the contact screen opens with
        // them. 65521 goes to startIntentWithFlags.
        localIntent.putExtra("name", this.activity.nameText.getText().toString());
        localIntent.putExtra("phone", this.activity.phoneText.getText().toString());
        localIntent.putExtra("address", this.activity.addressText.getText().toString());
        this.activity.startIntentWithFlags(localIntent, 65521);
        this.activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}
