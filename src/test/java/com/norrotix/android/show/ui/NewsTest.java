/*
 * Drives the news screens under Robolectric against the test server: the news tab and list, a news
 * detail page, its favourite toggle, sharing to WeChat and the photo viewer. Each test starts an
 * activity, polls with waitFor until the asynchronous load lands, and then asserts on views, on
 * started intents or on the server's store. loadedList and openNews wrap those waits so that no
 * assertion runs on a half-loaded screen. Favourites and shares are checked both on screen and in
 * store, where the server writes them.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.bean.ViewNews;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.wxapi.WXEntryActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import showserver.Store;

public class NewsTest extends AppTestBase {

	/**
	 * Builds the activity with the given intent and runs it through setup(), so it is created,
	 * started and resumed before the test touches its views.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The grid's adapter once the first page of news is in (header and footer around it). */
	private static ListAdapter loadedList(Activity activity, int gridId) {
		// The pull-to-refresh wrapper holds the real grid. Its adapter counts the header and
		// footer too, so a count above 2 means at least one news row has arrived.
		StaggeredGridView grid = (StaggeredGridView) ((PullToRefreshStaggeredGridView) activity.findViewById(gridId))
				.getRefreshableView();
		waitFor(() -> grid.getAdapter().getCount() > 2);
		return grid.getAdapter();
	}

	/**
	 * Opens a news page by id with show_type 1 and blocks until the activity's ready flag is set.
	 * The tab instead passes a whole ViewNews with show_type 2.
	 */
	private NewsInfoActivity openNews(int id) {
		NewsInfoActivity info = start(NewsInfoActivity.class,
				new Intent(app(), NewsInfoActivity.class).putExtra("show_type", 1).putExtra("id", id));
		waitFor(() -> info.ready);
		return info;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the latest toast from its custom layout's text_content view. getLatestToast is null
	 * when no toast was shown, so callers wait for one before calling this.
	 */
	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_content)).getText().toString();
	}

	@Test
	public void newsTabShowsTheNewestNewsFirstAndOpensOne() {
		// the tab as HomeActivity hosts it
		HomeActivity home = start(HomeActivity.class, new Intent());
		// The tab is built by hand rather than with start() so that its parent can be set to
		// HomeActivity before setup. Intents it starts are then looked up on home, not on the tab.
		ActivityController<HomeNewsActivity> controller = Robolectric.buildActivity(HomeNewsActivity.class,
				new Intent(home, HomeNewsActivity.class));
		shadowOf(controller.get()).setParent(home);
		HomeNewsActivity tab = controller.setup().get();

		ListAdapter list = loadedList(tab, R.id.pull_refresh_grid);
		// Four adapter rows are the header, two news items and the footer, so row 1 is the first
		// news item.
		assertEquals(4, list.getCount());
		assertEquals("面料的故事", ((ViewNews) list.getItem(1)).title);
		waitFor(() -> hasSlides(tab.sliderLayout));

		((StaggeredGridView) ((PullToRefreshStaggeredGridView) tab.findViewById(R.id.pull_refresh_grid)).getRefreshableView())
				.performItemClick(null, 2, 0);
		// Clicking adapter position 2, the second news row, opens a detail page that gets the
		// whole ViewNews (here id 1) with show_type 2.
		Intent opened = nextStarted(home);
		assertEquals(NewsInfoActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getIntExtra("show_type", 0));
		assertEquals(1, ((ViewNews) opened.getParcelableExtra("info")).id);
	}

	@Test
	public void newsListSlideOpensTheNewsItShows() {
		NewsListActivity screen = start(NewsListActivity.class, new Intent(app(), NewsListActivity.class));
		assertEquals(4, loadedList(screen, R.id.main_grid_view).getCount());
		waitFor(() -> hasSlides(screen.sliderLayout));

		// Clicking the current slide's view starts a news page by id with show_type 1.
		screen.sliderLayout.getCurrentSlider().getView().performClick();
		Intent opened = nextStarted(screen);
		assertEquals(1, opened.getIntExtra("show_type", 0));
		// the seed's news slides show news 1 and 2; one step on from the first is news 2
		assertEquals(2, opened.getIntExtra("id", -1));
	}

	@Test
	public void readANewsItemCountsTheReadAndShowsItsPage() {
		// Opening once and finishing counts the first read, so the second opening shows a read
		// count of 2.
		openNews(1).finish();
		NewsInfoActivity info = openNews(1);
		assertEquals("春季发布会回顾", text(info, R.id.tv_title_main));
		assertEquals("秀场编辑部", text(info, R.id.tv_source));
		assertEquals("阅读 2", text(info, R.id.tv_read_number));
		assertEquals("共2张图片", text(info, R.id.tv_phptos));
		// The body is the server's page for that news item, loaded into the WebView.
		assertEquals(server.baseUrl() + "/pages/news1",
				shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void unknownNewsItemIsToldAndNothingShows() {
		// Id 99 is not in the store, so the load ends in the toast and ready is never set.
		// openNews would wait on ready forever, which is why start() is called directly.
		NewsInfoActivity info = start(NewsInfoActivity.class,
				new Intent(app(), NewsInfoActivity.class).putExtra("show_type", 1).putExtra("id", 99));
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("资讯不存在", toast());
		assertFalse(info.ready);
	}

	@Test
	public void favouriteThenUnfavouriteMovesTheCount() {
		// Favouriting needs a signed-in user. The store records a news favourite under Store.key
		// with first argument 2, while ProductTest's product favourites use 1.
		Store.User me = loginAs("13800000001");
		NewsInfoActivity info = openNews(1);
		CheckBox favorite = (CheckBox) info.findViewById(R.id.cb_praise);

		// The tap goes to the ll_praise row, not the checkbox. The check and the count both follow
		// the server's answer, so each step waits on the checkbox.
		info.findViewById(R.id.ll_praise).performClick();
		waitFor(favorite::isChecked);
		assertEquals("1", text(info, R.id.tv_praise_number));
		assertTrue(store.praises.contains(Store.key(2, me.id, 1)));

		info.findViewById(R.id.ll_praise).performClick();
		waitFor(() -> !favorite.isChecked());
		assertEquals("0", text(info, R.id.tv_praise_number));
		// Unfavouriting removes the only key, so the set is empty again.
		assertTrue(store.praises.isEmpty());

		// a second visit shows the favourite from the server
		info.findViewById(R.id.ll_praise).performClick();
		// Once it is re-favourited, a freshly opened page reads the state back from the server and
		// starts checked.
		waitFor(favorite::isChecked);
		assertTrue(((CheckBox) openNews(1).findViewById(R.id.cb_praise)).isChecked());
	}

	@Test
	public void favouriteWithoutLoginOpensLoginAndChangesNothing() {
		// With no login, the tap starts LoginActivity for a result and leaves the checkbox and the
		// count untouched.
		NewsInfoActivity info = openNews(1);
		info.findViewById(R.id.ll_praise).performClick();
		waitFor(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(info).getNextStartedActivityForResult().intent.getComponent().getClassName());
		assertFalse(((CheckBox) info.findViewById(R.id.cb_praise)).isChecked());
		assertEquals("0", text(info, R.id.tv_praise_number));
	}

	@Test
	public void viewThePhotosAndShareToWeChat() throws Exception {
		NewsInfoActivity info = openNews(1);
		// The photos row starts ShowPhotosActivity, passing the page's two photos as a parcelable
		// list under data.
		info.findViewById(R.id.rl_photos).performClick();
		Intent photos = nextStarted(info);
		assertEquals(ShowPhotosActivity.class.getName(), photos.getComponent().getClassName());
		assertEquals(2, photos.getParcelableArrayListExtra("data").size());

		// The share button sits in the title bar and shows shareDialog. Its left item starts
		// WXEntryActivity with the share reply intent.
		info.findViewById(R.id.bar_title).findViewById(R.id.l_user_main).performClick();
		info.shareDialog.findViewById(R.id.menu_item_left).performClick();
		Intent answer = nextStarted(info);
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		// Starting WXEntryActivity with that reply makes it start ShareService. Robolectric only
		// records started services, so the service is created and run by hand.
		WXEntryActivity entry = start(WXEntryActivity.class, answer);
		Intent report = shadowOf(entry).getNextStartedService();
		assertEquals(ShareService.class.getName(), report.getComponent().getClassName());
		Robolectric.buildService(ShareService.class, report).create().startCommand(0, 1);
		waitFor(() -> !store.shares.isEmpty());
		// The server records the share with fid set to the news id and what set to 5. Product
		// shares in ProductTest report 4.
		assertEquals(1, store.shares.get(0).getInt("fid"));
		assertEquals(5, store.shares.get(0).getInt("what"));
	}

	@Test
	public void aSinglePhotoOpensNoViewer() {
		// News 2 shows the photos row, yet clicking it starts nothing, so nextStarted returns
		// null.
		NewsInfoActivity info = openNews(2);
		assertEquals(View.VISIBLE, info.findViewById(R.id.rl_photos).getVisibility());
		info.findViewById(R.id.rl_photos).performClick();
		assertNull(nextStarted(info));
	}

	/**
	 * Builds viewer input from file names, each PartShowPhoto pointing at store.fileUrl for that
	 * file.
	 */
	private ArrayList<PartShowPhoto> photos(String... files) {
		ArrayList<PartShowPhoto> photos = new ArrayList<PartShowPhoto>();
		for (String file : files) {
			PartShowPhoto photo = new PartShowPhoto();
			photo.photo.url = store.fileUrl(file);
			photos.add(photo);
		}
		return photos;
	}

	@Test
	public void browsePhotosFullScreenAndATapCloses() {
		// The viewer is given two photos directly, with no news page in front of it.
		ShowPhotosActivity viewer = start(ShowPhotosActivity.class, new Intent(app(), ShowPhotosActivity.class)
				.putParcelableArrayListExtra("data", photos("seed-news-1a.png", "seed-news-1b.png")));
		View photo = viewer.findViewById(R.id.iv_photo);
		waitFor(() -> photo.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, viewer.findViewById(R.id.crl_view).getVisibility());

		// A tap is faked as DOWN then UP 50 ms apart at the image's centre, both events sharing
		// the same down time.
		long now = SystemClock.uptimeMillis();
		float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Idling the main looper for 500 ms runs any callbacks posted with a delay after the tap,
		// before the test checks that the viewer is finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void aPhotoThatFailsToLoadSaysSo() {
		// With missing.png the load fails: tv_load_failed becomes visible and iv_photo stays
		// INVISIBLE.
		ShowPhotosActivity viewer = start(ShowPhotosActivity.class, new Intent(app(), ShowPhotosActivity.class)
				.putParcelableArrayListExtra("data", photos("missing.png")));
		View failed = viewer.findViewById(R.id.tv_load_failed);
		waitFor(() -> failed.getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, viewer.findViewById(R.id.iv_photo).getVisibility());
	}
}
