/*
 * Opens SearchAllActivity with the selected text as the keyword extra and a right slide-in
 * animation. Unlike HomeSearchBroadcastListener, it does not check the key, so an empty or null
 * keyword is passed on.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.R;
import com.norrotix.android.show.widget.OnTextSelectedListener;

final class HomeSearchSubmitListener implements OnTextSelectedListener {
    final HomeActivity activity;

    HomeSearchSubmitListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextSelected(String key) {
        Intent intent = new Intent(activity.context, SearchAllActivity.class);
        intent.putExtra("keyword", key);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}
