package com.norrotix.android.show.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Reports completed shares to the server. Each start hands the ShareType in extra "data" to one
 * worker thread, which lives as long as the service.
 */
public class ShareService extends Service {
	/** Guards the worker's queue. */
	final Object lock = new Object();
	private ShareSenderThread sender;

	@Override
	public void onCreate() {
		super.onCreate();
		sender = new ShareSenderThread(this, (byte) 0);
		sender.start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		sender.enqueue((ShareType) intent.getParcelableExtra("data"));
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		sender.quit();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
