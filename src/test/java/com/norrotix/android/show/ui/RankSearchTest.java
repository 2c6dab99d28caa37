/*
 * Checks the two ranking tabs and the search screens against data seeded in the test store. Users
 * get a model, and 1 marks the designers. Each product gets one picture named after its title, and
 * each like is a follow entry keyed with 1 from a new throwaway user. Ranking pages are local
 * activities, fetched by reflection from RankActivity's private LocalActivityManager. Each test
 * waits for a grid or list to reach its expected count, then checks the order, taps a row and
 * reads the intent the tap started.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.RealTabHost;
import com.norrotix.android.show.bean.ProductSelection;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import showserver.Store;

/** The rankings, as the home shortcuts open them, and the search, as the home search box opens it. */
@Config(shadows = { RealTabHost.NoSandbox.class, RealTabHost.Child.class })
public class RankSearchTest extends AppTestBase {

	private Store.User user(String mobile, int model) {
		// Every seeded user shares one password, and the mobile number is what tells them apart.
		Store.User u = store.addUser(mobile, "secret1");
		u.model = model;
		return u;
	}

	private Store.Product product(Store.User owner, String title, int category) {
		// The product gets a new store id and a 640x800 picture; it has no description unless the
		// caller sets one.
		Store.Product p = new Store.Product();
		p.id = store.nextId();
		p.uid = owner.id;
		p.title = title;
		p.category = category;
		p.pictures.add(new Store.Photo("seed-" + title, 640, 800));
		store.products.put(p.id, p);
		return p;
	}

	private void like(Store.Product p, int n) {
		for (int i = 0; i < n; i++) {
			// Each like comes from a different new user whose mobile number ends in a fresh store
			// id.
			store.follows.add(Store.key(1, store.addUser("1370000" + store.nextId(), "x").id, p.id));
		}
	}

	private static RankActivity rank(int type) {
		// The type extra chooses which ranking the activity opens with.
		return Robolectric.buildActivity(RankActivity.class, new Intent().putExtra(RankActivity.TYPE_EXTRA_KEY, type)).setup().get();
	}

	private static Activity page(RankActivity rank, String id) {
		// Reads RankActivity's private localActivityManager field and looks up a hosted page by
		// its id string.
		return ((LocalActivityManager) ReflectionHelpers.getField(rank, "localActivityManager")).getActivity(id);
	}

	private static StaggeredGridView grid(Activity page, int count) {
		StaggeredGridView grid = (StaggeredGridView) ((PullToRefreshStaggeredGridView) page.findViewById(R.id.grid)).getRefreshableView();
		// Counts only the items, leaving out header and footer views.
		waitFor(() -> grid.getAdapter().getCount() - grid.getHeaderViewsCount() - grid.getFooterViewsCount() == count);
		return grid;
	}

