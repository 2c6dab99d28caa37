/*
 * Installs downloaded packages once the download manager reports them finished. getInstance builds
 * one tracker on the application context and registers it for the download-complete broadcast.
 * track checks a download at once and keeps its id only while the download is still running.
 * onReceive installs the kept ids when their broadcast arrives. Both paths share the id set and
 * are synchronized on the tracker.
 */
package com.norrotix.android.show.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

/**
 * 跟踪安装包的下载：下载成功就打开安装界面，失败就不再跟踪。
 */
public final class DownloadTracker extends BroadcastReceiver {

	private static DownloadTracker instance;
	private final Context context;
	/**
	 * Ids of downloads still pending; an id leaves the set on its completion broadcast, whatever
	 * the outcome.
	 */
	private final Set<Long> tracked = new HashSet<Long>();

	private DownloadTracker(Context context) {
		this.context = context;
	}

	public static synchronized DownloadTracker getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadTracker(context.getApplicationContext());
			instance.context.registerReceiver(instance, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		}
		return instance;
	}

	/**
	 * 已下完的立即安装，还在下载的等完成广播。
	 */
	public synchronized void track(long id) {
		if (!install(id)) {
			tracked.add(id);
		}
	}

	@Override
	public synchronized void onReceive(Context context, Intent intent) {
		long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
		// remove doubles as the membership test, so a broadcast for an untracked id, or a second
		// broadcast for the same id, installs nothing.
		if (tracked.remove(id)) {
			install(id);
		}
	}

	/**
	 * 下载已结束（成功、失败或已删除）时返回 true，成功的打开安装界面。
	 */
	private boolean install(long id) {
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
		try {
			if (!cursor.moveToFirst()) {
				// No row means the download was removed; reporting it as ended keeps its id out of
				// the tracked set.
				return true;
			}
			int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
			if (status == DownloadManager.STATUS_SUCCESSFUL) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))),
						"application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return true;
			}
			return status == DownloadManager.STATUS_FAILED;
		} finally {
			cursor.close();
		}
	}
}
