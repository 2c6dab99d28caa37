/*
 * Exercises push notifications and the message list end to end. A test logs in, waits for a device
 * bound to that user to appear in the server's store, and lets the server put a notification in
 * that device's outbox. The notification's fields are then handed to
 * PushManager.deliverNotification, with false to simulate arrival and true to simulate a tap. The
 * tap's intent is run through AppStart, and in one case the splash screen, until
 * SetMessageListActivity opens. The test then checks the rendered rows, the server's unread count
 * and the badge on the home me tab.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.RealTabHost;
import com.norrotix.android.show.app.AppStart;
import com.norrotix.android.show.util.UserPrefs;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import showserver.Store;

/** Push notifications of the server's messages and the message list. */
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class, RealTabHost.NoSandbox.class, RealTabHost.Child.class })
public class MessagesTest extends AppTestBase {

	/** What another user's app sends. */
	private void post(String path, String form) throws Exception {
		// Sends the form as another client would, over a raw connection that bypasses the app's
		// code; asking for the output stream with doOutput set makes the request a POST, and any
		// status but 200 fails the test.
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		assertEquals(200, c.getResponseCode());
	}

	/** The device the push service bound, once the server has it for user uid. */
	private JSONObject device(int uid) {
		// Binding is asynchronous, so this waits until some stored device's uid matches, then
		// repeats the same filter and takes the first match.
		waitFor(() -> store.devices.values().stream().anyMatch(d -> d.optInt("uid") == uid));
		return store.devices.values().stream().filter(d -> d.optInt("uid") == uid).findFirst().get();
	}

	/** The list as its caller starts it, once its first page has come. */
	private SetMessageListActivity openList(Intent intent) {
		SetMessageListActivity list = Robolectric.buildActivity(SetMessageListActivity.class, intent).setup().get();
		// The list's result code serves as the ready signal for its first page.
		waitFor(() -> shadowOf(list).getResultCode() == Activity.RESULT_OK);
		return list;
	}

	private static TextView title(Activity list, int row) {
		StaggeredGridView g = (StaggeredGridView) ((PullToRefreshStaggeredGridView) list.findViewById(R.id.activity_grid_view))
				.getRefreshableView();
		// Asks the adapter for a fresh view of the row instead of reading an on-screen child,
		// offset past the header views, so row 0 is the first message.
		return (TextView) g.getAdapter().getView(g.getHeaderViewsCount() + row, null, g).findViewById(R.id.info_title_view);
	}

