package com.norrotix.android.show.ui;

import android.view.View;

final class HomeMeShowDialogClickListener implements View.OnClickListener {
   final HomeMeActivity activity;
   HomeMeShowDialogClickListener(HomeMeActivity activity) {
      this.activity = activity;
   }

   /**
    * Shows the loading dialog first, then closes the photo pick dialog.
    */
   public final void onClick(View view) {
      this.activity.loadingDialog.show();
      this.activity.photoPickDialog.dismiss();
   }
}
