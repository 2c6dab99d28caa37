package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the user info screen for the current user. getParent must be a HomeActivity, or the casts
 * throw ClassCastException.
 */
final class HomeMeUserInfoClickListener implements View.OnClickListener {
   final HomeMeActivity activity;
   HomeMeUserInfoClickListener(HomeMeActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(this.activity.context, UserInfoActivity.class);
      intent.putExtra("info", this.activity.currentUser.getInfo());
      ((HomeActivity)this.activity.getParent()).startIntent(intent);
      ((HomeActivity)this.activity.getParent()).overridePendingTransition(2130968580, 2130968579);
      this.activity.photoPickDialog.dismiss();
   }
}
