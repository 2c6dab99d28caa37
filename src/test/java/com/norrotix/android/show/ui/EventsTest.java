/*
 * Tests the events tab and the event screen against the test server's store. openTab builds
 * HomeActivity, puts its title bar in event mode and attaches a HomeEventsActivity with home as
 * parent. Clicks on home's title bar then drive the tab's lists, and intents the tab starts are
 * read from home. Contestants are users given a brand and an eventType bit mask that places them
 * in the tab's groups. Praises and follows added to the store decide vote counts and ordering.
 * assertShown polls a grid until its brand names match, and on timeout reports the names it last
 * saw.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewCarousel;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.widget.TitleType;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import showserver.Store;

public class EventsTest extends AppTestBase {

	/**
	 * Set by openTab; title-bar clicks and started-activity checks go through this activity.
	 */
	private HomeActivity home;

	/** The events tab as HomeActivity hosts it, its title bar showing the event's tabs. */
	private HomeEventsActivity openTab() {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The tab is driven from home's title bar, so the bar is switched to the event tabs before
		// the child activity starts.
		home.titleBar.setTitleMode(TitleType.TITLE_EVENT_SHOW);
		ActivityController<HomeEventsActivity> controller = Robolectric.buildActivity(HomeEventsActivity.class,
				new Intent(home, HomeEventsActivity.class));
		// Setting home as parent before setup makes the child start activities through its parent,
		// so they are recorded on home and read with nextStarted(home).
		shadowOf(controller.get()).setParent(home);
		return controller.setup().get();
	}

	/**
	 * Adds a user whose brand is the name the grids show and whose eventType mask picks the groups
	 * joined; 0 joins none, so such a user appears in no list.
	 */
	private Store.User contestant(String mobile, String brand, int groups) {
		Store.User u = store.addUser(mobile, "secret1");
		u.brand = brand;
		u.eventType = groups;
		// intro.other becomes the item's description line, which
		// aVoteCountsAndATapAgainTakesItBack checks as the brand followed by its suffix.
		u.intro.put("other", brand + "的参赛作品");
		return u;
	}

	/** Waits until a grid's rows show these names. */
	private static void assertShown(Activity screen, int grid, String names) {
		// The grid sits inside a pull-to-refresh wrapper; the refreshable view holds the adapter,
		// including header and footer rows.
		StaggeredGridView view = (StaggeredGridView) ((PullToRefreshStaggeredGridView) screen.findViewById(grid)).getRefreshableView();
		// waitFor throws AssertionError on timeout; asserting equality in the catch turns that
		// into a failure showing the expected and the last shown names.
		try {
			waitFor(() -> names.equals(names(view)));
		} catch (AssertionError e) {
			assertEquals(names, names(view));
		}
	}

	private static String names(StaggeredGridView view) {
		ListAdapter adapter = view.getAdapter();
		StringBuilder names = new StringBuilder();
		// Only rows between headers and footers are users: with one header, one footer and an
		// adapter count of 4, items 1 and 2 are read.
		for (int i = view.getHeaderViewsCount(); i < adapter.getCount() - view.getFooterViewsCount(); i++) {
			// Brands are joined with commas and no spaces, the form the expected strings use.
			names.append(names.length() == 0 ? "" : ",").append(((UserInfo) adapter.getItem(i)).brand);
		}
		return names.toString();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void theEventHeaderShowsItsSlideWhichOpensItsPage() {
		HomeEventsActivity tab = openTab();
		View banner = tab.findViewById(R.id.layout_home_single_header);
		// The header stays hidden until the event's slide arrives from the server.
		waitFor(() -> banner.getVisibility() == View.VISIBLE);
		// The slide's image url is the seeded file name resolved against the server's base url.
		assertEquals(server.baseUrl() + "/files/seed-event-1.png", ((ViewCarousel) banner.getTag()).image.url);

		// The slide opens a web page with its target url passed in the data extra.
		banner.performClick();
		Intent page = nextStarted(home);
		assertEquals(SetWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(server.baseUrl() + "/pages/schedule", page.getStringExtra("data"));
	}

	@Test
	public void theScheduleAndFormatButtonsOpenTheEventsPages() {
		HomeEventsActivity tab = openTab();
		// shareUrl is set once the event's data has loaded; waiting for it means the page urls
		// exist before the buttons are clicked.
		waitFor(() -> tab.shareUrl != null);

		tab.findViewById(R.id.layout_home_button_schedule).performClick();
		Intent schedule = nextStarted(home);
		assertEquals(server.baseUrl() + "/pages/schedule", schedule.getStringExtra("data"));
		assertEquals("赛事", schedule.getStringExtra("title"));
		tab.findViewById(R.id.layout_home_button_format).performClick();
		assertEquals(server.baseUrl() + "/pages/format", nextStarted(home).getStringExtra("data"));
	}

	@Test
	public void theTabsListTheirContestantsBestVotedFirstAndSearchFindsOne() {
		// 路人 joins no group, 青木设计 group 1, 白夜工作室 groups 1 and 2, 山川 only group 4.
		Store.User fan = contestant("13800000001", "路人", 0);
		contestant("13800000002", "青木设计", 1);
		Store.User both = contestant("13800000003", "白夜工作室", 1 | 2);
		contestant("13800000004", "山川", 4);
		// One praise from the fan puts 白夜工作室 ahead of 青木设计, who has none.
		store.praises.add(Store.key(0, fan.id, both.id));
		HomeEventsActivity tab = openTab();
		// The first tab lists group 1, best voted first.
		assertShown(tab, R.id.root_show_group, "白夜工作室,青木设计");

		// The center title tab lists group 2, which only 白夜工作室 joined.
		home.findViewById(R.id.l_bar_option_center).performClick();
		assertShown(tab, R.id.root_show_group, "白夜工作室");

		// l_buy_main opens the search box; Enter submits its text, and 山 matches only 山川's brand.
		home.findViewById(R.id.l_buy_main).performClick();
		TextView search = (TextView) home.findViewById(R.id.ti_search);
		search.setText("山");
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertShown(tab, R.id.root_show_group, "山川");

		// leaving search checks the bar's first tab again, and the list follows it
		home.findViewById(R.id.l_news_main).performClick();
		// The list goes back to group 1 with the same order.
		assertShown(tab, R.id.root_show_group, "白夜工作室,青木设计");
	}

	@Test
	public void aVoteCountsAndATapAgainTakesItBack() {
		Store.User me = loginAs("13800000001");
		Store.User her = contestant("13800000002", "青木设计", 1);
		HomeEventsActivity tab = openTab();
		assertShown(tab, R.id.root_show_group, "青木设计");
		// The description is the intro set by contestant.
		assertEquals("青木设计的参赛作品", text(tab, R.id.item_show_user_desc));

		// The first tap adds a praise keyed by my id and hers, and the count reads 1.
		tab.findViewById(R.id.item_show_user_favorite).performClick();
		waitFor(() -> text(tab, R.id.item_show_user_favorite_text).equals("喜欢 1"));
		assertTrue(store.praises.contains(Store.key(0, me.id, her.id)));

		// A second tap on the same item removes that praise, leaving the store empty and the count
		// at 0.
		tab.findViewById(R.id.item_show_user_favorite).performClick();
		waitFor(() -> text(tab, R.id.item_show_user_favorite_text).equals("喜欢 0"));
		assertTrue(store.praises.isEmpty());
	}

	@Test
	public void aSubscriptionCountsAFan() {
		Store.User me = loginAs("13800000001");
		Store.User her = contestant("13800000002", "青木设计", 4);
		HomeEventsActivity tab = openTab();
		// The right title tab lists group 4, which is why this contestant joined group 4.
		home.findViewById(R.id.l_bar_option_right).performClick();
		assertShown(tab, R.id.root_show_group, "青木设计");

		// Subscribing adds a follow keyed by my id and hers, raising her fan count to 1.
		tab.findViewById(R.id.item_show_user_subscribe).performClick();
		waitFor(() -> text(tab, R.id.item_show_user_subscribe_text).equals("粉丝 1"));
		assertTrue(store.follows.contains(Store.key(0, me.id, her.id)));
	}

	@Test
	public void theEventSharedToQzoneIsReported() {
		HomeEventsActivity tab = openTab();
		waitFor(() -> tab.shareUrl != null);
		// l_user_main opens the share menu; idling the main looper lets the dialog show and then
		// runs the work queued by the chosen item.
		home.findViewById(R.id.l_user_main).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_item_center_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The tab only starts ShareService; the test runs it from that intent and waits until the
		// server has stored the report.
		Intent report = shadowOf(app()).getNextStartedService();
		assertEquals(ShareService.class.getName(), report.getComponent().getClassName());
		Robolectric.buildService(ShareService.class, report).create().startCommand(0, 1);
		waitFor(() -> store.shares.size() == 1);
		JSONObject share = store.shares.get(0);
		// fid 1 is the event; what and where are the codes this tab sends for an event shared to
		// Qzone.
		assertEquals(1, share.getInt("fid"));
		assertEquals(7, share.getInt("what"));
		assertEquals(2, share.getInt("where"));
	}

	@Test
	public void theEventScreenListsEveryContestantWithItsRankAndTakesAVote() {
		// The event screen lists every contestant in any group, best voted first; the fan with no
		// group is left out.
		Store.User me = loginAs("13800000001");
		Store.User fan = contestant("13800000004", "路人", 0);
		contestant("13800000002", "山川", 4);
		Store.User first = contestant("13800000003", "青木设计", 1);
		store.praises.add(Store.key(0, fan.id, first.id));
		ActionActivity screen = Robolectric.buildActivity(ActionActivity.class).setup().get();
		assertShown(screen, R.id.spgl_actions_grid, "青木设计,山川");
		// The carousel image shows once the top entry has loaded, with its rank as title: 第1名 for
		// the first.
		waitFor(() -> screen.findViewById(R.id.iv_carousel).getVisibility() == View.VISIBLE);
		assertEquals("第1名", text(screen, R.id.tv_title));

		// ll_fav votes for the shown contestant; with the fan's earlier praise the count goes from
		// 1 to 2.
		screen.findViewById(R.id.ll_fav).performClick();
		waitFor(() -> text(screen, R.id.tv_fav).equals("关注 2"));
		assertTrue(store.praises.contains(Store.key(0, me.id, first.id)));
	}
}
