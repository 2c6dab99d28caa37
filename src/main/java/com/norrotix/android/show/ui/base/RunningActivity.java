/*
 * Base activity that tracks whether the app as a whole is in the foreground and notifies
 * AppContext on each change. The static flag, shared by every subclass, makes enterForeground and
 * leaveForeground fire once per transition rather than once per activity.
 */
package com.norrotix.android.show.ui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.norrotix.android.show.app.AppContext;

import java.util.List;

public class RunningActivity extends Activity {

	private static boolean inForeground = false;

	@Override
	protected void onStop() {
		super.onStop();
		ActivityManager am = (ActivityManager) super.getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = super.getApplicationContext().getPackageName();

		// 获得当前运行的进程
		List<ActivityManager.RunningAppProcessInfo> appProcesses = am
				.getRunningAppProcesses();

		// Android resumes the next activity before stopping the previous one, so switching screens
		// still finds the process at foreground importance and does not count as leaving.
		boolean isInBackground = true;
		if (appProcesses != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				// 找到当前应用的进程，并判断是否在前台
				if (appProcess.processName.equals(packageName)
						&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					isInBackground = false;
				}
			}
		}

		if (isInBackground && inForeground) {
			((AppContext) getApplication()).leaveForeground();
			inForeground = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!inForeground) {
			((AppContext) getApplication()).enterForeground();
			inForeground = true;
		}
	}
}
