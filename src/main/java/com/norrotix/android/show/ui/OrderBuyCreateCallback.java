package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.bean.ViewOrder;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

/**
 * Success callback for order creation. It parses the response's "data" object into a ViewOrder and
 * opens OrderInfoActivity with it as the "info" extra, sliding in from the right.
 */
final class OrderBuyCreateCallback implements SuccessCallback
{
    final OrderBuyActivity activity;

    OrderBuyCreateCallback(OrderBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response, String message)
    {
        ViewOrder order = JsonParser.parseOrder(response.optJSONObject("data"));
        Intent infoIntent = new Intent(this.activity.context, OrderInfoActivity.class);
        infoIntent.putExtra("info", order);
        // This activity is not finished here, so it stays under the order info screen.
        this.activity.startActivity(infoIntent);
        this.activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}
