/*
 * Run on the handler when an image load begins. It shows the progress bar and hides the failure
 * text.
 */
package com.norrotix.android.show.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.norrotix.android.show.widget.CircularSeekBar;

final class BrandLoadStartedRunnable implements Runnable {
    final BrandImageLoadListener loadListener;
    private final ImageView imageView;
    private final CircularSeekBar progressBar;
    private final TextView failedView;

    BrandLoadStartedRunnable(BrandImageLoadListener brandImageLoadListener, ImageView imageView, CircularSeekBar circularSeekBar, TextView textView) {
        this.loadListener = brandImageLoadListener;
        this.imageView = imageView;
        this.progressBar = circularSeekBar;
        this.failedView = textView;
    }

    @Override
    public final void run() {
        // Only an image that has not been revealed (tag true) is hidden. After
        // BrandLoadCompleteRunnable sets the tag to false, a reload keeps the old image visible.
        if (((Boolean) this.imageView.getTag()).booleanValue()) {
            this.imageView.setVisibility(4);
        }
        this.progressBar.setVisibility(0);
        // INVISIBLE (4) rather than GONE (8) keeps the failure text's space in the layout while
        // loading.
        this.failedView.setVisibility(4);
    }
}
