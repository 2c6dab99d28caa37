/*
 * Listener that, on completion, starts ShareService with a ShareType under the data extra, built
 * from the activity's pendingChoice and the fixed values 0 and 2. Only onComplete is overridden
 * here.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.other.qq.DefaultUiListener;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.service.ShareType;

final class ShareOnCompleteListener extends DefaultUiListener {
    
    final AddHpmePagerPublicActivity activity;
    
    ShareOnCompleteListener(final AddHpmePagerPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Object response) {
        Intent intent = new Intent(activity.context, ShareService.class);
        intent.putExtra(
                "data", 
                new ShareType(activity.pendingChoice, 0, 2));
        activity.startService(intent);
    }
    
}
