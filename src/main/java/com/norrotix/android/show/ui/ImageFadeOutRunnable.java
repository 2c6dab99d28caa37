/*
 * Ends an image load in the product pager: it fades in the image if it is still marked as pending,
 * then hides the progress bar and the loading label. The image's tag acts as a one-shot flag
 * shared with whoever sets it. A true tag means the reveal is still due, and this runnable clears
 * it to false so a later run does not replay the fade.
 */
package com.norrotix.android.show.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.widget.CircularSeekBar;

/**
 * 图片加载完成后 
 *  隐藏进度条和加载文字、显示图片
 */
final class ImageFadeOutRunnable implements Runnable {
    final ProductInfoImageListener owner;
    private final ImageView image;
    private final CircularSeekBar bar;
    private final TextView label;

    ImageFadeOutRunnable(ProductInfoImageListener owner, ImageView image, CircularSeekBar bar,
                         TextView label) {
        this.owner = owner;
        this.image = image;
        this.bar = bar;
        this.label = label;
    }

    @Override
    public void run() {
        // The tag must hold a Boolean: a null tag throws NullPointerException on unboxing, and any
        // other type throws ClassCastException.
        if ((Boolean) image.getTag()) {
            // The animation is skipped when there is no context, but the image is still made
            // visible.
            if (owner.activity.context != null)
                image.startAnimation(AnimationUtils.loadAnimation(owner.activity.context,
                        R.anim.fade_in));
            image.setVisibility(View.VISIBLE);
            // Setting false here makes a second run skip the fade and only hide the bar and label.
            image.setTag(false);
        }
        // The bar and label are hidden whether or not the image was revealed.
        bar.setVisibility(View.GONE);
        label.setVisibility(View.GONE);
    }
}
