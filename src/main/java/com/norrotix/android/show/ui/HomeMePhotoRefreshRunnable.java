/*
 * Runnable posted to HomeMeActivity's handler after a photo upload. It reaches the activity
 * through the upload callback: type 101 reloads the avatar, and any other type reloads the cover.
 */
package com.norrotix.android.show.ui;

final class HomeMePhotoRefreshRunnable implements Runnable {
   final HomeMePhotoUploadCallback photoCallback;
   private final int photoType;
   HomeMePhotoRefreshRunnable(HomeMePhotoUploadCallback photoCallback, int photoType) {
      this.photoCallback = photoCallback;
      this.photoType = photoType;
   }

   public final void run() {
      if(this.photoType == 101) {
         this.photoCallback.activity.loadAvatar();
      } else {
         this.photoCallback.activity.loadCover();
      }

   }
}
