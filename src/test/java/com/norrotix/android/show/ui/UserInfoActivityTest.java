/*
 * Tests the user profile screen, whose tabs are child activities in a TabHost, with the
 * RealTabHost shadows configured for this class. open builds UserInfoActivity with a UserInfo that
 * holds only the id, keeps the controller so that a test can destroy the page and reopen it, and
 * waits for actionEnabled. tab clicks a tab label, waits for the tab's view, and can also wait for
 * a count to load. The Store entries keyed with kind 0 drive the counts and check marks, and the
 * tests check both the views and the Store after follows, likes, comments and shares.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.RealTabHost;
import com.norrotix.android.show.bean.PartPhotoTag;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.widget.ImageViewTag;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import showserver.Store;

@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class, RealTabHost.NoSandbox.class, RealTabHost.Child.class })
public class UserInfoActivityTest extends AppTestBase {

	// Holds the last opened page's controller, so a test can pause, stop and destroy that page
	// before opening the profile again.
	private ActivityController<UserInfoActivity> controller;

	/** Opens a profile as the lists do: extra "info", a UserInfo that may hold only the id. */
	private UserInfoActivity open(Store.User u) {
		controller = Robolectric.buildActivity(UserInfoActivity.class,
				new Intent(app(), UserInfoActivity.class).putExtra("info", new UserInfo(u.id))).setup();
		UserInfoActivity page = controller.get();
		// Nothing about the profile is asserted until actionEnabled turns true.
		waitFor(() -> page.actionEnabled);
		return page;
	}

	/** Taps a tab of the profile; the tab's child activity then shows, and its requests are answered. */
	private static View tab(UserInfoActivity page, int label, String until) {
		page.findViewById(label).performClick();
		// The current view stays null until the tab's child activity has been attached.
		waitFor(() -> page.tabHost.getCurrentView() != null);
		View tab = page.tabHost.getCurrentView();
		if (until != null) {
			// A tab shows its count in good_count, which must contain the text, or in
			// tv_index_total, which must equal it; null skips this wait for tabs that have
			// neither.
			waitFor(() -> text(tab, R.id.good_count).contains(until) || text(tab, R.id.tv_index_total).equals(until));
		}
		return tab;
	}

	private static String text(View root, int id) {
		View view = root.findViewById(id);
		// Returns "" when the id is missing or is not a TextView, so the waits can poll on a tab
		// that lacks one of the two count views.
		return view instanceof TextView ? ((TextView) view).getText().toString() : "";
	}

	private Store.User designer() {
		Store.User her = store.addUser("13800000002", "secret1");
		her.brand = "Her Brand";
		// model 1 marks her as a designer, and her brand is the name shown on her page.
		her.model = 1;
		return her;
	}

	private Store.Product product(Store.User owner, String title) {
		// Stored straight into the Store under a fresh id with the price "99", bypassing any
		// upload.
		Store.Product p = new Store.Product();
		p.id = store.nextId();
		p.uid = owner.id;
		p.title = title;
		p.price = "99";
		store.products.put(p.id, p);
		return p;
	}

	@Test
	public void loadAUsersProfile_showsTheServersCountsAndRecordsTheView() {
		Store.User me = loginAs("13800000001");
		Store.User her = designer();
		Store.User other = store.addUser("13800000003", "secret1");
		// One like and two follows on her, one of them from me: the page should show 1 like and 2
		// fans, with the fans box checked and the like box unchecked.
		store.praises.add(Store.key(0, other.id, her.id));
		store.follows.add(Store.key(0, other.id, her.id));
		store.follows.add(Store.key(0, me.id, her.id));

		UserInfoActivity page = open(her);
		assertEquals("Her Brand", text(page.getWindow().getDecorView(), R.id.tv_name));
		assertEquals("1", page.likeCountView.getText().toString());
		assertEquals("2", page.fansCountView.getText().toString());
		assertFalse(page.likeCheck.isChecked());
		assertTrue(page.fansCheck.isChecked());
		// Opening the page while logged in records a view from me on her.
		assertTrue(store.views.contains(Store.key(0, me.id, her.id)));
		// a designer shows all five tabs, the products tab first
		assertEquals(View.VISIBLE, page.findViewById(R.string.tag_constructor_brand).getVisibility());
		// Tab index 1 is the products tab.
		assertEquals(1, page.tabHost.getCurrentTab());
	}

	@Test
	public void followAndUnfollow() {
		Store.User me = loginAs("13800000001");
		Store.User her = designer();
		UserInfoActivity page = open(her);
		// With no fans, the count shows the fans_count_none string rather than "0".
		assertEquals(page.getString(R.string.fans_count_none), page.fansCountView.getText().toString());

		page.findViewById(R.id.ll_fans).performClick();
		waitFor(() -> page.fansCheck.isChecked());
		assertEquals("1", page.fansCountView.getText().toString());
		assertTrue(store.follows.contains(Store.key(0, me.id, her.id)));

		page.findViewById(R.id.ll_fans).performClick();
		waitFor(() -> !page.fansCheck.isChecked());
		assertEquals(page.getString(R.string.fans_count_none), page.fansCountView.getText().toString());
		assertFalse(store.follows.contains(Store.key(0, me.id, her.id)));
	}

	@Test
	public void likeAndUnlike() {
		Store.User me = loginAs("13800000001");
		Store.User her = designer();
		UserInfoActivity page = open(her);

		page.findViewById(R.id.ll_praise).performClick();
		waitFor(() -> page.likeCheck.isChecked());
		assertEquals("1", page.likeCountView.getText().toString());
		assertTrue(store.praises.contains(Store.key(0, me.id, her.id)));

		page.findViewById(R.id.ll_praise).performClick();
		waitFor(() -> !page.likeCheck.isChecked());
		// With no likes, the like count shows the follow_count_none string.
		assertEquals(page.getString(R.string.follow_count_none), page.likeCountView.getText().toString());
		assertFalse(store.praises.contains(Store.key(0, me.id, her.id)));
	}

	@Test
	public void shareThePageToWeChatAndItsTimelineIsReportedAsAUser() {
		loginAs("13800000001");
		Store.User her = designer();
		UserInfoActivity page = open(her);

		// Shares once per menu item; each pass runs the answer through WXEntryActivity and then
		// the service it starts, and both reports must carry her id and what 3.
		for (int item : new int[] { R.id.menu_item_left, R.id.menu_item_center_left }) {
			page.findViewById(R.id.rl_share_share).performClick();
			ShadowDialog.getLatestDialog().findViewById(item).performClick();
			// the stand-in WeChat answers through the app's WXEntryActivity, which hands the share on
			Intent answer = nextStarted(page);
			Robolectric.buildActivity(com.norrotix.android.show.wxapi.WXEntryActivity.class, answer).setup();
			Robolectric.buildService(com.norrotix.android.show.service.ShareService.class,
					shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
		}
		waitFor(() -> store.shares.size() == 2);
		for (JSONObject share : store.shares) {
			assertEquals(her.id, share.getInt("fid"));
			assertEquals(3, share.getInt("what"));
		}
	}

	@Test
	public void homepagePhotosWithTags_nextAndPrevious_retryWhenThereAreNone() {
		loginAs("13800000001");
		Store.User her = designer();
		UserInfoActivity page = open(her);
		// With no homepage photos, the brand tab shows "0" and the refresh button; photos are then
		// added to the Store, and refresh reloads them.
		View brand = tab(page, R.string.tag_constructor_brand, "0");
		assertEquals(View.VISIBLE, brand.findViewById(R.id.tv_refresh).getVisibility());

		// A single tag on the first photo, read back below as the first tag of that photo.
		JSONObject tag = new JSONObject().put("tag", "Silk").put("type", 1).put("x", 0.3).put("y", 0.4);
		her.homepage.add(new JSONObject().put("seq", 1).put("desc", "First look")
				.put("avatar", store.photoJson(new Store.Photo("seed-a.png", 640, 640))).put("tags", new JSONArray().put(tag)));
		her.homepage.add(new JSONObject().put("seq", 2).put("desc", "Second look")
				.put("avatar", store.photoJson(new Store.Photo("seed-b.png", 640, 640))).put("tags", new JSONArray()));
		brand.findViewById(R.id.tv_refresh).performClick();
		waitFor(() -> text(brand, R.id.tv_index_total).equals("2"));
		assertEquals(View.GONE, brand.findViewById(R.id.tv_refresh).getVisibility());
		assertEquals("First look", text(brand, R.id.tv_brand_title));
		// On the first photo the left arrow is invisible, and on the last photo the right arrow is
		// invisible.
		assertEquals(View.INVISIBLE, brand.findViewById(R.id.rl_left).getVisibility());

		brand.findViewById(R.id.rl_right).performClick();
		waitFor(() -> text(brand, R.id.tv_index).equals("2"));
		assertEquals("Second look", text(brand, R.id.tv_brand_title));
		assertEquals(View.INVISIBLE, brand.findViewById(R.id.rl_right).getVisibility());
		brand.findViewById(R.id.rl_left).performClick();
		waitFor(() -> text(brand, R.id.tv_index).equals("1"));
		List tags = ((ImageViewTag) brand.findViewById(R.id.iv_tag)).getTags();
		assertEquals("Silk", ((PartPhotoTag) tags.get(0)).name);
	}

	@Test
	public void productsTab_listsTheUsersProducts_andOpensOne() {
		loginAs("13800000001");
		Store.User her = designer();
		product(her, "Linen coat");
		product(store.addUser("13800000003", "secret1"), "Not hers");
		UserInfoActivity page = open(her);
		// The products tab is current on opening, so no tab click is needed.
		View products = page.tabHost.getCurrentView();
		AbsListView grid = (AbsListView) products.findViewById(R.id.staggered_grid);
		// The adapter holds a footer as well, so the wait is for a real first item, not for a
		// count.
		waitFor(() -> grid.getAdapter().getItem(0) != null);
		// the product and the footer
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Linen coat", ((ViewProduct) grid.getAdapter().getItem(0)).title);

		grid.performItemClick(null, 0, 0);
		Intent started = nextStarted(page);
		assertEquals(ProductInfoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Linen coat", ((ViewProduct) started.getParcelableExtra("info")).title);
	}

	@Test
	public void dataTab_showsTheLoadedUserAndCounts_andTheMedalRowOpensTheMedals() {
		Store.User me = loginAs("13800000001");
		Store.User her = designer();
		store.follows.add(Store.key(0, me.id, her.id));
		store.follows.add(Store.key(0, store.addUser("13800000003", "secret1").id, her.id));
		// Two users follow her, and she follows me, so her fans are 2 and her follows are 1.
		store.follows.add(Store.key(0, her.id, me.id));
		// the list hands over only the id: the tab gets the rest when the server copy arrives
		UserInfoActivity page = open(her);
		View data = tab(page, R.string.tag_constructor_data, null);
		assertEquals(her.nickname, text(data, R.id.part_text_nickname_value));
		assertEquals("Her Brand", text(data, R.id.part_text_signature_value));
		assertEquals("2", text(data, R.id.part_text_fans_value));
		assertEquals("1", text(data, R.id.part_text_follow_value));
		// her nickname is hers to edit, not mine
		data.findViewById(R.id.part_layout_nickname).performClick();
		data.findViewById(R.id.part_layout_medal).performClick();
		Intent medals = nextStarted(page);
		assertEquals(SetMedalListActivity.class.getName(), medals.getComponent().getClassName());
		assertEquals(her.id, medals.getIntExtra("id", -1));
		// Only the medal row started a screen; the nickname tap on her page queued nothing.
		assertEquals(null, nextStarted(page));
	}

	@Test
	public void onMyOwnPageTheDataTabEditsMyNicknameAndSignature() {
		Store.User me = loginAs("13800000001");
		// My own page, with me as a designer: the data rows start editors for results.
		me.model = 1;
		UserInfoActivity page = open(me);
		View data = tab(page, R.string.tag_constructor_data, null);
		data.findViewById(R.id.part_layout_new_info).performClick();
		// The new_info row starts the signature editor, what 102.
		assertEquals(102, shadowOf(page).getNextStartedActivityForResult().intent.getIntExtra("what", -1));

		data.findViewById(R.id.part_layout_nickname).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(101, edit.requestCode);
		SetTextActivity editor = Robolectric.buildActivity(SetTextActivity.class, edit.intent).setup().get();
		((TextView) editor.findViewById(R.id.edit_text)).setText("林美");
		editor.findViewById(R.id.text_save).performClick();
		waitFor(editor::isFinishing);
		assertEquals("林美", me.nickname);
		// Hands the editor's result to the page; the data tab then shows the new nickname.
		shadowOf(page).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		waitFor(() -> text(page.tabHost.getCurrentView(), R.id.part_text_nickname_value).equals("林美"));
	}

	@Test
	public void introTab_showsTheLoadedIntro() {
		loginAs("13800000001");
		Store.User her = designer();
		her.intro.put("edu", "Art school");
		her.intro.put("other", "Knitwear");
		View intro = tab(open(her), R.string.tag_constructor_intro, null);
		assertEquals("Art school", text(intro, R.id.part_text_name_value));
		// With no sex set, the row shows the space string resource.
		assertEquals(intro.getResources().getString(R.string.space), text(intro, R.id.part_text_sex_value));
		assertEquals("Knitwear", text(intro, R.id.part_text_intro_value));
	}

	@Test
	public void interactTab_listsWhoLikedWhoViewedAndTheComments() {
		Store.User me = loginAs("13800000001");
		Store.User her = designer();
		Store.User fan = store.addUser("13800000003", "secret1");
		// A fan with an avatar and a cover who has liked, viewed and commented on her page.
		fan.avatar = new Store.Photo("seed-fan.png", 64, 64);
		fan.cover = new Store.Photo("seed-cover.png", 640, 320);
		store.praises.add(Store.key(0, fan.id, her.id));
		store.views.add(Store.key(0, fan.id, her.id));
		Store.Comment c = new Store.Comment();
		c.id = store.nextId();
		c.fid = her.id;
		c.uid = fan.id;
		c.content = "Lovely";
		store.comments.add(c);

		UserInfoActivity page = open(her);
		View interact = tab(page, R.string.tag_constructor_interact, " 1");
		// The view count is 2 because opening the page added my view to the fan's.
		waitFor(() -> text(interact, R.id.look_count).endsWith(" 2") && text(interact, R.id.comment_count).endsWith(" 1"));
		AbsListView likers = (AbsListView) interact.findViewById(R.id.main_content);
		UserInfo liker = (UserInfo) likers.getAdapter().getItem(0);
		assertEquals(fan.nickname, liker.nickname);
		assertTrue(liker.avatar.url.endsWith("seed-fan.png"));
		// the viewers are the fan and me, who has just opened the page
		assertTrue(store.views.contains(Store.key(0, me.id, her.id)));
	}

	@Test
	public void addACommentFromTheInteractTab_andSeeTheCountOnReopening() {
		Store.User me = loginAs("13800000001");
		Store.User her = designer();
		UserInfoActivity page = open(her);
		View interact = tab(page, R.string.tag_constructor_interact, " 0");
		// Switches to the comment list and sends a comment; the input is cleared, and the Store
		// holds one comment from me on her.
		interact.findViewById(R.id.comment_tab_layout).performClick();
		((TextView) interact.findViewById(R.id.edit_input)).setText("Great work");
		interact.findViewById(R.id.send).performClick();
		waitFor(() -> text(interact, R.id.comment_count).endsWith(" 1"));
		assertEquals("", text(interact, R.id.edit_input));
		assertEquals(1, store.comments.size());
		assertEquals(me.id, store.comments.get(0).uid);
		assertEquals(her.id, store.comments.get(0).fid);

		// Destroys the first page before reopening, so the count on the new page can only come
		// from the server.
		controller.pause().stop().destroy();
		View again = tab(open(her), R.string.tag_constructor_interact, null);
		waitFor(() -> text(again, R.id.comment_count).endsWith(" 1"));
	}

	@Test
	public void aVisitorNotLoggedIn_seesThePage_isNotCounted_andIsAskedToLogInToFollow() {
		Store.User her = designer();
		// model 0, and nobody is logged in.
		her.model = 0;
		UserInfoActivity page = open(her);
		// A visitor who is not logged in is not recorded as a view.
		assertTrue(store.views.isEmpty());
		// someone who isn't a designer has no brand or intro tab
		assertEquals(View.GONE, page.findViewById(R.string.tag_constructor_brand).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.string.tag_constructor_intro).getVisibility());

		// Tapping fans starts LoginActivity and leaves both the box and the Store unchanged.
		page.findViewById(R.id.ll_fans).performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
		assertFalse(page.fansCheck.isChecked());
		assertTrue(store.follows.isEmpty());
	}

	@Test
	public void anUnknownUsersPageShowsTheServersErrorAndItsBoxesStayInert() {
		loginAs("13800000001");
		// Built directly rather than through open, which would wait on actionEnabled; the id 999
		// is not in the Store.
		controller = Robolectric.buildActivity(UserInfoActivity.class,
				new Intent(app(), UserInfoActivity.class).putExtra("info", new UserInfo(999))).setup();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("用户不存在", text(ShadowToast.getLatestToast().getView(), R.id.text_content));
		UserInfoActivity page = controller.get();
		// After the error, the fans box ignores the tap: it stays unchecked and no follow is
		// stored.
		page.findViewById(R.id.ll_fans).performClick();
		assertFalse(page.fansCheck.isChecked());
		assertTrue(store.follows.isEmpty());
	}
}
