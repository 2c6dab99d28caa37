/*
 * Turns a picked image's Uri into a file path: a file Uri gives its path directly, any other
 * scheme is looked up through the content resolver's data column, and null comes back for a null
 * Uri, a missing cursor or an empty result.
 */
package com.norrotix.android.show.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 把选图返回的 Uri 换成文件路径。
 */
public final class FileUtil {

	/**
	 * file: 取路径；content: 查媒体库的 _data 列；查不到时返回 null。
	 */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
