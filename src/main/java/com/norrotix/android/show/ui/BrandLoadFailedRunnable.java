/*
 * Run on the handler when an image load fails. It hides the progress bar (GONE) and shows the
 * failure text, and leaves the image view as the started step left it.
 */
package com.norrotix.android.show.ui;

import android.widget.TextView;

import com.norrotix.android.show.widget.CircularSeekBar;

final class BrandLoadFailedRunnable implements Runnable {
    final BrandImageLoadListener loadListener;
    private final CircularSeekBar progressBar;
    private final TextView failedView;

    BrandLoadFailedRunnable(BrandImageLoadListener brandImageLoadListener, CircularSeekBar circularSeekBar, TextView textView) {
        this.loadListener = brandImageLoadListener;
        this.progressBar = circularSeekBar;
        this.failedView = textView;
    }

    @Override
    public final void run() {
        this.progressBar.setVisibility(8);
        this.failedView.setVisibility(0);
    }
}
