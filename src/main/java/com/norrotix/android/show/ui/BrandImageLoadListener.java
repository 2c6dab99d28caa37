/*
 * Carries image loader events for one brand photo over to the UI. Each of the four callbacks posts
 * a matching runnable to the activity's handler, handing it the same image view, circular progress
 * bar and failure text. The views therefore change on the handler's thread rather than inside the
 * loader callback.
 */
package com.norrotix.android.show.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norrotix.android.show.widget.CircularSeekBar;

final class BrandImageLoadListener implements ImageLoadingListener {
    final UserInfoBrandActivity activity;
    private final ImageView imageView;
    private final CircularSeekBar progressBar;
    private final TextView failedView;

    BrandImageLoadListener(UserInfoBrandActivity userInfoBrandActivity, ImageView imageView, CircularSeekBar circularSeekBar, TextView textView) {
        this.activity = userInfoBrandActivity;
        this.imageView = imageView;
        this.progressBar = circularSeekBar;
        this.failedView = textView;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        // A cancelled load ends in the same state as a failed one: the progress bar is hidden and
        // the failure text is shown.
        this.activity.handler.post(new BrandLoadCancelledRunnable(this, this.progressBar, this.failedView));
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        this.activity.handler.post(new BrandLoadCompleteRunnable(this, this.imageView, this.progressBar, this.failedView));
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.activity.handler.post(new BrandLoadFailedRunnable(this, this.progressBar, this.failedView));
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        // The started runnable also gets the image view, because it may need to hide an image that
        // has not yet been revealed.
        this.activity.handler.post(new BrandLoadStartedRunnable(this, this.imageView, this.progressBar, this.failedView));
    }
}