	@Test
	public void theProductRankingListsWomensWearThenMensWearMakers_mostLikedFirst_tapOpensOne() {
		Store.User ann = user("13800000001", 1);
		Store.User bob = user("13800000002", 0);
		Store.User cid = user("13800000003", 0);
		Store.Product dress = product(ann, "Silk dress", 2);
		Store.Product skirt = product(bob, "Pleated skirt", 2);
		product(bob, "Wool suit", 1);
		product(cid, "Linen shirt", 1);
		like(dress, 1);
		like(skirt, 2);
		// cid has the only praise, from ann, and is expected ahead of bob in the second tab.
		store.praises.add(Store.key(0, ann.id, cid.id));

		RankActivity rank = rank(RankActivity.TYPE_PRODUCTS);
		assertEquals("女士", ((TextView) rank.findViewById(R.id.products_tab)).getText().toString());
		// Only category 2 products are listed: the skirt with two likes comes before the dress
		// with one.
		StaggeredGridView grid = grid(page(rank, "RankingProductsActivity"), 2);
		assertEquals("Pleated skirt", ((ViewProduct) grid.getAdapter().getItem(0)).title);
		assertEquals("Silk dress", ((ViewProduct) grid.getAdapter().getItem(1)).title);
		// A click with a null view at position 1 opens the second item, the dress.
		grid.performItemClick(null, 1, 0);
		Intent open = nextStarted(rank);
		assertEquals(ProductInfoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(dress.id, ((ViewProduct) open.getParcelableExtra("info")).id);

		rank.findViewById(R.id.constructors_tab).performClick();
		StaggeredGridView men = grid(page(rank, "RankingConstructorActivity"), 2);
		assertEquals(cid.id, ((UserInfo) men.getAdapter().getItem(0)).id);
		assertEquals(bob.id, ((UserInfo) men.getAdapter().getItem(1)).id);
	}

	@Test
	public void theDesignerRankingListsDesignersMostFollowedFirst_aNewUserLikesAndFollowsOne_tapOpensOne() {
		Store.User me = loginAs("13800000009");
		Store.User ann = user("13800000001", 1);
		Store.User bea = user("13800000002", 1);
		Store.User fan = user("13800000003", 0);
		// fan follows bea and me follows fan; bea is the only designer with a follower and is
		// expected first.
		store.follows.add(Store.key(0, fan.id, bea.id));
		store.follows.add(Store.key(0, me.id, fan.id));
		product(ann, "Silk dress", 2);
		// The works tab is expected to list only designers' products: fan's shirt has two likes
		// but is left out.
		like(product(bea, "Wool suit", 1), 1);
		like(product(fan, "Linen shirt", 1), 2);

		RankActivity rank = rank(RankActivity.TYPE_CONSTRUCTORS);
		StaggeredGridView works = grid(page(rank, "RankingProductsActivity"), 2);
		assertEquals("Wool suit", ((ViewProduct) works.getAdapter().getItem(0)).title);
		assertEquals("Silk dress", ((ViewProduct) works.getAdapter().getItem(1)).title);
		assertEquals("关注最多", ((TextView) rank.findViewById(R.id.constructors_tab)).getText().toString());
		rank.findViewById(R.id.constructors_tab).performClick();
		StaggeredGridView grid = grid(page(rank, "RankingConstructorActivity"), 2);
		assertEquals(bea.id, ((UserInfo) grid.getAdapter().getItem(0)).id);
		assertEquals(ann.id, ((UserInfo) grid.getAdapter().getItem(1)).id);

		View ann1 = grid.getChildAt(1);
		ann1.findViewById(R.id.left_box).performClick();
		// The praise and follow counters are checked by their text becoming "... 1", and then the
		// store is checked for the matching key from me to ann.
		waitFor(() -> "赞 1".equals(((TextView) ann1.findViewById(R.id.left_text)).getText().toString()));
		assertTrue(store.praises.contains(Store.key(0, me.id, ann.id)));
		ann1.findViewById(R.id.right_box).performClick();
		waitFor(() -> "关注 1".equals(((TextView) ann1.findViewById(R.id.right_text)).getText().toString()));
		assertTrue(store.follows.contains(Store.key(0, me.id, ann.id)));

		grid.performItemClick(null, 1, 0);
		Intent open = nextStarted(rank);
		assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(ann.id, ((UserInfo) open.getParcelableExtra("info")).id);
	}

	private SearchAllActivity searchAll(String keyword) {
		return Robolectric.buildActivity(SearchAllActivity.class, new Intent(app(), SearchAllActivity.class).putExtra("keyword", keyword)).setup().get();
	}

	private static void search(Activity screen, String keyword) {
		TextView input = (TextView) screen.findViewById(R.id.ti_searchbar);
		input.setText(keyword);
		// Only an ENTER key down is sent, and that submits the search.
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	// Joins each row's name with a trailing ';', using user_confirm_name for user rows and
	// view_search_title for product rows; two rows give "A;B;".
	private static String rows(Activity screen, int list) {
		ViewGroup rows = (ViewGroup) screen.findViewById(list);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < rows.getChildCount(); i++) {
			TextView name = (TextView) rows.getChildAt(i).findViewById(list == R.id.searchall_users_list ? R.id.user_confirm_name : R.id.view_search_title);
			names.append(name.getText()).append(';');
		}
		return names.toString();
	}

	@Test
	public void searchFindsUsersAndProductsByPartOfTheirNames_threeOfEach_andAgainFromTheBar() {
		Store.User maker = user("13800000001", 1);
		for (String name : new String[] { "Linda", "Lina", "Bob", "Carolina", "Melina" }) {
			store.addUser("1390000" + store.nextId(), "x").nickname = name;
		}
		// The maker's brand contains "lin"; together with Linda and Lina that makes three users
		// shown, and the more button stays visible for the other matches.
		maker.brand = "Linea";
		Store.Product coat = product(maker, "Linen coat", 1);
		coat.desc = "A linen coat";
		product(maker, "Wool coat", 1).desc = "A wool coat";

		SearchAllActivity search = searchAll("lin");
		waitFor(() -> search.findViewById(R.id.searchall_users).getVisibility() == View.VISIBLE);
		assertEquals(maker.nickname + ";Linda;Lina;", rows(search, R.id.searchall_users_list));
		assertEquals(View.VISIBLE, search.findViewById(R.id.searchall_users_more).getVisibility());
		// Product rows show the description; only the linen coat matches "lin", so the products'
		// more button is hidden.
		assertEquals("A linen coat;", rows(search, R.id.searchall_products_list));
		assertEquals(View.GONE, search.findViewById(R.id.searchall_products_more).getVisibility());

		((ViewGroup) search.findViewById(R.id.searchall_products_list)).getChildAt(0).performClick();
		Intent open = nextStarted(search);
		assertEquals(ProductInfoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(coat.id, ((ViewProduct) open.getParcelableExtra("info")).id);

		// "coat" matches no user, so the user section is hidden.
		search(search, "coat");
		waitFor(() -> search.findViewById(R.id.searchall_users).getVisibility() == View.GONE);
		assertEquals("A linen coat;A wool coat;", rows(search, R.id.searchall_products_list));
		// An empty keyword only shows a toast and leaves the previous results in place.
		search(search, "");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("请输入搜索内容", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_content)).getText().toString());
		assertEquals("A linen coat;A wool coat;", rows(search, R.id.searchall_products_list));

		search(search, "ina");
		waitFor(() -> search.findViewById(R.id.searchall_users).getVisibility() == View.VISIBLE);
		((ViewGroup) search.findViewById(R.id.searchall_users_list)).getChildAt(1).performClick();
		open = nextStarted(search);
		assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("Carolina", ((UserInfo) open.getParcelableExtra("info")).nickname);
		search.findViewById(R.id.searchall_users_more).performClick();
		open = nextStarted(search);
		assertEquals(SearchMoreActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("ina", open.getStringExtra("keyword"));
		// The more button passes the keyword and CONSTRUCTOR to SearchMoreActivity.
		assertEquals(ProductSelection.CONSTRUCTOR, open.getIntExtra("search_what", 0));
	}

	@Test
	public void moreResultsComePageByPage() {
		Store.User maker = user("13800000001", 1);
		for (int i = 1; i <= 12; i++) {
			product(maker, "Coat " + i, 1);
		}
		SearchMoreActivity more = Robolectric.buildActivity(SearchMoreActivity.class, new Intent(app(), SearchMoreActivity.class)
				.putExtra("keyword", "coat").putExtra("search_what", ProductSelection.PRODUCT)).setup().get();
		// the next page comes when the user scrolls to the end of the grid
		waitFor(() -> more.results.size() >= 10);
		dragUp(more.gridView);
		// The loading text changes to its end message once every result is loaded.
		waitFor(() -> "已经到底了".equals(more.loadingText.getText().toString()));
		assertEquals(12, more.results.size());
		assertEquals("Coat 12", ((ProductSelection) more.results.get(11)).product.title);

		search(more, "coat 1");
		// "coat 1" matches Coat 1, 10, 11 and 12, which makes four results, with Coat 10 at index
		// 1.
		waitFor(() -> more.results.size() == 4);
		assertEquals("Coat 10", ((ProductSelection) more.results.get(1)).product.title);
		// Position 4 is past the four results, so no activity starts; position 3, the last result,
		// opens the product page.
		more.gridView.performItemClick(null, 4, 0);
		assertEquals(null, nextStarted(more));
		more.gridView.performItemClick(null, 3, 0);
		assertEquals(ProductInfoActivity.class.getName(), nextStarted(more).getComponent().getClassName());
	}
}
