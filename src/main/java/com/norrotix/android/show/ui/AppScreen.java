/*
 * Shows a logo splash screen, then after 1300 ms hands this activity to a posted
 * ScreenRefreshRunnable. openHome and openMessageList are the exits: each starts a prebuilt
 * intent, finishes this screen and slides the next one in from the right.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.norrotix.android.show.R;

/**
 * 闪屏
 * 
 */
public class AppScreen extends Activity {

	private Context context;
	private Handler handler = new Handler();
	Intent homeIntent;
	Intent messageIntent;

	boolean toMessage;
	private boolean isRunning;
	private ImageView logoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen);
		context = this;

		// Both flags come from the launching intent and default to false. isRunning is passed on
		// to the message list under the same "is_runing" key.
		toMessage = getIntent().getBooleanExtra("to_message", false);
		isRunning = getIntent().getBooleanExtra("is_runing", false);

		logoView = (ImageView) findViewById(R.id.app_screen_logo);
		logoView.setBackgroundResource(R.drawable.screen_logo);

		// Both intents are built up front with FLAG_ACTIVITY_CLEAR_TOP, so each exit method only
		// has to start one.
		homeIntent = new Intent(context, HomeActivity.class);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		messageIntent = new Intent(context, SetMessageListActivity.class);
		messageIntent.putExtra("is_runing", isRunning);
		messageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.postDelayed(new ScreenRefreshRunnable(AppScreen.this), 1300);
	}

	// Leaves the splash screen for the home screen
	void openHome() {
		startActivity(homeIntent);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	// Leaves the splash screen for the message list
	void openMessageList() {
		startActivity(messageIntent);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * Left empty so the back key cannot leave the splash screen before the delay ends.
	 */
	@Override
	public void onBackPressed() {
		// do nothing
	}

	@Override
	protected void onDestroy() {
		logoView.destroyDrawingCache();
		logoView = null;
		handler = null;
		context = null;
		super.onDestroy();
	}
}
