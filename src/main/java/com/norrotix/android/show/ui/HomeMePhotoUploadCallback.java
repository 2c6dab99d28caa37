/*
 * Success callback for a photo upload on HomeMeActivity. It reads url, width and height from the
 * response's "data" object and writes them into the current user's avatar or cover, depending on
 * photoType. It then saves the user and posts a refresh runnable to the activity's handler, so the
 * matching image reloads there.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.BasePhoto;
import com.norrotix.android.show.util.SuccessCallback;

import org.json.JSONObject;

final class HomeMePhotoUploadCallback implements SuccessCallback {
   final HomeMeActivity activity;
   private final int photoType;
   HomeMePhotoUploadCallback(HomeMeActivity activity, int photoType) {
      this.activity = activity;
      this.photoType = photoType;
   }

   public final void onSuccess(JSONObject json, String text) {
      JSONObject data = json.optJSONObject("data");
      // With no "data" object nothing changes: the user is not saved and no refresh is posted.
      if(data != null) {
         BasePhoto photo = new BasePhoto();
         photo.url = data.optString("url");
         photo.width = data.optInt("width");
         photo.height = data.optInt("height");
         // 101 updates the avatar, any other type the cover
         if(this.photoType == 101) {
            this.activity.currentUser.getInfo().avatar.url = photo.url;
            this.activity.currentUser.getInfo().avatar.width = photo.width;
            this.activity.currentUser.getInfo().avatar.height = photo.height;
         } else {
            this.activity.currentUser.getInfo().cover.url = photo.url;
            this.activity.currentUser.getInfo().cover.width = photo.width;
            this.activity.currentUser.getInfo().cover.height = photo.height;
         }

         ((AppContext)this.activity.getApplication()).saveCurrentUser();
         // This is posted only after the user has been updated and saved, and it carries the same
         // photoType so the same image is reloaded.
         this.activity.handler.post(new HomeMePhotoRefreshRunnable(this, photoType));
      }

   }
}
