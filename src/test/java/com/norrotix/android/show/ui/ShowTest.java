/*
 * Tests the show list and a show's page against the test server. The show helper seeds a user's
 * homepage entries straight into the Store, each with a seq, a desc, a photo and empty tags. open
 * starts ShowInfoActivity by user id with show_type 1 and waits until the photo count is no longer
 * "0". The tests check the order of the grid, the carousel, the counts, the like and follow
 * toggles, the lists behind the counts, and the share report that goes through WXEntryActivity and
 * ShareService.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewShow;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.wxapi.WXEntryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import showserver.Store;

/** The show list and a show's page: a show is a user's homepage photos. */
public class ShowTest extends AppTestBase {

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A new user with homepage photos, as publishing them leaves the user. */
	private Store.User show(String mobile, String... descs) {
		Store.User u = store.addUser(mobile, "secret1");
		for (int i = 0; i < descs.length; i++) {
			// Photo names join the mobile and the index, so that they stay unique across users;
			// every photo is 640 by 800.
			u.homepage.add(new JSONObject().put("seq", i).put("desc", descs[i])
					.put("avatar", store.photoJson(new Store.Photo("seed-show-" + mobile + i + ".png", 640, 800)))
					.put("tags", new JSONArray()));
		}
		return u;
	}

	private ShowInfoActivity open(Store.User owner) {
		ShowInfoActivity page = start(ShowInfoActivity.class, new Intent(app(), ShowInfoActivity.class)
				.putExtra("show_type", 1).putExtra("id", owner.id));
		// The count reads "0" until the reply binds the photos, so a show with no photos would
		// never end this wait.
		waitFor(() -> !text(page, R.id.tv_show_info_count).equals("0"));
		return page;
	}

	@Test
	public void showsOfNewUsersUnderTheCarousel_aShowAndASlideOpenTheirPage() {
		Store.User first = show("13800000002", "First look");
		// A user without homepage entries is not listed, so the grid holds exactly two shows.
		store.addUser("13800000003", "secret1");
		Store.User newest = show("13800000004", "Street");
		Store.User me = loginAs("13800000005");
		ShowListActivity list = start(ShowListActivity.class, new Intent(app(), ShowListActivity.class));
		StaggeredGridView grid = (StaggeredGridView) ((PullToRefreshStaggeredGridView) list
				.findViewById(R.id.show_list_other)).getRefreshableView();
		// The adapter count includes the header and footer views, so they are subtracted to leave
		// the number of shows.
		waitFor(() -> grid.getAdapter().getCount() - grid.getHeaderViewsCount() - grid.getFooterViewsCount() == 2);
		// the list is asked for as the user who looks at it
		assertTrue(server.log().stream().anyMatch(l -> l.matches("/show/list \\{.*\\buid=" + me.id + "[,}].*")));
		// The newest user comes first, right after the headers.
		assertEquals(newest.id, ((ViewShow) grid.getAdapter().getItem(grid.getHeaderViewsCount())).id);
		waitFor(() -> hasSlides(list.carouselLayout));

		// Position headers + 1 is the second show, the earlier user; tapping it passes show_type 2
		// and the ViewShow parcel rather than an id.
		grid.performItemClick(null, grid.getHeaderViewsCount() + 1, 0);
		Intent tapped = nextStarted(list);
		assertEquals(ShowInfoActivity.class.getName(), tapped.getComponent().getClassName());
		assertEquals(2, tapped.getIntExtra("show_type", 0));
		assertEquals(first.id, ((ViewShow) tapped.getParcelableExtra("info")).id);
		// the carousel cycles through the shows: a slide opens the one it shows
		list.carouselLayout.getCurrentSlider().getView().performClick();
		Intent slide = nextStarted(list);
		// A slide opens its show by id with show_type 1; which show is current depends on the
		// cycle, so either id passes.
		assertEquals(1, slide.getIntExtra("show_type", 0));
		assertTrue(slide.getIntExtra("id", -1) == first.id || slide.getIntExtra("id", -1) == newest.id);
	}

