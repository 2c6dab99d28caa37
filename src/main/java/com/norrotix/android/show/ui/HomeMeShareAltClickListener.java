/*
 * Click handler that builds a thumbnail and shares the user's page through
 * WeChatHelper.shareWebpage with the flag true. It differs from HomeMeShareClickListener only in
 * that flag. If no thumbnail is made, it shows a failure toast and leaves the share menu open.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.ToastUtils;

final class HomeMeShareAltClickListener implements View.OnClickListener {
   final HomeMeActivity activity;
   HomeMeShareAltClickListener(HomeMeActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.createThumbnail();
      if(this.activity.thumbnail == null) {
         ToastUtils.showToast(this.activity.context, R.string.share_image_failed);
      } else {
         WeChatHelper.getInstance();
         WeChatHelper.shareWebpage(this.activity.context, this.activity.shareUrl, this.activity.shareTitle, this.activity.shareDesc, this.activity.thumbnail, true, 0, this.activity.currentUser.getUserId());
         this.activity.dismissShareMenu();
      }

   }
}
