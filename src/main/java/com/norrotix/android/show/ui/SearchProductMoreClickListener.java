/*
 * Opens SearchMoreActivity to list more product results for the current keyword. It passes the
 * PRODUCT selection and the keyword as extras and slides the new screen in from the right.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.ProductSelection;

final class SearchProductMoreClickListener implements View.OnClickListener {
    final SearchAllActivity activity;

    SearchProductMoreClickListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, SearchMoreActivity.class);
        intent.putExtra("search_what", ProductSelection.PRODUCT);
        intent.putExtra("keyword", activity.keyword);
        activity.startIntent(intent);
        activity.overridePendingTransition(R.anim.ui_in_right2left, R.anim.ui_out_left2right);
    }
}
