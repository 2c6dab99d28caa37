package com.norrotix.android.show;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.UserMyself;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import showserver.ShowServer;
import showserver.Store;

/**
 * Each test gets a fresh replacement server on this JVM's port (ApiUrls.HOST points at it).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	static final int PORT;

	static {
		if (System.getProperty("show.test.port") == null) {
			try (ServerSocket socket = new ServerSocket(0)) {
				System.setProperty("show.test.port", Integer.toString(socket.getLocalPort()));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		PORT = Integer.parseInt(System.getProperty("show.test.port"));
		System.setProperty("show.api.host", "http://127.0.0.1:" + PORT);
	}

	protected ShowServer server;
	protected Store store;

	@Before
	public void startServer() throws IOException {
		store = Store.seeded();
		server = new ShowServer(store).start(PORT);
	}

	/** The server up again on its port with this test's store, every route its own again. */
	protected void restartServer() throws IOException {
		server.stop();
		server = new ShowServer(store).start(PORT);
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
		// singletons that keep this test's application: the next test gets its own
		reset("com.norrotix.android.show.util.UserPrefs", "instance");
		reset("com.norrotix.android.show.util.ImageLoaderHelper", "instance");
		reset("com.norrotix.android.show.other.wechat.WeChatHelper", "wxApi");
		org.robolectric.util.ReflectionHelpers.setStaticField(com.norrotix.android.show.ui.base.RunningActivity.class, "inForeground", false);
		// nineoldandroids keeps running animations in statics and expects its frame message to be
		// queued: the looper's queue is emptied after a test, so its animations are dropped too
		for (String list : new String[] { "sAnimations", "sPendingAnimations", "sDelayedAnims", "sEndingAnims", "sReadyAnims" }) {
			java.lang.reflect.Field f = com.nineoldandroids.animation.ValueAnimator.class.getDeclaredField(list);
			f.setAccessible(true);
			((java.util.List<?>) ((ThreadLocal<?>) f.get(null)).get()).clear();
		}
		if (com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
		}
	}

	private static void reset(String className, String field) throws Exception {
		java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, null);
	}

	protected AppContext app() {
		return (AppContext) RuntimeEnvironment.getApplication();
	}

	/** A long drag of a finger up a list, far past its height, as a user scrolls to its end. */
	protected static void dragUp(View list) {
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
		for (int y = 280; y > -3000; y -= 20) {
			list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, -3000, 0));
	}

	/**
	 * Runs the main looper, its clock going on as time passes, until the condition holds (server
	 * replies arrive on other threads).
	 */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A user the server knows, logged in on the app as a login reply would leave it. */
	protected Store.User loginAs(String mobile) {
		Store.User user = store.addUser(mobile, "secret1");
		user.firstLogin = false;
		UserMyself me = new UserMyself();
		me.setLoggedIn(true);
		me.setVerified(true);
		me.setUserId(user.id);
		me.setToken(store.issueToken(user));
		me.getInfo().id = user.id;
		me.getInfo().nickname = user.nickname;
		app().updateUser(me);
		return user;
	}

	/** Whether a slider holds its slides yet (it divides by their count, 0 until they arrive). */
	protected static boolean hasSlides(com.daimajia.slider.library.SliderLayout slider) {
		try {
			return slider.getCurrentSlider() != null;
		} catch (ArithmeticException e) {
			return false;
		}
	}

	/**
	 * The host's part of the intro video: the media player is told of the packaged video (2 s
	 * long) before AppVideo opens it, and the video's surface is created once it is shown.
	 */
	protected Activity playVideo(Intent intent) throws IOException {
		org.robolectric.shadows.util.DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		android.content.res.AssetFileDescriptor video = app().getAssets().openFd("video/video.mp4");
		org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
				video.getFileDescriptor(), video.getStartOffset(), video.getLength()),
				new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
		Activity activity = org.robolectric.Robolectric.buildActivity(com.norrotix.android.show.ui.AppVideo.class, intent).setup().get();
		android.view.SurfaceView surface = activity.findViewById(R.id.app_video_view);
		org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = ((org.robolectric.shadows.ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(surface)).getFakeSurfaceHolder();
		for (android.view.SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return activity;
	}

	protected static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
