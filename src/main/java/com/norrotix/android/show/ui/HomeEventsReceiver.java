/*
 * Routes broadcasts to HomeEventsActivity by action. The share action shows the menu dialog. The
 * search action turns on search mode with the keyword from the "info" extra. The title-select
 * action leaves search mode and sets userType. Both of the last two end in reset, so the fields
 * are set before it runs.
 */
package com.norrotix.android.show.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HomeEventsReceiver extends BroadcastReceiver {
   final HomeEventsActivity activity;
   HomeEventsReceiver(HomeEventsActivity activity) {
      this.activity = activity;
   }

   /**
    * The byte argument is ignored and only leads to the one-argument constructor.
    */
   HomeEventsReceiver(HomeEventsActivity activity, byte unused) {
      this(activity);
   }

   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if("com.norrotix.android.show.ACTION_HOME_ACTION_SHOW_SHARE".equals(action)) {
         this.activity.menuDialog.show();
      } else if("com.norrotix.android.show.ACTION_HOME_TO_SEARCH_EVENT".equals(action)) {
         this.activity.searchMode = true;
         this.activity.keyword = intent.getStringExtra("info");
         this.activity.reset();
      } else if("com.norrotix.android.show.ACTION_HOME_ACTION_TITLE_SELECT".equals(action)) {
         this.activity.searchMode = false;
         // This falls back to 1 when the intent has no "orientation" extra.
         this.activity.userType = intent.getIntExtra("orientation", 1);
         HomeEventsActivity.skipNextHeaderLoad(this.activity);
         this.activity.reset();
      }

   }
}
