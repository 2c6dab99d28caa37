/*
 * Adds a photo's tags to its ImageViewTag when run, so the tag work can be posted to a handler and
 * done later instead of when the object is built.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.widget.ImageViewTag;

final class BrandImageBindRunnable implements Runnable {
    final UserInfoBrandActivity activity;
    private final ImageViewTag imageViewTag;
    private final PartShowPhoto photo;

    BrandImageBindRunnable(UserInfoBrandActivity userInfoBrandActivity, ImageViewTag imageViewTag, PartShowPhoto partShowPhoto) {
        this.activity = userInfoBrandActivity;
        this.imageViewTag = imageViewTag;
        this.photo = partShowPhoto;
    }

    @Override
    public final void run() {
        this.imageViewTag.addTags(this.photo.tags);
    }
}
