/*
 * Click handler that passes any tap on its view to AppVideo.launchNextScreen; the clicked view
 * itself is not used.
 */
package com.norrotix.android.show.ui;

import android.view.View;

final class AppVideoClickListener implements View.OnClickListener {
    final AppVideo video;

    AppVideoClickListener(AppVideo video) {
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        video.launchNextScreen();
    }

}
