package com.norrotix.android.show;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The device's media provider, which Robolectric lacks: the images a test puts in the gallery
 * (newest first, as the gallery screens ask), no thumbnails, and file scans that leave a camera's
 * file:// output as it is.
 */
public class Gallery extends ContentProvider {

	private final List<File> images = new ArrayList<File>();

	public static Gallery install() {
		return Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
	}

	public Gallery add(File image) {
		images.add(image);
		return this;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA });
		for (int i = images.size() - 1; uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && i >= 0; i--) {
			cursor.addRow(new Object[] { i + 1, images.get(i).getAbsolutePath() });
		}
		return cursor;
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
