/*
 * Routes each launch and then finishes itself, so it never stays on the back stack. A message
 * launch marked is_on_top goes straight to the message list with is_runing set. Otherwise the very
 * first launch shows the video and clears the flag so this happens once, later launches open the
 * splash screen, and both message flags are passed through.
 */
package com.norrotix.android.show.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norrotix.android.show.ui.AppScreen;
import com.norrotix.android.show.ui.AppVideo;
import com.norrotix.android.show.ui.SetMessageListActivity;
import com.norrotix.android.show.util.UserPrefs;

/**
 * 启动入口：第一次打开放视频，以后放闪屏；推送点开时若应用已在前台，直接去消息列表。
 */
public class AppStart extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean toMessage = getIntent().getBooleanExtra("to_message", false);
		boolean isRunning = getIntent().getBooleanExtra("is_runing", false);
		Intent intent;
		if (toMessage && getIntent().getBooleanExtra("is_on_top", false)) {
			intent = new Intent(this, SetMessageListActivity.class);
			intent.putExtra("is_runing", true);
		} else {
			UserPrefs prefs = UserPrefs.getInstance(this);
			if (prefs.isFirstLaunch()) {
				prefs.markNotFirstLaunch();
				intent = new Intent(this, AppVideo.class);
			} else {
				intent = new Intent(this, AppScreen.class);
			}
			intent.putExtra("to_message", toMessage);
			intent.putExtra("is_runing", isRunning);
		}
		startActivity(intent);
		finish();
	}
}
