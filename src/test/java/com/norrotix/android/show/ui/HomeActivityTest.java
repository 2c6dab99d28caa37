/*
 * Tests HomeActivity with its tabs hosted as on a device through the RealTabHost shadows. Each
 * tab's activity is reached by tab id from the host's private LocalActivityManager. Tests drive
 * the screen with clicks, then idle the main looper or poll with waitFor while requests to the
 * test server finish. They read what home started through nextStarted or the shadow's
 * started-for-result list. Results go back through receiveResult, which is how login, camera and
 * crop returns reach the tab logic. Some tests change routes or seed data before open(), because
 * the home screen loads them as it starts.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.Gallery;
import com.norrotix.android.show.R;
import com.norrotix.android.show.RealTabHost;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.CropPhotoActivity;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import showserver.ShowServer;
import showserver.Store;

/** The home screen as the start opens it, its tabs run as on a device. */
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class, RealTabHost.NoSandbox.class, RealTabHost.Child.class })
public class HomeActivityTest extends AppTestBase {

	// Set by open(); the tab and click helpers below read it, so open must run first.
	private HomeActivity home;

	private HomeActivity open() {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		return home;
	}

	private Activity tab(String id) {
		// localActivityManager is private, so reflection reads it; getActivity returns null for a
		// tab that has not been started.
		return ((LocalActivityManager) ReflectionHelpers.getField(home, "localActivityManager")).getActivity(id);
	}

	private TabHost tabs() {
		return (TabHost) home.findViewById(R.id.tabhost);
	}

