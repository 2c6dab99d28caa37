/*
 * Loads the device's external image list on a background thread for SelectPhotoActivity.
 * onPreExecute shows a progress dialog. doInBackground fills StringStore with thumbnail paths and
 * builds activity.loadedPhotos. onPostExecute runs on the UI thread: it moves those photos into
 * allPhotos, the list the grid adapter shows, refreshes the adapter and closes the dialog.
 * loadedPhotos is only a hand-off list and is null again afterwards.
 */
package com.norrotix.android.show.ui.base;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.ViewPhotoInfo;
import com.norrotix.android.show.util.StringStore;
import com.norrotix.android.show.widget.FontAppliedProgressDialog;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 从系统相册获取照片的异步任务
 * <p/>
 */
final class LoadPhotosTask extends AsyncTask<Void, Void, Void> {
    final SelectPhotoActivity activity;

    LoadPhotosTask(SelectPhotoActivity act) {
        activity = act;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new FontAppliedProgressDialog(
                activity.context);
        activity.progressDialog.setMessage(activity
                .getString(R.string.loading_text));
        activity.progressDialog.show();
    }

    @Override
    protected final Void doInBackground(Void... params) {
        StringStore.clearAll();

        String[] columns = { MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA };
        Cursor thumbCursor = activity.contentResolver.query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, columns,
                null, null, null);

        if (thumbCursor != null && thumbCursor.moveToFirst()) {
            int imageIdCol = thumbCursor
                    .getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int dataCol = thumbCursor
                    .getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            do {
                int imageId = thumbCursor.getInt(imageIdCol);
                String path = thumbCursor.getString(dataCol);
                StringStore.putString(imageId, "file://" + path);
            } while (thumbCursor.moveToNext());
        }
        if (thumbCursor != null) thumbCursor.close();

        activity.loadedPhotos = new ArrayList<ViewPhotoInfo>();

        // Rows come back in descending _ID order, so the grid lists the highest ids first.
        String sortOrder = MediaStore.Images.Media._ID + " DESC";

        Cursor cursor = activity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                null, sortOrder);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                ViewPhotoInfo vp = new ViewPhotoInfo();
                String file_path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                vp.id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Images.Media._ID));
                vp.uri = "file://" + file_path;
                vp.path = file_path;
                // Only paths ending in .jpg or .png, in any letter case, are kept. For example,
                // IMG_1.JPG passes, while photo.jpeg and a.gif are skipped.
                if (Pattern.compile("\\.(jp|pn)g$",
                        Pattern.CASE_INSENSITIVE).matcher(file_path).find()) {
                    // With no preselected photos every matching image is added. The continue
                    // inside a do-while still evaluates moveToNext, so the loop advances.
                    if (activity.preselectedPhotos == null
                            || activity.preselectedPhotos.size() <= 0) {
                        activity.loadedPhotos.add(vp);
                        continue;
                    }

                    // Photos the caller passed in as already chosen are matched by id and left out
                    // of the grid.
                    boolean exists = false;
                    for (ViewPhotoInfo p : activity.preselectedPhotos) {
                        if (p.id == vp.id) {
                            exists = true;
                        }
                    }
                    if (!exists) {
                        activity.loadedPhotos.add(vp);
                    }
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // This runs on the UI thread, so the adapter's list changes only here; doInBackground
        // never touches allPhotos.
        activity.allPhotos.addAll(activity.loadedPhotos);
        activity.loadedPhotos.clear();
        activity.loadedPhotos = null;
        activity.adapter.refresh();
        activity.progressDialog.dismiss();
    }
}
