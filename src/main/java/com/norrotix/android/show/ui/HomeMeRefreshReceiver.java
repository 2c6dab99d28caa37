/*
 * Receiver for HomeMeActivity with two actions. The refresh action reloads user info, first
 * scrolling to the top when the "scroll" extra is true and a scroll view exists. The message
 * action updates the badge.
 */
package com.norrotix.android.show.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HomeMeRefreshReceiver extends BroadcastReceiver {
   final HomeMeActivity activity;
   private HomeMeRefreshReceiver(HomeMeActivity activity) {
      this.activity = activity;
   }

   /**
    * The one-argument constructor is private, so code outside this class builds the receiver
    * through this one; the byte is ignored.
    */
   HomeMeRefreshReceiver(HomeMeActivity activity, byte unused) {
      this(activity);
   }

   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH".equals(action)) {
         if(intent.getBooleanExtra("scroll", false) && this.activity.scrollView != null) {
            this.activity.scrollView.scrollTo(0, 0);
         }

         this.activity.loadUserInfo();
      } else if("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH_MESSGAE".equals(action)) {
         this.activity.updateBadge();
      }

   }
}
