/*
 * Click handler that writes the thumbnail to a file and shares it to Qzone through a new
 * QqShareHelper. It passes the file's absolute path as the only list entry, with the share title,
 * description, URL and default text, and a HomeMeShareCompleteListener receives the result. If no
 * file is made, a toast appears and the menu stays open.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.view.View;

import com.norrotix.android.show.R;
import com.norrotix.android.show.other.qq.QqShareHelper;
import com.norrotix.android.show.util.ToastUtils;

import java.util.ArrayList;

final class HomeMeShareFileClickListener implements View.OnClickListener {
   final HomeMeActivity activity;
   HomeMeShareFileClickListener(HomeMeActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.createThumbnailFile();
      if(this.activity.thumbnailFile == null) {
         ToastUtils.showToast(this.activity.context, R.string.share_file_failed);
      } else {
         ArrayList list = new ArrayList();
         list.add(this.activity.thumbnailFile.getAbsolutePath());
         QqShareHelper shareHelper = new QqShareHelper();
         shareHelper.init(this.activity.context);
         // The activity's context must be an Activity here, or the cast throws ClassCastException.
         shareHelper.shareToQzone((Activity)this.activity.context, this.activity.shareTitle, this.activity.shareDesc, this.activity.shareUrl, list, this.activity.defaultShareText, new HomeMeShareCompleteListener(this));
         this.activity.dismissShareMenu();
      }

   }
}