	private void click(int id) {
		home.findViewById(id).performClick();
		// Idling runs what the click posted, such as tab switches and dialogs, before the test
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Clicks the button at this index in the latest dialog's buttons_container, the list the photo
	// and share dialogs show.
	private static void clickListItem(int index) {
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttons_container)).getChildAt(index).performClick();
	}

	// Writes a blank JPEG of this size at quality 90, creating parent folders first, so camera and
	// crop results point at a real image.
	private static File jpeg(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** The show tab's grid, once it holds count users. */
	private StaggeredGridView feed(int count) {
		PullToRefreshStaggeredGridView pull = (PullToRefreshStaggeredGridView) tab("show").findViewById(R.id.pull_refresh_grid);
		StaggeredGridView grid = (StaggeredGridView) pull.getRefreshableView();
		// Counts only user rows, leaving out headers and footers, and waits until that count
		// matches.
		waitFor(() -> grid.getAdapter().getCount() - grid.getHeaderViewsCount() - grid.getFooterViewsCount() == count);
		return grid;
	}

	private static String className(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void eachTabOpensItsScreenAndMeAsksForALoginFirst() {
		// Tab indices follow the bar's order: show 0, buy 1, events 2, news 3, me 4.
		open();
		assertTrue(tab("show") instanceof HomeShowActivity);
		click(R.id.tab_buy);
		assertTrue(tab("buy") instanceof HomeBuyActivity);
		assertEquals(1, tabs().getCurrentTab());
		click(R.id.tab_events);
		assertEquals(2, tabs().getCurrentTab());
		click(R.id.tab_news);
		assertEquals(3, tabs().getCurrentTab());

		// With no login, the me tab starts LoginActivity for result with request code 242 and
		// stays on tab 3, the news tab chosen before.
		click(R.id.tab_me);
		IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), className(login.intent));
		assertEquals(242, login.requestCode);
		assertEquals(3, tabs().getCurrentTab());

		// back from a successful login the me tab shows, told to refresh and scroll
		loginAs("13800000001");
		// loginAs comes before the result is delivered because home checks the login when
		// RESULT_OK arrives; aLoginThatDidNotSucceedAsksAgain shows the case without it.
		shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertEquals(4, tabs().getCurrentTab());
		assertTrue(tab("me") instanceof HomeMeActivity);
		assertEquals("我", ((TextView) home.findViewById(R.id.l_bar_title_text)).getText().toString());
		// Home broadcasts the refresh action with scroll true, and the me tab's request to
		// /user/my_info follows.
		assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(
				b -> "com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH".equals(b.getAction()) && b.getBooleanExtra("scroll", false)));
		waitFor(() -> server.log().stream().anyMatch(l -> l.startsWith("/user/my_info")));
	}

	@Test
	public void aLoginThatDidNotSucceedAsksAgain() {
		open();
		click(R.id.tab_me);
		IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
		// RESULT_OK alone is not a login: with no user logged in, home asks again with 242 and the
		// host stays on tab 0.
		shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertEquals(242, shadowOf(home).getNextStartedActivityForResult().requestCode);
		assertEquals(0, tabs().getCurrentTab());
	}

	@Test
	public void theSearchBoxOpensTheSearchWithItsKeyword() {
		open();
		TextView input = (TextView) home.findViewById(R.id.ti_home);
		// Enter in an empty box starts nothing; only a non-empty keyword opens SearchAllActivity,
		// with the keyword as an extra.
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(null, nextStarted(home));
		input.setText("风衣");
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		Intent search = nextStarted(home);
		assertEquals(SearchAllActivity.class.getName(), className(search));
		assertEquals("风衣", search.getStringExtra("keyword"));
	}

	@Test
	public void publishOpensTheProductFormForALoggedInUser() {
		loginAs("13800000001");
		open();
		click(R.id.tab_me);
		// The publish footer shows on the me tab for a logged-in user.
		assertEquals(View.VISIBLE, home.findViewById(R.id.l_user_footer).getVisibility());
		click(R.id.l_user_footer);
		assertEquals(AddProductPublishActivity.class.getName(), className(nextStarted(home)));
	}

	@Test
	public void theEventSearchBarStaysOpenAcrossTabsUntilClosed() {
		// The search bar opened on the events tab survives a switch to news and back; only
		// l_news_main closes it, leaving ti_search INVISIBLE while the options stay VISIBLE.
		open();
		click(R.id.tab_events);
		assertEquals(View.VISIBLE, home.findViewById(R.id.l_bar_options).getVisibility());
		click(R.id.l_buy_main);
		assertEquals(View.VISIBLE, home.findViewById(R.id.ti_search).getVisibility());
		click(R.id.tab_news);
		click(R.id.tab_events);
		assertEquals(View.VISIBLE, home.findViewById(R.id.ti_search).getVisibility());
		assertEquals(2, tabs().getCurrentTab());
		click(R.id.l_news_main);
		assertEquals(View.VISIBLE, home.findViewById(R.id.l_bar_options).getVisibility());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.ti_search).getVisibility());
	}

	@Test
	public void aCoverPhotoTakenWithTheCameraIsCroppedFiveToThreeAndUploaded() throws Exception {
		Gallery.install();
		Store.User u = loginAs("13800000001");
		open();
		click(R.id.tab_me);
		// iv_head_bg opens the photo source dialog; item 0 asks for the camera.
		tab("me").findViewById(R.id.iv_head_bg).performClick();
		clickListItem(0);
		IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The test acts as the camera: it writes a 100 by 60 JPEG where EXTRA_OUTPUT asked, then
		// returns RESULT_OK.
		Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		jpeg(new File(shot.getPath()), 100, 60);
		shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);

		// Item 0 of the next dialog sends the shot to CropPhotoActivity with the shot's uri as
		// data.
		clickListItem(0);
		IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(CropPhotoActivity.class.getName(), className(crop.intent));
		assertEquals(shot, crop.intent.getData());
		// A cover crop asks for the 5 by 3 shape and a max_y of 648.
		assertEquals(5, crop.intent.getIntExtra("aspect_x", 0));
		assertEquals(648, crop.intent.getIntExtra("max_y", 0));
		Uri output = crop.intent.getParcelableExtra("output");
		// The test writes the crop to the requested output; returning it in EXTRA_OUTPUT starts
		// the upload.
		jpeg(new File(output.getPath()), 100, 60);
		shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));

		waitFor(() -> u.cover != null);
		// The stored cover is 100 wide, the width written for the crop, and the avatar stays
		// unset.
		assertEquals(100, u.cover.width);
		assertEquals(null, u.avatar);
	}

	@Test
	public void theMeTabShowsUnreadMessagesAndBackTwiceExits() {
		loginAs("13800000001");
		// messages is set before open so home's badge reads it as it starts.
		app().getCurrentUser().getInfo().messages = 2;
		open();
		assertEquals(View.VISIBLE, home.findViewById(R.id.badge_2).getVisibility());

		// The first back press shows the exit toast and keeps home open.
		home.onBackPressed();
		assertEquals("再按一次退出", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_content)).getText().toString());
		assertFalse(home.isFinishing());
		// the second press counts only within two seconds
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// After two seconds the earlier press has lapsed, so this press only shows the toast again
		// and the next one finishes home.
		home.onBackPressed();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void aWebPageShowsLoadingThenItsTitle() throws Exception {
		Intent intent = new Intent(app(), SetWebViewActivity.class).putExtra("title", "赛事")
				.putExtra("data", server.baseUrl() + "/pages/about");
		SetWebViewActivity page = Robolectric.buildActivity(SetWebViewActivity.class, intent).setup().get();
		TextView title = (TextView) page.findViewById(R.id.l_title_label);
		assertEquals("赛事", title.getText().toString());
		WebView web = (WebView) page.findViewById(R.id.webview);
		// Robolectric's WebView does not fetch pages, so the test reads the html itself and calls
		// the clients' callbacks by hand.
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals(server.baseUrl() + "/pages/about", url);
		String html = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");

		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.loadingDialog.isShowing());
		// The regex keeps only the text inside title, with (?s) letting .* cross line breaks.
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		shadowOf(Looper.getMainLooper()).idle();
		// Finishing the page hides the loading dialog, and the received title replaces the one
		// passed in the intent.
		assertFalse(page.loadingDialog.isShowing());
		assertEquals("关于秀场", title.getText().toString());

		// The title's back area finishes the page.
		page.findViewById(R.id.l_title_main).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void theFeedPagesTheServersUsersMostLikedFirstAndATapOpensOne() throws Exception {
		// The fan plus 20 more makes 21 users; one page holds 20, so the 21st needs a second page.
		Store.User fan = store.addUser("13800000000", "secret1");
		for (int i = 1; i <= 20; i++) {
			store.addUser("138000000" + (10 + i), "secret1");
		}
		// The only praise goes to the fan, which puts the fan first.
		store.praises.add(Store.key(0, 0, fan.id));
		open();
		StaggeredGridView grid = feed(20);
		UserInfo first = (UserInfo) grid.getAdapter().getItem(grid.getHeaderViewsCount());
		assertEquals(fan.id, first.id);
		// footerText is private; it shows the pull-up prompt while more pages remain.
		TextView footer = ReflectionHelpers.getField(tab("show"), "footerText");
		assertEquals("上拉加载下一页", footer.getText().toString());

		// a long drag up reaches the end of the first page; when that page fails, the next drag
		// asks for it again
		server.route("/home/show_list", r -> {
			throw new ShowServer.ApiError(1, "网络不给力");
		});
		// With show_list now throwing an ApiError, the page load this drag triggers fails and a
		// toast shows.
		dragUp(grid);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		restartServer();
		// A downward drag from y 100 to 400 in 20 pixel steps moves the grid back before the next
		// dragUp pulls up again to retry the page.
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int y = 120; y < 400; y += 20) {
			grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
		dragUp(grid);
		// The retry brings the 21st user.
		waitFor(() -> grid.getAdapter().getCount() - grid.getHeaderViewsCount() - grid.getFooterViewsCount() == 21);
		// The server log shows the retry asked for the page after max_id 20.
		assertTrue(server.log().stream().anyMatch(l -> l.startsWith("/home/show_list {max_id=20")));
		// Once the last page has arrived, the footer says there is no more.
		assertEquals("没有更多了", footer.getText().toString());

		// Tapping the first user row opens that user's profile with the UserInfo in the info
		// extra.
		grid.performItemClick(null, grid.getHeaderViewsCount(), 0);
		Intent profile = nextStarted(home);
		assertEquals(UserInfoActivity.class.getName(), className(profile));
		assertEquals(fan.id, ((UserInfo) profile.getParcelableExtra("info")).id);
	}

	@Test
	public void theCarouselsSlidesOpenAUserAProductANewsItemOrAPage() {
		// A user and a product for the two slides added below to target.
		Store.User her = store.addUser("13800000001", "secret1");
		Store.Product coat = new Store.Product();
		coat.id = store.nextId();
		store.products.put(coat.id, coat);
		// Type 1 targets a user and type 2 a product; they follow the two seeded slides, making
		// four.
		store.seed.getJSONObject("carousels").getJSONArray("home")
				.put(new JSONObject().put("id", 8).put("type", 1).put("targetId", her.id).put("image", new JSONObject().put("file", "seed-u.png")))
				.put(new JSONObject().put("id", 9).put("type", 2).put("targetId", coat.id).put("image", new JSONObject().put("file", "seed-p.png")));
		open();
		SliderLayout slider = ((HomeShowActivity) tab("show")).slider;
		// Waits until the slider holds its slides, so positions 0 to 3 exist.
		waitFor(() -> hasSlides(slider));

		Intent[] opened = new Intent[4];
		// Each slide is selected without animation and clicked, so opened[i] is the intent started
		// by slide i.
		for (int i = 0; i < 4; i++) {
			slider.setCurrentPosition(i, false);
			slider.getCurrentSlider().getView().performClick();
			opened[i] = nextStarted(home);
		}
		assertEquals(SetWebViewActivity.class.getName(), className(opened[0]));
		assertEquals(server.baseUrl() + "/pages/about", opened[0].getStringExtra("data"));
		assertEquals(NewsInfoActivity.class.getName(), className(opened[1]));
		assertEquals(1, opened[1].getIntExtra("id", 0));
		assertEquals(UserInfoActivity.class.getName(), className(opened[2]));
		assertEquals(her.id, ((UserInfo) opened[2].getParcelableExtra("info")).id);
		assertEquals(ProductInfoActivity.class.getName(), className(opened[3]));
		assertEquals(coat.id, ((ViewProduct) opened[3].getParcelableExtra("info")).id);
	}

	@Test
	public void theShortcutsOpenTheRankingsAndTheCollection() {
		open();
		Activity show = tab("show");
		// The shortcuts are looked up with R.string ids, which the show tab must give these views
		// as their ids.
		show.findViewById(R.string.tag_home_rank_product).performClick();
		Intent products = nextStarted(home);
		assertEquals(RankActivity.class.getName(), className(products));
		assertEquals(RankActivity.TYPE_PRODUCTS, products.getIntExtra(RankActivity.TYPE_EXTRA_KEY, 0));
		show.findViewById(R.string.tag_home_rank_constructor).performClick();
		assertEquals(RankActivity.TYPE_CONSTRUCTORS, nextStarted(home).getIntExtra(RankActivity.TYPE_EXTRA_KEY, 0));
		show.findViewById(R.string.tag_home_display).performClick();
		assertEquals(DisplayListActivity.class.getName(), className(nextStarted(home)));
	}
}
