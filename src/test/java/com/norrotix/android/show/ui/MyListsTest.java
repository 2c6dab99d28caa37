/*
 * Opens each list reached from the me tab (fans, follows, medals, products) with the intent extras
 * its caller would pass, and checks what it shows against records written straight into the test
 * server's store. open waits until the activity's item count and its grid adapter are both filled.
 * tap and longPress drive the grid's own listeners, so item clicks and selection mode work as they
 * would from a touch. The edit-mode tests select rows, press the title bar's right button and
 * confirm the dialog, then check both the screen and the store.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.PartMedal;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.title.TitleGridBaseActivity;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import showserver.ShowServer;
import showserver.Store;

/** The lists a user reaches from the me tab, started as their callers start them. */
public class MyListsTest extends AppTestBase {

	private <T extends TitleGridBaseActivity> T open(Class<T> type, Intent intent, int grid, int items) {
		// Sets the component on the given intent, so callers pass only extras; the wait needs the
		// exact item count and a non-empty adapter, so an expected count that never comes leaves
		// it unsatisfied.
		T screen = Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
		waitFor(() -> screen.getItemCount() == items && !gridOf(screen, grid).getAdapter().isEmpty());
		return screen;
	}

	private static StaggeredGridView gridOf(Activity screen, int id) {
		return (StaggeredGridView) ((PullToRefreshStaggeredGridView) screen.findViewById(id)).getRefreshableView();
	}

	/** A tap on the item at position, on the view the list draws for it. */
	private static View tap(Activity screen, int grid, int position) {
		StaggeredGridView g = gridOf(screen, grid);
		// Builds the row with getView and passes it to performItemClick, so the listener receives
		// a real row view; the row is returned so the test can read its text.
		View row = g.getAdapter().getView(position, null, g);
		g.performItemClick(row, position, 0);
		return row;
	}

	private static void longPress(Activity screen, int grid) {
		StaggeredGridView g = gridOf(screen, grid);
		// Calls the long-click listener directly, with a null view at position 0, to enter
		// selection mode before rows are tapped.
		g.getOnItemLongClickListener().onItemLongClick(g, null, 0, 0);
	}

	private Store.Product product(Store.User owner, String title) {
		Store.Product p = new Store.Product();
		// Only id, uid and title are set; the id comes from the store's own counter.
		p.id = store.nextId();
		p.uid = owner.id;
		p.title = title;
		store.products.put(p.id, p);
		return p;
	}

	@Test
	public void myFansAreListed() {
		Store.User me = loginAs("13800000001");
		Store.User her = store.addUser("13800000002", "secret1");
		// Keys are (type 0, follower, followed): her following me makes her a fan, while my follow
		// of another user must stay out, so exactly one fan is listed.
		store.follows.add(Store.key(0, her.id, me.id));
		store.follows.add(Store.key(0, me.id, store.addUser("13800000003", "secret1").id));
		SetFansListActivity fans = open(SetFansListActivity.class, new Intent(), R.id.user_follower_view, 1);
		assertEquals(her.id, ((UserInfo) fans.getItems().get(0)).id);
		View row = tap(fans, R.id.user_follower_view, 0);
		assertEquals(her.nickname, ((TextView) row.findViewById(R.id.text_title)).getText().toString());
	}

	@Test
	public void aFansPageThatFailsIsAskedForAgainOnTheNextScroll() throws Exception {
		Store.User me = loginAs("13800000001");
		// 21 fans, one more than the 20 the first page holds, with numbers 13800000110 to
		// 13800000130, so a second page is needed.
		for (int i = 0; i < 21; i++) {
			store.follows.add(Store.key(0, store.addUser("138000001" + (10 + i), "secret1").id, me.id));
		}
		SetFansListActivity fans = open(SetFansListActivity.class, new Intent(), R.id.user_follower_view, 20);
		// Makes the fans endpoint fail; a scroll reporting 21 of 21 items visible asks for page
		// two, and the failure shows a toast.
		server.route("/user/fans", r -> {
			throw new ShowServer.ApiError(1, "网络不给力");
		});
		fans.onScroll(null, 0, 21, 21);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		// Once the server is restarted, the same scroll must ask for page two again and bring the
		// count to 21.
		restartServer();
		fans.onScroll(null, 0, 21, 21);
		waitFor(() -> fans.getItemCount() == 21);
	}

	@Test
	public void whomIFollowIsListedAndOpensTheirPage() {
		Store.User me = loginAs("13800000001");
		Store.User her = store.addUser("13800000002", "secret1");
		store.follows.add(Store.key(0, me.id, her.id));
		SetFollowsListActivity follows = open(SetFollowsListActivity.class, new Intent(), R.id.user_follower_view, 1);
		tap(follows, R.id.user_follower_view, 0);
		Intent page = nextStarted(follows);
		assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(her.id, ((UserInfo) page.getParcelableExtra("info")).id);
	}

	@Test
	public void unfollowTheSelectedUsers() {
		Store.User me = loginAs("13800000001");
		Store.User her = store.addUser("13800000002", "secret1");
		Store.User him = store.addUser("13800000003", "secret1");
		store.follows.add(Store.key(0, me.id, her.id));
		store.follows.add(Store.key(0, me.id, him.id));
		SetFollowsListActivity follows = open(SetFollowsListActivity.class, new Intent(), R.id.user_follower_view, 2);
		// The long press enters selection mode, the tap selects her row at position 0, and the
		// right title-bar button asks for confirmation in a dialog.
		longPress(follows, R.id.user_follower_view);
		tap(follows, R.id.user_follower_view, 0);
		follows.findViewById(R.id.l_bar_option_right).performClick();
		Button confirm = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm);
		assertEquals("确定", confirm.getText().toString());
		confirm.performClick();