	@Test
	public void aShowsPageHasItsPhotosAndCounts() {
		Store.User owner = show("13800000002", "First look", "Second look");
		Store.User fan = store.addUser("13800000009", "secret1");
		// A show like from the fan to the owner, stored under kind 1, so the page shows a count of
		// 1 without anyone being logged in.
		store.praises.add(Store.key(1, fan.id, owner.id));
		ShowInfoActivity page = open(owner);
		assertEquals("2", text(page, R.id.tv_show_info_count));
		assertEquals("1", text(page, R.id.tv_show_info_index));
		assertEquals("First look", text(page, R.id.l_bar_introduce_label_tran));
		assertEquals("1", text(page, R.id.tv_show_info_like));
		// Counts that are zero show a label instead of a number.
		assertEquals("浏览", text(page, R.id.tv_show_info_look));
		assertEquals("评论", text(page, R.id.tv_show_info_comment));
		assertEquals(owner.nickname, text(page, R.id.l_share_label));
		((android.support.v4.view.ViewPager) page.findViewById(R.id.vp_show_photos)).setCurrentItem(1);
		assertEquals("2", text(page, R.id.tv_show_info_index));
	}

	@Test
	public void aShowThatIsGoneSaysSo() {
		Store.User none = store.addUser("13800000002", "secret1");
		// This user has no homepage photos, so the page only shows a toast.
		start(ShowInfoActivity.class, new Intent(app(), ShowInfoActivity.class).putExtra("show_type", 1).putExtra("id", none.id));
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("秀不存在", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_content)).getText().toString());
	}

	@Test
	public void likeThenUnlikeMovesTheCount() {
		Store.User me = loginAs("13800000001");
		Store.User owner = show("13800000002", "First look");
		ShowInfoActivity page = open(owner);
		page.findViewById(R.id.layout_show_info_like).performClick();
		waitFor(() -> text(page, R.id.tv_show_info_like).equals("1"));
		assertTrue(((CheckBox) page.findViewById(R.id.cb_show_info_like)).isChecked());
		assertTrue(store.praises.contains(Store.key(1, me.id, owner.id)));

		page.findViewById(R.id.layout_show_info_like).performClick();
		// After the unlike, the count returns to its label rather than "0", and the Store entry is
		// removed.
		waitFor(() -> text(page, R.id.tv_show_info_like).equals("赞"));
		assertTrue(store.praises.isEmpty());
	}

	@Test
	public void followThenUnfollowMovesTheCount() {
		Store.User me = loginAs("13800000001");
		Store.User owner = show("13800000002", "First look");
		ShowInfoActivity page = open(owner);
		page.findViewById(R.id.layout_show_info_look).performClick();
		waitFor(() -> text(page, R.id.tv_show_info_look).equals("1"));
		assertTrue(((CheckBox) page.findViewById(R.id.cb_show_info_look)).isChecked());
		assertTrue(store.follows.contains(Store.key(1, me.id, owner.id)));
		// A second page opened now reads the follow count from the server.
		assertEquals("1", text(open(owner), R.id.tv_show_info_look));

		page.findViewById(R.id.layout_show_info_look).performClick();
		waitFor(() -> text(page, R.id.tv_show_info_look).equals("浏览"));
		assertTrue(store.follows.isEmpty());
	}

	@Test
	public void theLikesAndTheCommentsOpenTheirLists() {
		Store.User owner = show("13800000002", "First look");
		Store.User fan = store.addUser("13800000009", "secret1");
		store.praises.add(Store.key(1, fan.id, owner.id));
		ShowInfoActivity page = open(owner);
		// The photo view row opens the likes list, whose only item is the fan.
		page.findViewById(R.id.layout_photo_view).performClick();
		ProductInfoOtherActivity likes = start(ProductInfoOtherActivity.class, nextStarted(page));
		waitFor(() -> likes.goodAdapter.getCount() == 1);
		assertEquals(fan.id, ((UserInfo) likes.goodAdapter.getItem(0)).id);

		page.findViewById(R.id.layout_show_info_comment).performClick();
		Intent comments = nextStarted(page);
		assertEquals(ProductInfoOtherActivity.class.getName(), comments.getComponent().getClassName());
		// The comment row starts the same list activity with index 1.
		assertEquals(1, comments.getIntExtra("index", -1));
	}

	@Test
	public void aShareToWeChatIsReported() {
		Store.User owner = show("13800000002", "First look");
		ShowInfoActivity page = open(owner);
		page.findViewById(R.id.layout_product_share).performClick();
		// The left menu item shares to WeChat; the answer goes to WXEntryActivity, whose next
		// started service is the share report, run by hand with startCommand.
		page.shareMenu.findViewById(R.id.menu_item_left).performClick();
		Intent answer = nextStarted(page);
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		Intent report = shadowOf(start(WXEntryActivity.class, answer)).getNextStartedService();
		Robolectric.buildService(ShareService.class, report).create().startCommand(0, 1);
		waitFor(() -> !store.shares.isEmpty());
		assertEquals(owner.id, store.shares.get(0).getInt("fid"));
	}
}
