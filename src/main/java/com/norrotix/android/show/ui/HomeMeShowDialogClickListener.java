package com.norrotix.android.show.ui;

import android.view.View;

final class HomeMeShowDialogClickListener implements View.OnClickListener {
   final HomeMeActivity activity;
   HomeMeShowDialogClickListener(HomeMeActivity activity) {
      this.activity = activity;
   }

   /**
    * Shows the share menu first, then closes the homepage menu.
    */
   public final void onClick(View view) {
      this.activity.shareMenu.show();
      this.activity.homepageMenu.dismiss();
   }
}
