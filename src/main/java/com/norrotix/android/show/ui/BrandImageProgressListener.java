/*
 * Passes download progress for one image straight to a CircularSeekBar, with the bytes loaded so
 * far and the total unchanged. Unlike the load listener, it does not post to a handler, so
 * setProgress runs on the loader's callback thread.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.norrotix.android.show.widget.CircularSeekBar;

final class BrandImageProgressListener implements ImageLoadingProgressListener {
    final UserInfoBrandActivity activity;
    private final CircularSeekBar progressBar;

    BrandImageProgressListener(UserInfoBrandActivity userInfoBrandActivity, CircularSeekBar circularSeekBar) {
        this.activity = userInfoBrandActivity;
        this.progressBar = circularSeekBar;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
        this.progressBar.setProgress(current, total);
    }
}
