/*
 * Click listener that opens SetProductListActivity for the current user's id with flag_add set to
 * true. It starts the screen through the activity's startIntentWithFlags with 102 and then applies
 * the bottom push-in and push-out animation.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;

final class ProductListClickListener implements View.OnClickListener {
    
    final AddProductPublishActivity activity;
    
    ProductListClickListener(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(activity.context, SetProductListActivity.class);
        intent.putExtra("id", activity.currentUser.getUserId());
        intent.putExtra("flag_add", true);
        activity.startIntentWithFlags(intent, 102);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }
    
}
