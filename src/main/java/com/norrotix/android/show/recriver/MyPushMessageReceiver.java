/*
 * Handles Baidu push callbacks. A successful bind or unbind saves the state through BindStateStore
 * and passes an Intent of ids to AppContext.sendIntentRequest. A tapped notification launches
 * AppStart with flags describing the app's state. An arriving notification raises the logged-in
 * user's unread message count and broadcasts a refresh action. Tag callbacks and pass-through
 * messages are only logged. Every callback that uses AppContext casts the application context to
 * it, so the app's Application must be that class.
 */
package com.norrotix.android.show.recriver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.app.AppStart;

import java.util.List;

public class MyPushMessageReceiver extends PushMessageReceiver {
	@Override
	public void onBind(Context context, int errorCode, String appid, String userId,
			String channelId, String requestId) {
		// Logs which thread the callback runs on.
		Log.d("PushMessageReceiver", ">>>>" + Thread.currentThread().getName());

		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;

		Log.d("PushMessageReceiver", responseString);

		// Only a zero error code saves state and notifies the app; any other code is logged and
		// the stored flag is left unchanged.
		if (errorCode == 0) {
			BindStateStore.saveBindState(context, true);

			// The Intent has no action or target and only carries extras for sendIntentRequest. A
			// null or empty id becomes "", so none of these extras is null.
			Intent intent = new Intent();
			intent.putExtra("bind", true);
			intent.putExtra("appid", TextUtils.isEmpty(appid) ? "" : appid);
			intent.putExtra("userId", TextUtils.isEmpty(userId) ? "" : userId);
			// The channel id is sent under the "device_id" key.
			intent.putExtra("device_id", TextUtils.isEmpty(channelId) ? "" : channelId);
			intent.putExtra("requestId", TextUtils.isEmpty(requestId) ? "" : requestId);

			((AppContext) context.getApplicationContext()).sendIntentRequest(intent);
		}
	}

	@Override
	public void onMessage(Context context, String message, String customContentString) {
		String messageString = "透传消息 message=\"" + message + "\" customContentString=" + customContentString;
		Log.d("PushMessageReceiver", messageString);
	}

	@Override
	public void onNotificationClicked(Context context, String title, String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\"" + description + "\" customContent=" + customContentString;
		Log.d("PushMessageReceiver", notifyString);

		// The receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
		// one. The extras tell AppStart whether the app had activities and whether it was in the
		// foreground at the moment of the tap.
		Intent launch = new Intent(context, AppStart.class);
		launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		launch.putExtra("to_message", true);
		launch.putExtra("is_runing", ((AppContext) context.getApplicationContext()).hasActivities());
		launch.putExtra("is_on_top", ((AppContext) context.getApplicationContext()).isInForeground());

		context.startActivity(launch);
	}

	@Override
	public void onNotificationArrived(Context context, String title, String description, String customContentString) {
		// Arrived notifications are counted only while the current user is logged in.
		// The me tab's HomeMeRefreshReceiver then shows the message badge.
		if (((AppContext) context.getApplicationContext()).getCurrentUser().isLoggedIn()) {
			((AppContext) context.getApplicationContext()).getCurrentUser().getInfo().messages++;
			// The count is raised only in memory on the current user's info before the broadcast;
			// nothing here saves it.
			context.sendBroadcast(new Intent("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH_MESSGAE"));
		}
	}

	@Override
	public void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + successTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d("PushMessageReceiver", responseString);
	}

	@Override
	public void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + successTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d("PushMessageReceiver", responseString);
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
		Log.d("PushMessageReceiver", responseString);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
		Log.d("PushMessageReceiver", responseString);

		// A successful unbind stores false and sends blank ids; here the channel goes under
		// "channelId", not the "device_id" key used by onBind.
		if (errorCode == 0) {
			BindStateStore.saveBindState(context, false);

			Intent intent = new Intent();
			intent.putExtra("bind", false);
			intent.putExtra("appid", "");
			intent.putExtra("userId", "");
			intent.putExtra("channelId", "");
			intent.putExtra("requestId", TextUtils.isEmpty(requestId) ? "" : requestId);

			((AppContext) context.getApplicationContext()).sendIntentRequest(intent);
		}
	}
}
