package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;

final class HomeMeAddPagerClickListener implements View.OnClickListener {
   final HomeMeActivity activity;

   HomeMeAddPagerClickListener(HomeMeActivity activity) {
      this.activity = activity;
   }

   /**
    * Starts AddHomePagerSelectActivity through the parent HomeActivity, then closes the dialogs.
    * confirmDialog may be null; homepageMenu must not be.
    */
   public final void onClick(View view) {
      Intent intent = new Intent(this.activity.context, AddHomePagerSelectActivity.class);
      ((HomeActivity)this.activity.getParent()).startIntent(intent);
      ((HomeActivity)this.activity.getParent()).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
      this.activity.homepageMenu.dismiss();
      if(this.activity.confirmDialog != null) {
         this.activity.confirmDialog.dismiss();
      }
   }
}
