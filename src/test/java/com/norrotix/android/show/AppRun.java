package com.norrotix.android.show;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.norrotix.android.show.app.AppStart;
import com.norrotix.android.show.ui.AppVideo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import showserver.Store;

/**
 * The README's start command: launches AppStart as the launcher does and lets the app run on to
 * the home screen against the replacement server, printing each screen and saving its picture
 * under target/screens/. Not a test of a job.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = { RealTabHost.class, RealTabHost.Spec.class, RealTabHost.NoSandbox.class, RealTabHost.Child.class })
public class AppRun extends AppTestBase {

	@Test
	public void run() throws Exception {
		// a few users for the show feed
		for (int i = 1; i <= 6; i++) {
			Store.User user = store.addUser("1390000000" + i, "secret1");
			user.avatar = new Store.Photo("seed-avatar-" + i + ".png", 640, 640);
			user.cover = new Store.Photo("seed-cover-" + i + ".png", 640, 640 + i % 3 * 200);
		}
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClass(app(), AppStart.class);
		int step = 0;
		while (intent != null && step < 6) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = screen == AppVideo.class ? playVideo(intent) : Robolectric.buildActivity(screen, intent).setup().get();
			// let timers (the splash) and server replies run
			for (int i = 0; i < 30; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
			}
			step++;
			System.out.println("screen " + step + ": " + activity.getClass().getSimpleName());
			save(activity, step);
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	private static void save(Activity activity, int step) throws Exception {
		View root = activity.getWindow().getDecorView();
		if (root.getWidth() == 0 || root.getHeight() == 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
