/*
 * Click handler for Weibo sharing. After building a thumbnail, it starts WBShareActivity with
 * share_type 0, the user id, share_what 102, and a WebpageObject in "data". That object holds a
 * fresh GUID, the share title, description, thumbnail and URL. A missing thumbnail shows a failure
 * toast instead and keeps the share menu open.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;
import com.norrotix.android.show.R;
import com.norrotix.android.show.other.weibo.WBShareActivity;
import com.norrotix.android.show.util.ToastUtils;

final class HomeMeWeiboShareClickListener implements View.OnClickListener {
   final HomeMeActivity activity;
   HomeMeWeiboShareClickListener(HomeMeActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.createThumbnail();
      if(this.activity.thumbnail == null) {
         ToastUtils.showToast(this.activity.context, R.string.share_image_failed);
      } else {
         Intent intent = new Intent(this.activity.context, WBShareActivity.class);
         intent.putExtra("share_type", 0);
         intent.putExtra("share_id", this.activity.currentUser.getUserId());
         intent.putExtra("share_what", 102);
         WebpageObject webpage = new WebpageObject();
         webpage.identify = Utility.generateGUID();
         webpage.title = this.activity.shareTitle;
         webpage.description = this.activity.shareDesc;
         webpage.setThumbImage(this.activity.thumbnail);
         webpage.actionUrl = this.activity.shareUrl;
         intent.putExtra("data", webpage);
         // This activity starts WBShareActivity itself, while the transition is set on the parent,
         // which must be a HomeActivity for the cast to succeed.
         this.activity.startActivity(intent);
         ((HomeActivity)this.activity.getParent()).overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_remain);
         this.activity.dismissShareMenu();
      }

   }
}
