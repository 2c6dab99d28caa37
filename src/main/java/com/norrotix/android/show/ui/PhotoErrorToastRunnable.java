/*
 * Runnable that CollectPhotosRunnable posts to the handler for each missing photo file; it shows
 * the image-not-exist toast using the context of its owner's activity.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.R;
import com.norrotix.android.show.util.ToastUtils;

final class PhotoErrorToastRunnable implements Runnable {
    
    final CollectPhotosRunnable owner;
    
    PhotoErrorToastRunnable(final CollectPhotosRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ToastUtils.showToast(owner.activity.context, R.string.err_photo_image_not_exist);
    }
    
}
