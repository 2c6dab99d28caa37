/*
 * Listener for a completed Qzone share started by HomeMeShareFileClickListener. It reaches the
 * activity through that listener and starts ShareService, putting a ShareType built from the
 * current user's id, 0 and 2 in the "data" extra.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;

import com.norrotix.android.show.other.qq.DefaultUiListener;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.service.ShareType;

final class HomeMeShareCompleteListener extends DefaultUiListener {
   final HomeMeShareFileClickListener clickListener;
   HomeMeShareCompleteListener(HomeMeShareFileClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public final void onComplete(Object response) {
      Intent intent = new Intent(this.clickListener.activity.context, ShareService.class);
      intent.putExtra("data", new ShareType(this.clickListener.activity.currentUser.getUserId(), 0, 2));
      this.clickListener.activity.startService(intent);
   }
}