		// The unfollow completes asynchronously; then only him remains, the store has dropped just
		// her follow, and the last broadcast sent has the MYSELF_TO_REFULSH action.
		waitFor(() -> follows.getItemCount() == 1);
		assertEquals(him.id, ((UserInfo) follows.getItems().get(0)).id);
		assertFalse(store.follows.contains(Store.key(0, me.id, her.id)));
		assertTrue(store.follows.contains(Store.key(0, me.id, him.id)));
		assertEquals("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH",
				shadowOf(app()).getBroadcastIntents().get(shadowOf(app()).getBroadcastIntents().size() - 1).getAction());
	}

	@Test
	public void leavingEditModeDropsTheSelection() {
		Store.User me = loginAs("13800000001");
		store.follows.add(Store.key(0, me.id, store.addUser("13800000002", "secret1").id));
		SetFollowsListActivity follows = open(SetFollowsListActivity.class, new Intent(), R.id.user_follower_view, 1);
		longPress(follows, R.id.user_follower_view);
		tap(follows, R.id.user_follower_view, 0);
		// Back leaves selection mode and must clear the selection, so entering it again starts
		// with nothing selected.
		follows.onBackPressed();
		longPress(follows, R.id.user_follower_view);
		// nothing is selected now: the right button asks for a selection instead of unfollowing
		follows.findViewById(R.id.l_bar_option_right).performClick();
		assertEquals(follows.tipDialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void myMedalsAreListedAndOneOpensItsDetails() {
		Store.User me = loginAs("13800000001");
		Store.Product coat = product(me, "Coat");
		for (int i = 0; i < 10; i++) {
			// Ten praises (key type 1) from distinct users on one product; the list then holds two
			// medals, and the one at position 1 opens details reporting 10 likes.
			store.praises.add(Store.key(1, store.addUser("1390000000" + i, "secret1").id, coat.id));
		}
		SetMedalListActivity medals = open(SetMedalListActivity.class,
				new Intent().putExtra("id", me.id).putExtra("title", "勋章"), R.id.activity_grid_view, 2);
		tap(medals, R.id.activity_grid_view, 1);
		Intent opened = nextStarted(medals);
		assertEquals(SetMedalInfoActivity.class.getName(), opened.getComponent().getClassName());

		SetMedalInfoActivity info = Robolectric.buildActivity(SetMedalInfoActivity.class, opened).setup().get();
		assertEquals("人气设计师", ((TextView) info.findViewById(R.id.manage_medal_name)).getText().toString());
		assertEquals("作品获得 10 个赞", ((TextView) info.findViewById(R.id.manage_medal_desc)).getText().toString());
		assertTrue(((PartMedal) opened.getParcelableExtra("data")).medalIcon.url.endsWith("/files/seed-medal-2i.png"));
	}

	@Test
	public void myProductsAreListedNewestFirstAndOpenTheirPage() {
		Store.User me = loginAs("13800000001");
		product(me, "Coat");
		Store.Product dress = product(me, "Dress");
		// Another user's Hat must not appear, so two items are listed, with Dress, added last, at
		// position 0.
		product(store.addUser("13800000002", "secret1"), "Hat");
		SetProductListActivity mine = open(SetProductListActivity.class, new Intent().putExtra("id", me.id),
				R.id.activity_next_pulllist, 2);
		tap(mine, R.id.activity_next_pulllist, 0);
		Intent opened = nextStarted(mine);
		assertEquals(ProductInfoActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(dress.id, ((ViewProduct) opened.getParcelableExtra("info")).id);
	}

	@Test
	public void pickOneOfMyProductsToEdit() {
		Store.User me = loginAs("13800000001");
		Store.Product coat = product(me, "Coat");
		// the pick list starts with a placeholder before my products
		SetProductListActivity pick = open(SetProductListActivity.class,
				new Intent().putExtra("id", me.id).putExtra("flag_add", true), R.id.activity_next_pulllist, 2);
		// Position 1 is therefore Coat; in flag_add mode the tap returns it in the data extra with
		// RESULT_OK and finishes, instead of opening its page.
		tap(pick, R.id.activity_next_pulllist, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
		assertEquals(coat.id, ((ViewProduct) shadowOf(pick).getResultIntent().getParcelableExtra("data")).id);
		assertTrue(pick.isFinishing());
	}

	@Test
	public void deleteTheSelectedProducts() {
		Store.User me = loginAs("13800000001");
		Store.Product coat = product(me, "Coat");
		Store.Product dress = product(me, "Dress");
		SetProductListActivity mine = open(SetProductListActivity.class, new Intent().putExtra("id", me.id),
				R.id.activity_next_pulllist, 2);
		longPress(mine, R.id.activity_next_pulllist);
		// Position 0 is Dress; after confirming, Coat alone remains, Dress is gone from the store
		// and selection mode is off.
		tap(mine, R.id.activity_next_pulllist, 0);
		mine.findViewById(R.id.l_bar_option_right).performClick();
		Button confirm = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm);
		assertEquals("确定", confirm.getText().toString());
		confirm.performClick();

		waitFor(() -> mine.getItemCount() == 1);
		assertEquals(coat.id, ((ViewProduct) mine.getItems().get(0)).id);
		assertFalse(store.products.containsKey(dress.id));
		assertFalse(mine.selectionMode);
	}
}
