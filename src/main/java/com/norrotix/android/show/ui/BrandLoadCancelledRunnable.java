/*
 * Run on the handler after an image load is cancelled. It removes the progress bar from the layout
 * and shows the failure text.
 */
package com.norrotix.android.show.ui;

import android.widget.TextView;

import com.norrotix.android.show.widget.CircularSeekBar;

final class BrandLoadCancelledRunnable implements Runnable {
    final BrandImageLoadListener loadListener;
    private final CircularSeekBar progressBar;
    private final TextView failedView;

    BrandLoadCancelledRunnable(BrandImageLoadListener brandImageLoadListener, CircularSeekBar circularSeekBar, TextView textView) {
        this.loadListener = brandImageLoadListener;
        this.progressBar = circularSeekBar;
        this.failedView = textView;
    }

    @Override
    public final void run() {
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.progressBar.setVisibility(8);
        this.failedView.setVisibility(0);
    }
}
