/*
 * Turns a title alignment change into an ACTION_HOME_ACTION_TITLE_SELECT broadcast whose
 * orientation extra encodes the chosen side.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.widget.OnAlignmentChangedListener;
import com.norrotix.android.show.widget.TextAlignment;

final class HomeTitleSelectListener implements OnAlignmentChangedListener {
    final HomeActivity activity;

    HomeTitleSelectListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAlignmentChanged(TextAlignment padding) {
        Intent intent = new Intent("com.norrotix.android.show.ACTION_HOME_ACTION_TITLE_SELECT");
        // LEFT maps to 1, CENTER to 2 and RIGHT to 4; any other alignment returns before sending,
        // so no broadcast goes out.
        switch (padding) {
            case LEFT:
                intent.putExtra("orientation", 1);
                break;
            case CENTER:
                intent.putExtra("orientation", 2);
                break;
            case RIGHT:
                intent.putExtra("orientation", 4);
                break;
            default:
                return;
        }
        activity.sendBroadcast(intent);
    }
}
