/*
 * Application singleton that holds app-wide state. The signed-in user is loaded from UserPrefs at
 * startup and kept as one object whose contents login and logout overwrite. It also keeps six
 * activity lists filled through paired add/remove methods, a foreground flag and the last
 * push-binding intent. The list each pair touches is set in its body, for example addActivity uses
 * loginActivities and addLoginActivity uses productActivities. onShareFinished and exitApp close
 * groups of activities through finishAll, and sendIntentRequest reports bind state to the server,
 * replaying the stored intent when passed null.
 */
package com.norrotix.android.show.app;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushManager;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用：当前用户、按类型登记的界面、前后台状态和推送绑定。
 */
public class AppContext extends Application {

	// 当前用户，对象始终是同一个，登录、退出只改它的内容
	private UserMyself currentUser;
	// BaseActivity 按 ActivityType 登记的界面
	private final List<Activity> loginActivities = new ArrayList<Activity>();
	private final List<Activity> homeActivities = new ArrayList<Activity>();
	private final List<Activity> userActivities = new ArrayList<Activity>();
	private final List<Activity> productActivities = new ArrayList<Activity>();
	private final List<Activity> showActivities = new ArrayList<Activity>();
	private final List<Activity> payActivities = new ArrayList<Activity>();
	private boolean inForeground;
	// 最近一次推送绑定的请求，登录或退出后再发一次
	private Intent pushRequest;

	@Override
	public void onCreate() {
		super.onCreate();
		// Fonts are loaded first, so views created afterwards get the asset typefaces instead of
		// the defaults.
		Fonts.load(getAssets());
		// currentUser is assigned only here; updateUser and logout copy into it, so references
		// already handed out by getCurrentUser stay current.
		currentUser = UserPrefs.getInstance(this).loadUser();
		// 推送：绑定结果由 MyPushMessageReceiver 交给 sendIntentRequest
		PushManager.startWork(this, 0, null);
	}

	public UserMyself getCurrentUser() {
		return currentUser;
	}

	/**
	 * Copies into the existing object instead of replacing it, then persists it.
	 */
	public void updateUser(UserMyself user) {
		currentUser.copyFrom(user);
		saveCurrentUser();
	}

	public void saveCurrentUser() {
		UserPrefs.getInstance(this).saveUser(currentUser);
	}

	public void refreshUser() {
		saveCurrentUser();
		// Persists before broadcasting, so the stored user already matches when receivers react.
		sendBroadcast(new Intent("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH"));
	}

	public void logout() {
		// Resets every field by copying a fresh UserMyself into the same object, then wipes the
		// stored copy and all of this app's notifications.
		currentUser.copyFrom(new UserMyself());
		UserPrefs.getInstance(this).clearUser();
		cancelNotifications();
	}

	public void cancelNotifications() {
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	/**
	 * 把推送绑定（或解绑）告诉服务器；intent 为空时重发上一次的请求，让服务器知道设备现在属于谁。
	 */
	public void sendIntentRequest(Intent intent) {
		// A non-null intent replaces the stored one; null replays the last one, and before any
		// intent has arrived the call does nothing.
		if (intent != null) {
			pushRequest = intent;
		}
		if (pushRequest == null) {
			return;
		}
		RequestParams params = new RequestParams();
		// The token is sent only while signed in, so a replay after logout reports the device
		// without a user.
		if (currentUser.isLoggedIn()) {
			params.put("token", currentUser.getToken());
		}
		// The bind extra is sent as 1 or 0; a missing extra counts as 0.
		params.put("bind", pushRequest.getBooleanExtra("bind", false) ? 1 : 0);
		params.put("appid", pushRequest.getStringExtra("appid"));
		params.put("user_id", pushRequest.getStringExtra("userId"));
		params.put("device_id", pushRequest.getStringExtra("device_id"));
		params.put("request_id", pushRequest.getStringExtra("requestId"));
		HttpUtil.getInstance().post(this, false, ApiUrls.PUSH_BIND, params, null, null, null, null);
	}

	public void enterForeground() {
		inForeground = true;
	}

	public void leaveForeground() {
		inForeground = false;
	}

	public boolean isInForeground() {
		return inForeground;
	}

	public boolean hasActivities() {
		// True while any of the six lists still holds an activity.
		return !(loginActivities.isEmpty() && homeActivities.isEmpty() && userActivities.isEmpty()
				&& productActivities.isEmpty() && showActivities.isEmpty() && payActivities.isEmpty());
	}

	public void addActivity(Activity activity) {
		loginActivities.add(activity);
	}

	public void removeActivity(Activity activity) {
		loginActivities.remove(activity);
	}

	public void addFinishableActivity(Activity activity) {
		homeActivities.add(activity);
	}

	public void removeFinishableActivity(Activity activity) {
		homeActivities.remove(activity);
	}

	public void addShareActivity(Activity activity) {
		userActivities.add(activity);
	}

	public void removeShareActivity(Activity activity) {
		userActivities.remove(activity);
	}

	public void addLoginActivity(Activity activity) {
		productActivities.add(activity);
	}

	public void removeLoginActivity(Activity activity) {
		productActivities.remove(activity);
	}

	public void addUploadActivity(Activity activity) {
		showActivities.add(activity);
	}

	public void removeUploadActivity(Activity activity) {
		showActivities.remove(activity);
	}

	public void addVideoActivity(Activity activity) {
		payActivities.add(activity);
	}

	public void removeVideoActivity(Activity activity) {
		payActivities.remove(activity);
	}

	public void finishVideoActivities() {
		finishAll(payActivities);
	}

	/**
	 * 发布后的分享结束：关掉发布作品、发布主页图的整条流程。
	 */
	public void onShareFinished() {
		// Only the lists filled by addLoginActivity and addUploadActivity are closed; the other
		// groups stay open.
		finishAll(productActivities);
		finishAll(showActivities);
	}

	public void exitApp() {
		finishAll(loginActivities);
		finishAll(userActivities);
		finishAll(productActivities);
		finishAll(showActivities);
		finishAll(payActivities);
		finishAll(homeActivities);
	}

	// finish() 会把界面从列表里移走，所以先复制一份
	private static void finishAll(List<Activity> activities) {
		// Activities already finishing are skipped, and the list is cleared afterwards whether or
		// not finish removed each entry.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
