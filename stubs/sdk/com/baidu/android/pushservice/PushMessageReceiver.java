// Stand-in for the Baidu push SDK: the app's push receiver. onReceive takes the stand-in's
// broadcasts (ACTION_RECEIVE, sent by PushManager to the app's package) and calls the callback
// that EXTRA_CALLBACK names with the arguments in the other EXTRA_* extras.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
	public static final String	ACTION_RECEIVE			= "com.baidu.android.pushservice.action.RECEIVE";
	public static final String	EXTRA_CALLBACK			= "com.baidu.android.pushservice.standin.CALLBACK";
	public static final String	EXTRA_ERROR_CODE		= "com.baidu.android.pushservice.standin.ERROR_CODE";
	public static final String	EXTRA_APP_ID			= "com.baidu.android.pushservice.standin.APP_ID";
	public static final String	EXTRA_USER_ID			= "com.baidu.android.pushservice.standin.USER_ID";
	public static final String	EXTRA_CHANNEL_ID		= "com.baidu.android.pushservice.standin.CHANNEL_ID";
	public static final String	EXTRA_REQUEST_ID		= "com.baidu.android.pushservice.standin.REQUEST_ID";
	public static final String	EXTRA_TAGS				= "com.baidu.android.pushservice.standin.TAGS";
	public static final String	EXTRA_FAIL_TAGS			= "com.baidu.android.pushservice.standin.FAIL_TAGS";
	public static final String	EXTRA_MESSAGE			= "com.baidu.android.pushservice.standin.MESSAGE";
	public static final String	EXTRA_TITLE				= "com.baidu.android.pushservice.standin.TITLE";
	public static final String	EXTRA_DESCRIPTION		= "com.baidu.android.pushservice.standin.DESCRIPTION";
	public static final String	EXTRA_CUSTOM_CONTENT	= "com.baidu.android.pushservice.standin.CUSTOM_CONTENT";

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationArrived(Context context, String title, String description, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);

	@Override
	public void onReceive(Context context, Intent intent) {
		String callback = intent.getStringExtra(EXTRA_CALLBACK);
		if (!ACTION_RECEIVE.equals(intent.getAction()) || callback == null)
			return;
		int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
		String requestId = intent.getStringExtra(EXTRA_REQUEST_ID);
		String title = intent.getStringExtra(EXTRA_TITLE);
		String description = intent.getStringExtra(EXTRA_DESCRIPTION);
		String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
		List<String> tags = intent.getStringArrayListExtra(EXTRA_TAGS);
		List<String> failTags = intent.getStringArrayListExtra(EXTRA_FAIL_TAGS);

		// A callback name that matches none of the branches below is dropped without any error, so
		// a misspelled EXTRA_CALLBACK value fails silently.
		if ("onBind".equals(callback))
			onBind(context, errorCode, intent.getStringExtra(EXTRA_APP_ID), intent.getStringExtra(EXTRA_USER_ID),
					intent.getStringExtra(EXTRA_CHANNEL_ID), requestId);
		else if ("onUnbind".equals(callback))
			onUnbind(context, errorCode, requestId);
		else if ("onSetTags".equals(callback))
			onSetTags(context, errorCode, tags, failTags, requestId);
		else if ("onDelTags".equals(callback))
			onDelTags(context, errorCode, tags, failTags, requestId);
		else if ("onListTags".equals(callback))
			onListTags(context, errorCode, tags, requestId);
		else if ("onMessage".equals(callback))
			onMessage(context, intent.getStringExtra(EXTRA_MESSAGE), customContent);
		else if ("onNotificationArrived".equals(callback))
			onNotificationArrived(context, title, description, customContent);
		else if ("onNotificationClicked".equals(callback))
			onNotificationClicked(context, title, description, customContent);
	}
}
