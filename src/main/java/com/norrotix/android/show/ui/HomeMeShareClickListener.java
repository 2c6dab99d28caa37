/*
 * Click handler that creates the thumbnail, then passes the share URL, title, description,
 * thumbnail, the flag false, 0 and the user id to WeChatHelper.shareWebpage and closes the share
 * menu. A null thumbnail gives a failure toast instead, and the menu stays open.
 */
package com.norrotix.android.show.ui;

import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.ToastUtils;

final class HomeMeShareClickListener implements View.OnClickListener {
   final HomeMeActivity activity;
   HomeMeShareClickListener(HomeMeActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.createThumbnail();
      if(this.activity.thumbnail == null) {
         ToastUtils.showToast(this.activity.context, R.string.share_image_failed);
      } else {
         WeChatHelper.getInstance();
         WeChatHelper.shareWebpage(this.activity.context, this.activity.shareUrl, this.activity.shareTitle, this.activity.shareDesc, this.activity.thumbnail, false, 0, this.activity.currentUser.getUserId());
         this.activity.dismissShareMenu();
      }

   }
}
