/*
 * Click handler that opens UserInfoActivity with the current user's info in the "info" extra. It
 * starts it through the parent HomeActivity with a slide-in transition, then dismisses the
 * homepage menu. The parent must be a HomeActivity, or the casts throw.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.view.View;

import com.norrotix.android.show.R;

final class HomeMeUserInfoClickListener implements View.OnClickListener {
   final HomeMeActivity activity;
   HomeMeUserInfoClickListener(HomeMeActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(this.activity.context, UserInfoActivity.class);
      intent.putExtra("info", this.activity.currentUser.getInfo());
      ((HomeActivity)this.activity.getParent()).startIntent(intent);
      ((HomeActivity)this.activity.getParent()).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
      this.activity.homepageMenu.dismiss();
   }
}
