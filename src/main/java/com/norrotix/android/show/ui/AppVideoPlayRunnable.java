/*
 * Runnable that calls AppVideo.launchNextScreen when it runs, the same step AppVideoClickListener
 * takes on a tap.
 */
package com.norrotix.android.show.ui;

final class AppVideoPlayRunnable implements Runnable {
    final AppVideo video;

    AppVideoPlayRunnable(AppVideo video) {
        this.video = video;
    }

    @Override
    public final void run() {
        video.launchNextScreen();

    }

}
