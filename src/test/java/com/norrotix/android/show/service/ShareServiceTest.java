/*
 * Tests that a share ends up posted by ShareService to the test server's /share/report route. One
 * test follows a share picked from a news item's menu through WXEntryActivity to the service
 * intent it starts, then runs that service. The other wraps the server's real handler so it fails
 * a set number of times, and counts the posts to show the retry limit. Both wait on store.shares,
 * which holds the reports the server accepted, and destroy the service at the end.
 */
package com.norrotix.android.show.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.ui.NewsInfoActivity;
import com.norrotix.android.show.wxapi.WXEntryActivity;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import showserver.ShowServer;

public class ShareServiceTest extends AppTestBase {

	@Test
	public void aWeChatShareFromTheNewsMenuIsReportedToTheServer() {
		// show_type 1 with id 1 opens the news item whose share the server is expected to record
		// as fid 1.
		NewsInfoActivity news = Robolectric.buildActivity(NewsInfoActivity.class,
				new Intent(app(), NewsInfoActivity.class).putExtra("show_type", 1).putExtra("id", 1)).setup().get();
		// l_user_main opens the share menu dialog; its left item is the WeChat target.
		news.findViewById(R.id.l_user_main).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_item_left).performClick();

		// the stand-in WeChat answers through the app's WXEntryActivity, which hands the share on
		Intent answer = nextStarted(news);
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		Intent started = shadowOf(app()).getNextStartedService();
		// startCommand runs the service intent WXEntryActivity started; the post happens off the
		// test thread, hence the wait below.
		ServiceController<ShareService> service = Robolectric.buildService(ShareService.class, started).create()
				.startCommand(0, 1);

		// Exactly one report is expected; a duplicate post would leave the size at 2 and the wait
		// would time out.
		waitFor(() -> store.shares.size() == 1);
		JSONObject share = store.shares.get(0);
		// fid is the shared news id; what and where are the codes this menu path sends for the
		// kind of content and the target.
		assertEquals(1, share.getInt("fid"));
		assertEquals(5, share.getInt("what"));
		assertEquals(0, share.getInt("where"));
		service.destroy();
	}

	@Test
	public void shareSenderRetriesAFailedPostFiveTimesThenDropsIt() throws Exception {
		// The server's routes map is private, so reflection fetches the real /share/report handler
		// for the wrapper below to delegate to once it stops failing.
		Field routes = ShowServer.class.getDeclaredField("routes");
		routes.setAccessible(true);
		ShowServer.Handler report = ((Map<String, ShowServer.Handler>) routes.get(server)).get("/share/report");
		AtomicInteger posts = new AtomicInteger();
		// failures counts down: getAndDecrement returns 2, then 1, so posts 1 and 2 throw and post
		// 3 reaches the real handler.
		AtomicInteger failures = new AtomicInteger(2);
		// a failing server answers 500 with no body, which isn't JSON
		server.route("/share/report", r -> {
			posts.incrementAndGet();
			// A thrown handler makes the server answer with an error, which the service treats as
			// a failed post.
			if (failures.getAndDecrement() > 0)
				throw new IllegalStateException("down");
			return report.handle(r);
		});

		ServiceController<ShareService> service = Robolectric.buildService(ShareService.class,
				new Intent(app(), ShareService.class).putExtra("data", new ShareType(7, 4, 3))).create().startCommand(0, 1);
		waitFor(() -> store.shares.size() == 1);
		// Two failures and one success make three posts for one report, so a failed post is
		// retried.
		assertEquals(3, posts.get());

		// With 100 failures left every later post fails, so the next report uses up all its
		// attempts.
		failures.set(100);
		service.withIntent(new Intent(app(), ShareService.class).putExtra("data", new ShareType(8, 4, 3)))
				.startCommand(0, 2);
		// Six posts for the second report are its first try plus five retries, added to the
		// earlier three.
		waitFor(() -> posts.get() == 3 + 6);
		// The pause gives a seventh post time to show up; the count staying at nine proves the
		// service gave up.
		Thread.sleep(300);
		assertEquals(3 + 6, posts.get());
		// The failed report is dropped, so only the first report is stored.
		assertEquals(1, store.shares.size());
		service.destroy();
	}
}
