/*
 * Qzone completion listener created by HomeEventsFileShareListener. On completion it starts
 * ShareService with a ShareType built from the activity's shareId and the values 7 and 2.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.other.qq.DefaultUiListener;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.service.ShareType;

final class HomeEventsShareCompleteListener extends DefaultUiListener {
    /**
     * This field holds the file-share listener, not an activity; its own activity field leads to
     * HomeEventsActivity.
     */
    final HomeEventsFileShareListener activity;

    HomeEventsShareCompleteListener(HomeEventsFileShareListener activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Object response) {
        Intent intent = new Intent(activity.activity.context, ShareService.class);
        intent.putExtra("data", new ShareType(activity.activity.shareId, 7, 2));
        activity.activity.startService(intent);
    }
}
