/*
 * Downloads an APK through the system DownloadManager, saving it under the name guessed from the
 * URL. findDownload looks for an earlier download of the same URL that has not failed, and
 * startDownload queues a new one and passes its id to DownloadTracker, which follows it to
 * completion.
 */
package com.norrotix.android.show.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

/**
 * 用系统 DownloadManager 下载新版安装包，文件名取服务器给的地址里的名字。
 */
public final class DownloadHelper {

	private static final String APK_TYPE = "application/vnd.android.package-archive";

	/**
	 * 这个地址未失败的下载的 id，没有时返回 -1。
	 */
	public static long findDownload(Context context, String url) {
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		// The query has no filter, so every download the manager holds is scanned.
		Cursor cursor = manager.query(new DownloadManager.Query());
		long id = -1L;
		try {
			while (cursor.moveToNext()) {
				if (url.equals(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)))
						&& cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_FAILED) {
					// Among several matches, the largest id is kept; it stays -1 when nothing
					// matches.
					id = Math.max(id, cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
				}
			}
		} finally {
			// Closing in finally frees the cursor even if a column lookup throws.
			cursor.close();
		}
		return id;
	}

	/**
	 * 开始下载并跟踪，下载完成后打开安装界面。
	 */
	public static void startDownload(Context context, String url) {
		// The APK MIME type is passed so the guessed name gets a matching extension when the URL
		// has none.
		String name = URLUtil.guessFileName(url, null, APK_TYPE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setTitle(name);
		request.setMimeType(APK_TYPE);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// The file goes into this app's external files Downloads folder, which needs no storage
		// permission on newer platforms.
		request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		// enqueue returns the new download's id, and that id is what the tracker follows.
		DownloadTracker.getInstance(context).track(manager.enqueue(request));
	}
}
