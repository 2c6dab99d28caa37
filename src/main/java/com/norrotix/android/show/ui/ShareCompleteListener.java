/*
 * When the share dialog reports completion, starts ShareService with a ShareType built from the
 * shown user's id and two fixed codes.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.other.qq.DefaultUiListener;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.service.ShareType;

final class ShareCompleteListener extends DefaultUiListener {
    final UserInfoImageShareClickListener listener;

    ShareCompleteListener(UserInfoImageShareClickListener userInfoImageShareClickListener) {
        this.listener = userInfoImageShareClickListener;
    }

    @Override
    public final void onComplete(Object result) {
        // The activity is reached through the click listener that created this callback, so its
        // userInfo must still be set.
        Intent intent = new Intent(this.listener.activity.context, ShareService.class);
        intent.putExtra("data", new ShareType(this.listener.activity.userInfo.id, 3, 2));
        this.listener.activity.startService(intent);
    }
}
