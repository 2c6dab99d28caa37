/*
 * Loads the device's JPEG and PNG images into AddProductSelectActivity's photo list off the main
 * thread. onPreExecute shows a progress dialog. doInBackground first fills StringStore with
 * thumbnail URIs keyed by image id, then reads all images into the activity's newPhotos, leaving
 * out those already in existingPhotos. onPostExecute appends newPhotos to photoInfos, drops the
 * temporary list, refreshes the adapter and dismisses the dialog, so each step relies on the one
 * before.
 */
package com.norrotix.android.show.ui;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.ViewPhotoInfo;
import com.norrotix.android.show.util.StringStore;
import com.norrotix.android.show.widget.FontAppliedProgressDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LoadGalleryTask extends AsyncTask<Object, Void, Object> {
    final AddProductSelectActivity activity;

    private LoadGalleryTask(AddProductSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is not used; this constructor only forwards to the private one.
     */
    LoadGalleryTask(AddProductSelectActivity activity, byte b) {
        this(activity);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new FontAppliedProgressDialog(activity.context);
        activity.progressDialog.setMessage(activity.getString(R.string.gallery_loading));
        activity.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Clearing first keeps thumbnails from an earlier run out of StringStore.
        StringStore.clearAll();
        // Cache thumbnail paths by image id
        String[] projection = new String[] { MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA };
        Cursor cursor = activity.contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection,
                null, null, null);
        // moveToFirst returns false on an empty result, so in that case no thumbnail is stored.
        if (cursor != null && cursor.moveToFirst()) {
            int imageIdColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            int imageId;
            String imageData;
            do {
                imageId = cursor.getInt(imageIdColumn);
                imageData = cursor.getString(dataColumn);
                StringStore.putString(imageId, "file://" + imageData);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        activity.newPhotos = new ArrayList<ViewPhotoInfo>();
        ViewPhotoInfo newPhoto;
        Cursor imageCursor = activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                null, MediaStore.Images.ImageColumns._ID + " DESC");
        if (imageCursor != null && imageCursor.moveToFirst()) {
            String photoPath;
            int photoId;
            do {
                newPhoto = new ViewPhotoInfo();
                photoPath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                photoId = imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
                newPhoto.id = photoId;
                newPhoto.uri = "file://" + photoPath;
                newPhoto.path = photoPath;
                // Only JPEG and PNG files; photos already chosen are skipped
                Pattern p = Pattern.compile("\\.(jp|pn)g$", Pattern.CASE_INSENSITIVE);
                // The pattern matches a path ending in .jpg or .png in any case: IMG_1.JPG passes,
                // but photo.jpeg does not.
                Matcher m = p.matcher(photoPath);
                if (m.find()) {
                    // With no existingPhotos, every matching image is added; otherwise each one is
                    // compared by id against the whole list.
                    if (activity.existingPhotos != null && activity.existingPhotos.size() > 0) {
                        boolean existingPhoto = false;
                        for (ViewPhotoInfo existing : activity.existingPhotos) {
                            if (existing.id == newPhoto.id) {
                                existingPhoto = true;
                            }
                        }
                        if (!existingPhoto) {
                            activity.newPhotos.add(newPhoto);
                        }
                    } else {
                        activity.newPhotos.add(newPhoto);
                    }
                }
            } while (imageCursor.moveToNext());
        }
        if (imageCursor != null) {
            imageCursor.close();
        }
        // The result is not used; the photos reach the UI through activity.newPhotos.
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Runs on the main thread after doInBackground; photoInfos keeps its earlier items and the
        // new photos are appended after them.
        activity.photoInfos.addAll(activity.newPhotos);
        activity.newPhotos.clear();
        // Setting newPhotos to null means it exists only while the task runs.
        activity.newPhotos = null;
        activity.photoAdapter.refresh();
        activity.progressDialog.dismiss();
    }
}
