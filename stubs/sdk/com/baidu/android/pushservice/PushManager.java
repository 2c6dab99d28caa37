// Stand-in for the Baidu push SDK: plays the push service. Each call sends the stand-in's
// broadcast (PushMessageReceiver.ACTION_RECEIVE, limited to the app's package) that the app's
// receiver turns into its callback: startWork binds (errorCode 0; appid, userId and channelId
// made once per install, a fresh requestId), stopWork unbinds, and the deliver* methods let the
// replacement server's push side or a test push a message or a notification.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;
import java.util.UUID;

public final class PushManager {
	private PushManager() {}

	public static void startWork(Context context, int loginType, String apiKey) {
		SharedPreferences prefs = context.getSharedPreferences("pushservice_standin", Context.MODE_PRIVATE);
		if (!prefs.contains("user_id")) {
			Random random = new Random();
			prefs.edit().putString("app_id", String.valueOf(1000000 + random.nextInt(9000000)))
					.putString("user_id", String.valueOf(random.nextLong() & Long.MAX_VALUE))
					.putString("channel_id", String.valueOf(random.nextLong() & Long.MAX_VALUE)).commit();
		}
		Intent intent = newIntent(context, "onBind");
		intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
		intent.putExtra(PushMessageReceiver.EXTRA_APP_ID, prefs.getString("app_id", null));
		intent.putExtra(PushMessageReceiver.EXTRA_USER_ID, prefs.getString("user_id", null));
		intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, prefs.getString("channel_id", null));
		intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, UUID.randomUUID().toString());
		context.sendBroadcast(intent);
	}

	public static void stopWork(Context context) {
		Intent intent = newIntent(context, "onUnbind");
		intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
		intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, UUID.randomUUID().toString());
		context.sendBroadcast(intent);
	}

	public static void deliverMessage(Context context, String message, String customContent) {
		Intent intent = newIntent(context, "onMessage");
		intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
		intent.putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, customContent);
		context.sendBroadcast(intent);
	}

	public static void deliverNotification(Context context, boolean clicked, String title, String description, String customContent) {
		Intent intent = newIntent(context, clicked ? "onNotificationClicked" : "onNotificationArrived");
		intent.putExtra(PushMessageReceiver.EXTRA_TITLE, title);
		intent.putExtra(PushMessageReceiver.EXTRA_DESCRIPTION, description);
		intent.putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, customContent);
		context.sendBroadcast(intent);
	}

	private static Intent newIntent(Context context, String callback) {
		Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
		intent.setPackage(context.getPackageName());
		intent.putExtra(PushMessageReceiver.EXTRA_CALLBACK, callback);
		return intent;
	}
}
