/*
 * Robolectric tests of how AppStart routes a launch. The tests build AppStart from an intent and
 * read which activity it started next. That route depends on state left by earlier launches in the
 * same test. A first launch goes to the intro video and later ones to the splash screen. The
 * splash's delayed step then opens home, or the message list for a notification tap carrying
 * to_message. launch and splash chain, so the splash's target is read only after its main-looper
 * delay has run.
 */
package com.norrotix.android.show.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.ui.AppScreen;
import com.norrotix.android.show.ui.AppVideo;
import com.norrotix.android.show.ui.HomeActivity;
import com.norrotix.android.show.ui.SetMessageListActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTestBase {

	/**
	 * Builds, creates and resumes AppStart with the given intent and returns the intent it
	 * started, as nextStarted reads it from that activity.
	 */
	private Intent launch(Intent intent) {
		return nextStarted(Robolectric.buildActivity(AppStart.class, intent).setup().get());
	}

	private Intent splash(Intent intent) {
		AppScreen screen = Robolectric.buildActivity(AppScreen.class, intent).setup().get();
		// Advancing the main looper's clock 1.3 seconds lets work the splash posted with a delay
		// run, so the activity it starts next is already recorded when nextStarted reads it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		return nextStarted(screen);
	}

	@Test
	public void openTheApp_firstLaunchPlaysTheVideoThenTheSplashOpensHome() {
		Intent first = launch(new Intent(app(), AppStart.class));
		assertEquals(AppVideo.class.getName(), first.getComponent().getClassName());

		// The first launch's state carries over within the test, so this second launch takes the
		// splash branch; swapping the order of these launches would change both answers.
		Intent later = launch(new Intent(app(), AppStart.class));
		assertEquals(AppScreen.class.getName(), later.getComponent().getClassName());
		assertEquals(HomeActivity.class.getName(), splash(later).getComponent().getClassName());
	}

	@Test
	public void theIntroVideoPlaysWithItsSkipButtonThenGoesHome() throws Exception {
		Intent first = launch(new Intent(app(), AppStart.class));
		Activity video = playVideo(first);
		assertEquals(View.VISIBLE, video.findViewById(R.id.app_video_back).getVisibility());
		// Nothing is started while the video runs; null here shows home is not opened straight
		// away.
		assertNull(nextStarted(video));
		// Two seconds of main-looper time lets the video screen finish its run and start home.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(HomeActivity.class.getName(), nextStarted(video).getComponent().getClassName());

		// A second video screen from the same intent checks the skip path: a click on
		// app_video_back starts home without advancing the clock.
		Activity skipped = playVideo(first);
		skipped.findViewById(R.id.app_video_back).performClick();
		assertEquals(HomeActivity.class.getName(), nextStarted(skipped).getComponent().getClassName());
	}

	@Test
	public void pushTapOpensTheMessageListWithIsRuningPassedOn() {
		// A plain launch first, so the tap below is not a first launch and reaches the splash
		// rather than the intro video.
		launch(new Intent(app(), AppStart.class));
		Intent tap = new Intent(app(), AppStart.class).putExtra("to_message", true).putExtra("is_runing", false)
				.putExtra("is_on_top", false);
		// With is_on_top false the tap goes through the splash, whose delayed step opens the
		// message list.
		Intent list = splash(launch(tap));
		assertEquals(SetMessageListActivity.class.getName(), list.getComponent().getClassName());
		// The default of true makes this check meaningful: it passes only if is_runing was passed
		// on as false rather than dropped.
		assertFalse(list.getBooleanExtra("is_runing", true));

		// With is_runing and is_on_top both true, AppStart itself starts the message list and the
		// splash is skipped.
		Intent onTop = launch(new Intent(tap).putExtra("is_runing", true).putExtra("is_on_top", true));
		assertEquals(SetMessageListActivity.class.getName(), onTop.getComponent().getClassName());
		// Here the default is false, so true proves the flag arrived as sent.
		assertTrue(onTop.getBooleanExtra("is_runing", false));
	}
}
