/*
 * Collects the photo files of an AddProductPublishActivity that still need uploading, compresses
 * them into the activity's pictureList and then sends message 105 to the activity's handler. Only
 * entries that are local and not yet uploaded are considered.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.bean.ViewPhotoInfo;
import com.norrotix.android.show.util.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class CollectPhotosRunnable implements Runnable {
    
    final AddProductPublishActivity activity;
    
    CollectPhotosRunnable(final AddProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<File> uploadPictures = new ArrayList<File>();
        for (ViewPhotoInfo info : activity.photoInfos) {
            if (!info.uploaded && info.local) {
                File photoFile = new File(info.path);
                if (photoFile.exists() && photoFile.isFile()) {
                    uploadPictures.add(photoFile);
                } else {
                    // A path that is missing or is not a plain file is left out of the upload, and
                    // one toast is posted per such path, so two missing photos give two toasts.
                    activity.handler.post(new PhotoErrorToastRunnable(this));
                }
            }
        }
        // pictureList is cleared before refilling, so afterwards it holds only this run's
        // compressed files, and message 105 is sent only once it is filled.
        activity.pictureList.clear();
        activity.pictureList.addAll(ImageCompressor.compressAll(uploadPictures));
        activity.handler.sendEmptyMessage(105);
    }
    
}
