/*
 * Run on the handler when an image finishes loading. It fades the image in the first time only,
 * then hides both the progress bar and the failure text.
 */
package com.norrotix.android.show.ui;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.widget.CircularSeekBar;

final class BrandLoadCompleteRunnable implements Runnable {
    final BrandImageLoadListener loadListener;
    private final ImageView imageView;
    private final CircularSeekBar progressBar;
    private final TextView failedView;

    BrandLoadCompleteRunnable(BrandImageLoadListener brandImageLoadListener, ImageView imageView, CircularSeekBar circularSeekBar, TextView textView) {
        this.loadListener = brandImageLoadListener;
        this.imageView = imageView;
        this.progressBar = circularSeekBar;
        this.failedView = textView;
    }

    @Override
    public final void run() {
        // The view's tag must already hold a Boolean, or the cast fails; true means the image has
        // not been revealed yet.
        if (((Boolean) this.imageView.getTag()).booleanValue()) {
            // Once the activity's context is null the fade is skipped, but the image is still made
            // visible.
            if (this.loadListener.activity.context != null) {
                this.imageView.startAnimation(AnimationUtils.loadAnimation(this.loadListener.activity.context, R.anim.photo_alpha_anim));
            }
            this.imageView.setVisibility(0);
            // Clearing the flag means a later load of this view gets no second fade, and
            // BrandLoadStartedRunnable no longer hides it.
            this.imageView.setTag(Boolean.valueOf(false));
        }
        this.progressBar.setVisibility(8);
        this.failedView.setVisibility(8);
    }
}
