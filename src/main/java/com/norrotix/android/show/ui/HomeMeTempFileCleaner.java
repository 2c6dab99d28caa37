/*
 * Finish callback that deletes the given file if it is non-null and exists, then dismisses the
 * activity's progress dialog.
 */
package com.norrotix.android.show.ui;

import com.norrotix.android.show.util.FinishCallback;

import java.io.File;

final class HomeMeTempFileCleaner implements FinishCallback {
   final HomeMeActivity activity;
   private final File file;
   HomeMeTempFileCleaner(HomeMeActivity activity, File file) {
      this.activity = activity;
      this.file = file;
   }

   public final void onFinish() {
      try {
         if(this.file != null && this.file.exists()) {
            this.file.delete();
         }
      } catch (Exception e) {
         ;
      }

      this.activity.progressDialog.dismiss();
   }
}
