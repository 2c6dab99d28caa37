/*
 * Opens the user-list and product-list screens straight from intent extras against the in-process
 * store, then follows item taps into the detail screens those lists start. The first test adds one
 * follow from the fan to her, reads her fans list and the fan's follows list, then opens her page
 * from the second list, follows and likes her, and reopens the page to see both counts go up. The
 * second test stores one product of hers, checks the product grid and checks that a tap starts
 * ProductInfoActivity. Every grid is read through grid, which waits for the background load first.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.RealTabHost;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import showserver.Store;

/** A user's fans, follows and products: nothing in the app starts these lists, so they are started here. */
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class, RealTabHost.NoSandbox.class, RealTabHost.Child.class })
public class UserListActivityTest extends AppTestBase {

	// Unwraps the pull-to-refresh wrapper to its inner list and blocks until the adapter's item 0
	// is non-null, so callers can read position 0 without racing the asynchronous load.
	private static AbsListView grid(Activity list, int id) {
		AbsListView grid = (AbsListView) ((PullToRefreshStaggeredGridView) list.findViewById(id)).getRefreshableView();
		waitFor(() -> grid.getAdapter().getItem(0) != null);
		return grid;
	}

	@Test
	public void aUsersFansAndFollows_andANewUserFollowsAndLikesOneThenSeesTheCountsOnReopening() {
		// The logged-in user is a third account, so following her from the page adds to the fan
		// that already follows her rather than replacing it.
		loginAs("13800000001");
		Store.User her = store.addUser("13800000002", "secret1");
		Store.User fan = store.addUser("13800000003", "secret1");
		// This single follow row gives her a fan count of 1 before the test does anything.
		store.follows.add(Store.key(0, fan.id, her.id));

		Activity fans = Robolectric.buildActivity(UserListActivity.class, new Intent(app(), UserListActivity.class)
				.putExtra("show_type", 3).putExtra("id", her.id).putExtra("name", "粉丝")).setup().get();
		// With show_type 3 and her id, the list holds the users following her, and the fan is the
		// only one.
		assertEquals(fan.nickname, ((UserInfo) grid(fans, R.id.staggered_grid).getAdapter().getItem(0)).nickname);

		// from the list of whom the fan follows I open her page, follow and like her, then open it again
		Activity follows = Robolectric.buildActivity(UserListActivity.class, new Intent(app(), UserListActivity.class)
				.putExtra("show_type", 4).putExtra("id", fan.id).putExtra("name", "关注")).setup().get();
		AbsListView followed = grid(follows, R.id.staggered_grid);
		assertEquals(her.nickname, ((UserInfo) followed.getAdapter().getItem(0)).nickname);
		followed.performItemClick(null, 0, 0);
		// The started intent is captured but not run; the page is built from this same intent, and
		// it is built again from it below.
		Intent open = nextStarted(follows);
		assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
		UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
		// Counts and clicks are only meaningful after the page has loaded, which actionEnabled
		// signals.
		waitFor(() -> page.actionEnabled);
		assertEquals("1", page.fansCountView.getText().toString());
		page.findViewById(R.id.ll_fans).performClick();
		waitFor(() -> page.fansCheck.isChecked());
		page.findViewById(R.id.ll_praise).performClick();
		waitFor(() -> page.likeCheck.isChecked());

		// A fresh page from the same intent fetches the counts again: the fans count is 2 (the
		// seeded fan plus the logged-in user), and the likes count is 1.
		UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
		waitFor(() -> again.actionEnabled);
		assertEquals("2", again.fansCountView.getText().toString());
		assertEquals("1", again.likeCountView.getText().toString());
	}

	@Test
	public void aUsersProducts_openOne() {
		loginAs("13800000001");
		Store.User her = store.addUser("13800000002", "secret1");
		Store.Product p = new Store.Product();
		p.id = store.nextId();
		p.uid = her.id;
		p.title = "Linen coat";
		// The product goes straight into the store under the id taken from nextId, owned by her
		// id, so her product list can find it.
		store.products.put(p.id, p);

		Activity list = Robolectric.buildActivity(ProductListActivity.class, new Intent(app(), ProductListActivity.class)
				.putExtra("id", her.id).putExtra("name", her.nickname)).setup().get();
		AbsListView grid = grid(list, R.id.grid);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Linen coat", ((ViewProduct) grid.getAdapter().getItem(0)).title);
		grid.performItemClick(null, 0, 0);
		// Only the class of the started screen is checked; the product screen itself is not
		// opened.
		assertEquals(ProductInfoActivity.class.getName(), nextStarted(list).getComponent().getClassName());
	}
}