	@Test
	public void aFollowIsPushedAndItsTapOpensTheMessageListShowingIt() throws Exception {
		UserPrefs.getInstance(app()).markNotFirstLaunch();
		Store.User me = loginAs("13800000001");
		JSONObject device = device(me.id);
		Store.User her = store.addUser("13800000002", "secret1");
		// The follow is posted with a token issued to her, so it comes from her account and is
		// pushed to my device.
		post("/follow/add", "type=0&fuid=" + me.id + "&token=" + store.issueToken(her));

		// the push service delivers what the server would push to my device: it arrives, then is tapped
		JSONObject n = device.getJSONArray("outbox").getJSONObject(0);
		// Arrival alone, with false, counts one unread message; the same fields delivered with
		// true then act as the tap, which starts AppStart.
		PushManager.deliverNotification(app(), false, n.getString("title"), n.getString("description"), n.getString("custom_content"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, app().getCurrentUser().getInfo().messages);
		PushManager.deliverNotification(app(), true, n.getString("title"), n.getString("description"), n.getString("custom_content"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent tap = shadowOf(app()).getNextStartedActivity();
		assertEquals(AppStart.class.getName(), tap.getComponent().getClassName());

		AppScreen splash = Robolectric.buildActivity(AppScreen.class,
				nextStarted(Robolectric.buildActivity(AppStart.class, tap).setup().get())).setup().get();
		// AppStart leads to the splash screen, and 1300 ms of looper time let the splash start
		// what comes next, which must be the message list.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		SetMessageListActivity list = openList(nextStarted(splash));
		assertEquals(her.nickname + "关注了你", title(list, 0).getText().toString());
		// Opening the list clears unread on both sides: the server's count and the user saved in
		// preferences both drop to 0.
		assertEquals(0, store.unread(me.id));
		assertEquals(0, UserPrefs.getInstance(app()).loadUser().getInfo().messages);

		// the app wasn't running: leaving the list opens home, its me tab without the badge
		list.finish();
		// The intent the list starts on finishing is run as a real HomeActivity to check that its
		// me-tab badge is hidden.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStarted(list)).setup().get();
		assertEquals(View.INVISIBLE, home.findViewById(R.id.badge_2).getVisibility());
	}

	@Test
	public void onTopTheTapOpensTheListAndTheMeTabBadgeClears() throws Exception {
		Store.User me = loginAs("13800000001");
		device(me.id);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.tab_me).performClick();
		// Waits until the user's info has an account before the server creates the message.
		waitFor(() -> !app().getCurrentUser().getInfo().account.isEmpty());
		store.message(me.id, store.addUser("13800000002", "secret1"), 0, me.id, "hi");
		JSONObject n = device(me.id).getJSONArray("outbox").getJSONObject(0);
		PushManager.deliverNotification(app(), false, n.getString("title"), n.getString("description"), n.getString("custom_content"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, home.findViewById(R.id.badge_2).getVisibility());

		PushManager.deliverNotification(app(), true, n.getString("title"), n.getString("description"), n.getString("custom_content"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent tap = shadowOf(app()).getNextStartedActivity();
		// This tap carries is_on_top true, and what AppStart starts next is the list itself; the
		// badge on the home screen that is still open clears once the looper idles.
		assertTrue(tap.getBooleanExtra("is_on_top", false));
		openList(nextStarted(Robolectric.buildActivity(AppStart.class, tap).setup().get()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, home.findViewById(R.id.badge_2).getVisibility());
	}

	@Test
	public void myMessagesNewestFirstUnreadInDark() {
		Store.User me = loginAs("13800000001");
		Store.User her = store.addUser("13800000002", "secret1");
		// Status 1 on the older message's JSON marks it read, and messages is set to 1 to match
		// the one unread message.
		store.message(me.id, her, 0, me.id, "old").put("status", 1);
		store.message(me.id, her, 0, me.id, "new");
		app().getCurrentUser().getInfo().messages = 1;

		SetMessageListActivity list = openList(new Intent(app(), SetMessageListActivity.class));
		assertEquals("new", title(list, 0).getText().toString());
		// The unread row draws its title in 0xff333333 and the read row in 0xff999999.
		assertEquals(0xff333333, title(list, 0).getCurrentTextColor());
		assertEquals(0xff999999, title(list, 1).getCurrentTextColor());
		assertEquals(0, store.unread(me.id));
		assertEquals(0, app().getCurrentUser().getInfo().messages);
		// opened from the me tab (the app runs): leaving it opens nothing
		list.finish();
		assertNull(nextStarted(list));
	}

	@Test
	public void loggedOutTheDeviceIsNoOnesAndArrivalsCountNothing() {
		// With no login the bound device carries uid -1, and an arrival leaves the count at 0.
		device(-1);
		PushManager.deliverNotification(app(), false, "新消息", "hi", "{}");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, app().getCurrentUser().getInfo().messages);
		// the same arrival, logged in, counts
		loginAs("13800000001");
		PushManager.deliverNotification(app(), false, "新消息", "hi", "{}");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, app().getCurrentUser().getInfo().messages);
	}

	@Test
	public void unbindingDropsMyDeviceOnTheServer() {
		Store.User me = loginAs("13800000001");
		device(me.id);
		assertEquals("ok", PreferenceManager.getDefaultSharedPreferences(app()).getString("bind_flag", ""));
		// stopWork unbinds; once the server's device map is empty, bind_flag must have changed
		// from ok to not.
		PushManager.stopWork(app());
		waitFor(() -> store.devices.isEmpty());
		assertEquals("not", PreferenceManager.getDefaultSharedPreferences(app()).getString("bind_flag", ""));
	}
}
