/*
 * When a non-empty search key is selected, resets the title bar's search and broadcasts
 * ACTION_HOME_TO_SEARCH_EVENT with the key under "info" for any registered receiver. A null or
 * empty key is ignored.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.norrotix.android.show.widget.OnTextSelectedListener;

final class HomeSearchBroadcastListener implements OnTextSelectedListener {
    final HomeActivity activity;

    HomeSearchBroadcastListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextSelected(String key) {
        boolean result = !TextUtils.isEmpty(key);
        if (result) {
            activity.titleBar.resetSearch();
            Intent intent = new Intent("com.norrotix.android.show.ACTION_HOME_TO_SEARCH_EVENT");
            intent.putExtra("info", key);
            activity.sendBroadcast(intent);
        }
    }
}
