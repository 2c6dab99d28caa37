/*
 * Covers the shopping side against the test server: the buy tab's tiles, product lists by type,
 * category and scene, sorting, favouriting and liking, the product page, buying behind login,
 * sharing, and the favourites-and-comments screen. product() and pick() write products and editor
 * lists straight into the store, so each test builds exactly the data it asserts on. shown() and
 * firstRow() read the grid after its asynchronous load and skip header and footer rows. open() and
 * others() start product screens with only an id, so those screens fetch the rest. Favourites land
 * in store.praises and likes in store.follows, keyed by Store.key with first argument 1 for
 * products.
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
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.wxapi.WXEntryActivity;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import showserver.Store;

public class ProductTest extends AppTestBase {

	/**
	 * Creates, starts and resumes the activity through setup() before returning it.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A product as publishing leaves it, owned by a new designer. */
	private Store.Product product(String title, int category, String scene, String... pictures) {
		// addUser runs once per product, so suffixing the current product count gives each call a
		// different owner phone. desc is built from the title so that pages can be checked against
		// it.
		Store.User owner = store.addUser("1390000000" + store.products.size(), "secret1");
		Store.Product p = new Store.Product();
		p.id = store.nextId();
		p.uid = owner.id;
		p.title = title;
		p.desc = title + "的介绍";
		p.price = "399";
		p.category = category;
		p.scene = scene;
		for (String file : pictures) {
			p.pictures.add(new Store.Photo(file, 640, 800));
		}
		store.products.put(p.id, p);
		return p;
	}

	/** The editors put the products on a list. */
	private void pick(int list, Store.Product... products) {
		// The ids are stored as a JSONArray in the seed's product_lists under the list number, and
		// list screens keep that order; for example, pick(18, shirt, coat) shows the shirt and
		// then the coat.
		JSONArray ids = new JSONArray();
		for (Store.Product p : products) {
			ids.put(p.id);
		}
		store.seed.getJSONObject("product_lists").put(Integer.toString(list), ids);
	}

	/** The titles of the products a grid shows, once its first page is in. */
	private static String shown(Activity activity, int count) {
		StaggeredGridView grid = (StaggeredGridView) ((PullToRefreshStaggeredGridView) activity
				.findViewById(R.id.baseStaggeredGridView)).getRefreshableView();
		// Waits until the data rows, which are the adapter count minus headers and footers, equal
		// the expected count. It then joins their titles with commas in grid order.
		waitFor(() -> grid.getAdapter().getCount() - grid.getHeaderViewsCount() - grid.getFooterViewsCount() == count);
		ListAdapter adapter = grid.getAdapter();
		StringBuilder titles = new StringBuilder();
		for (int i = grid.getHeaderViewsCount(); i < adapter.getCount() - grid.getFooterViewsCount(); i++) {
			titles.append(titles.length() == 0 ? "" : ",").append(((ViewProduct) adapter.getItem(i)).title);
		}
		return titles.toString();
	}

	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_content)).getText().toString();
	}

	private ProductInfoActivity open(Store.Product p) {
		// Only the id is passed. The page loads the product and sets interactive when it is done,
		// and open() waits on that flag.
		ViewProduct info = new ViewProduct();
		info.id = p.id;
		ProductInfoActivity screen = start(ProductInfoActivity.class,
				new Intent(app(), ProductInfoActivity.class).putExtra("info", info));
		waitFor(() -> screen.interactive);
		return screen;
	}

	@Test
	public void buyTabTilesOpenTheirLists() {
		// The tab is built with HomeActivity as its parent, as on the news tab, so intents started
		// by its tiles are read from home.
		HomeActivity home = start(HomeActivity.class, new Intent());
		ActivityController<HomeBuyActivity> controller = Robolectric.buildActivity(HomeBuyActivity.class,
				new Intent(home, HomeBuyActivity.class));
		shadowOf(controller.get()).setParent(home);
		HomeBuyActivity tab = controller.setup().get();

		tab.findViewById(R.id.tab_type_sm).performClick();
		Intent type = nextStarted(home);
		assertEquals(BuyListActivity.class.getName(), type.getComponent().getClassName());
		// The type tile opens BuyListActivity for list id 27 with had_tag false; the scene tile
		// below passes scene 2 with had_tag true.
		assertEquals(27, type.getIntExtra("id", -1));
		assertFalse(type.getBooleanExtra("had_tag", true));

		tab.findViewById(R.id.category_2).performClick();
		Intent category = nextStarted(home);
		// The category tile carries the category number and the string resource for the list
		// title.
		assertEquals(2, category.getIntExtra("category", 0));
		assertEquals(R.string.label_category_woman, category.getIntExtra("title", 0));

		tab.findViewById(R.id.class_xx).performClick();
		Intent scene = nextStarted(home);
		assertEquals(2, scene.getIntExtra("scene", 0));
		assertTrue(scene.getBooleanExtra("had_tag", false));
	}

	@Test
	public void productsOfATypeAndOfAScene() {
		// Scenes are comma-separated strings. Scene 2 matches the coat's 1,2 and the shirt's 2 but
		// not the third product's 1, so the scene list shows two products.
		Store.Product coat = product("风衣", 2, "1,2", "seed-p-coat.png");
		Store.Product shirt = product("衬衫", 1, "2", "seed-p-shirt.png");
		product("童装外套", 3, "1", "seed-p-kid.png");
		pick(18, shirt, coat);

		BuyListActivity type = start(BuyListActivity.class, new Intent(app(), BuyListActivity.class)
				.putExtra("id", 18).putExtra("title", R.string.label_type_sw));
		// List 18 follows the order pick() wrote: the shirt, then the coat.
		assertEquals("衬衫,风衣", shown(type, 2));

		BuyListActivity scene = start(BuyListActivity.class, new Intent(app(), BuyListActivity.class)
				.putExtra("had_tag", true).putExtra("scene", 2));
		assertEquals(2, shown(scene, 2).split(",").length);
	}

	@Test
	public void sortByHotSalesAndTime() {
		Store.Product old = product("旧款", 1, "1", "seed-p-old.png");
		Store.Product sold = product("热销", 1, "1", "seed-p-sold.png");
		Store.Product loved = product("人气", 1, "1", "seed-p-loved.png");
		// The times are pushed back by 100, 50 and 200, so from newest to oldest they run sold,
		// old, loved. sold gets 8 sales and loved the only praise.
		old.time -= 100;
		sold.time -= 50;
		loved.time -= 200;
		sold.sales = 8;
		// The praise key uses old's owner as the user, so loved has one favourite without anyone
		// logging in.
		store.praises.add(Store.key(1, old.uid, loved.id));
		BuyListActivity list = start(BuyListActivity.class, new Intent(app(), BuyListActivity.class)
				.putExtra("had_tag", true).putExtra("category", 1));
		// The default order puts the one favourited product first.
		assertEquals("人气,热销,旧款", shown(list, 3));

		list.findViewById(R.id.buy_sort_second).performClick();
		// The second sort puts the product with 8 sales first.
		assertEquals("热销,人气,旧款", shown(list, 3));
		list.findViewById(R.id.buy_sort_third).performClick();
		// The third sort goes by time, newest first: sold (−50), old (−100), loved (−200).
		assertEquals("热销,旧款,人气", shown(list, 3));
	}

	@Test
	public void displayListWithItsCarousel() {
		pick(26, product("长裙", 2, "1", "seed-p-dress.png"));
		DisplayListActivity list = start(DisplayListActivity.class, new Intent(app(), DisplayListActivity.class));
		// List 26 holds just the dress. The slider's current slide opens the about page in
		// SetWebViewActivity.
		assertEquals("长裙", shown(list, 1));
		waitFor(() -> hasSlides(list.slider));

		list.slider.getCurrentSlider().getView().performClick();
		Intent page = nextStarted(list);
		assertEquals(SetWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(server.baseUrl() + "/pages/about", page.getStringExtra("data"));
	}

	/** The row of the grid's first product, bound as the grid binds it. */
	private static View firstRow(Activity activity) {
		// getView is called with no recycled view, so every call binds fresh data. That is why the
		// tests call firstRow again after each change instead of keeping one row.
		StaggeredGridView grid = (StaggeredGridView) ((PullToRefreshStaggeredGridView) activity
				.findViewById(R.id.baseStaggeredGridView)).getRefreshableView();
		return grid.getAdapter().getView(grid.getHeaderViewsCount(), null, grid);
	}

	@Test
	public void favouriteAndUnfavouriteFromTheList() {
		Store.User me = loginAs("13800000001");
		Store.Product dress = product("长裙", 2, "1", "seed-p-dress.png");
		pick(26, dress);
		DisplayListActivity list = start(DisplayListActivity.class, new Intent(app(), DisplayListActivity.class));
		shown(list, 1);

		// Tapping the row's left cover area favourites the product. The count shows 1 and the
		// check is set once the server has answered and the row is bound again.
		firstRow(list).findViewById(R.id.product_cover_left).performClick();
		waitFor(() -> store.praises.contains(Store.key(1, me.id, dress.id)));
		waitFor(() -> "1".equals(((TextView) firstRow(list).findViewById(R.id.product_cover_good)).getText().toString()));
		assertTrue(((CheckBox) firstRow(list).findViewById(R.id.product_cover_check)).isChecked());

		firstRow(list).findViewById(R.id.product_cover_left).performClick();
		waitFor(() -> !((CheckBox) firstRow(list).findViewById(R.id.product_cover_check)).isChecked());
		assertTrue(store.praises.isEmpty());
		// With no favourites, the count view shows the label 赞 instead of 0.
		assertEquals("赞", ((TextView) firstRow(list).findViewById(R.id.product_cover_good)).getText().toString());
	}

	@Test
	public void viewAProductWithItsPhotos() {
		Store.User me = loginAs("13800000001");
		Store.Product coat = product("风衣", 2, "1", "seed-p-coat1.png", "seed-p-coat2.png");
		// A praise added before opening shows as count 1 and a checked favourite. With sale set to
		// 0, login_layout is GONE.
		store.praises.add(Store.key(1, me.id, coat.id));
		coat.sale = 0;
		ProductInfoActivity page = open(coat);
		assertEquals("2", text(page, R.id.pageCountText));
		assertEquals("风衣的介绍", text(page, R.id.name));
		assertEquals("1", text(page, R.id.good_count));
		assertEquals("1", text(page, R.id.look_count));
		assertTrue(((CheckBox) page.findViewById(R.id.favoriteCheckBox)).isChecked());
		assertEquals(View.GONE, page.findViewById(R.id.login_layout).getVisibility());
		// Opening the page records a view for the user under the same key shape as a favourite.
		assertTrue(store.views.contains(Store.key(1, me.id, coat.id)));
	}

	@Test
	public void anUnknownProductIsToldAndTakesNoClicks() {
		loginAs("13800000001");
		// Id 99 is not in the store, so the page shows the not-found toast and never becomes
		// interactive; that is why start() is used instead of open().
		ViewProduct gone = new ViewProduct();
		gone.id = 99;
		ProductInfoActivity page = start(ProductInfoActivity.class,
				new Intent(app(), ProductInfoActivity.class).putExtra("info", gone));
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("商品不存在", toast());
		page.findViewById(R.id.favorite_layout).performClick();
		page.findViewById(R.id.look_tab_layout).performClick();
		// After idling for half a second, neither the favourite tap nor the like tap has reached
		// the store.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(store.praises.isEmpty() && store.follows.isEmpty());
	}

	@Test
	public void favouriteAProductAndSeeTheCountOnReopening() {
		Store.User me = loginAs("13800000001");
		Store.Product coat = product("风衣", 2, "1", "seed-p-coat.png");
		ProductInfoActivity page = open(coat);
		assertEquals("赞", text(page, R.id.good_count));

		// Favouriting updates the count and the store, and a second page opened afterwards shows 1
		// loaded from the server. The first page then unfavourites.
		page.findViewById(R.id.favorite_layout).performClick();
		waitFor(((CheckBox) page.findViewById(R.id.favoriteCheckBox))::isChecked);
		assertEquals("1", text(page, R.id.good_count));
		assertTrue(store.praises.contains(Store.key(1, me.id, coat.id)));
		assertEquals("1", text(open(coat), R.id.good_count));

		page.findViewById(R.id.favorite_layout).performClick();
		waitFor(() -> store.praises.isEmpty());
		waitFor(() -> !((CheckBox) page.findViewById(R.id.favoriteCheckBox)).isChecked());
	}

	@Test
	public void likeAProduct() {
		Store.User me = loginAs("13800000001");
		Store.Product coat = product("风衣", 2, "1", "seed-p-coat.png");
		ProductInfoActivity page = open(coat);

		// The look row toggles a like kept in store.follows, separate from the favourites in
		// store.praises.
		page.findViewById(R.id.look_tab_layout).performClick();
		waitFor(((CheckBox) page.findViewById(R.id.lookCheckBox))::isChecked);
		assertTrue(store.follows.contains(Store.key(1, me.id, coat.id)));
		assertTrue(((CheckBox) open(coat).findViewById(R.id.lookCheckBox)).isChecked());

		page.findViewById(R.id.look_tab_layout).performClick();
		waitFor(() -> !((CheckBox) page.findViewById(R.id.lookCheckBox)).isChecked());
		assertTrue(store.follows.isEmpty());
	}

	@Test
	public void buyOpensTheOrderScreenOnceLoggedIn() {
		Store.Product coat = product("风衣", 2, "1", "seed-p-coat.png");
		ProductInfoActivity page = open(coat);
		// When logged out, login_layout is visible and its tap starts LoginActivity for a result.
		assertEquals(View.VISIBLE, page.findViewById(R.id.login_layout).getVisibility());
		page.findViewById(R.id.login_layout).performClick();
		IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

		loginAs("13800000001");
		// A RESULT_OK from login, with a user now signed in, goes straight on to OrderBuyActivity
		// for this product. A later tap opens it with no login step.
		shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
		Intent order = nextStarted(page);
		assertEquals(OrderBuyActivity.class.getName(), order.getComponent().getClassName());
		assertEquals(coat.id, ((ViewProduct) order.getParcelableExtra("info")).id);
		page.findViewById(R.id.login_layout).performClick();
		assertEquals(OrderBuyActivity.class.getName(), nextStarted(page).getComponent().getClassName());
	}

	@Test
	public void aFavouriteThatNeededLoginIsMadeAndOpensNoOrder() {
		Store.Product coat = product("风衣", 2, "1", "seed-p-coat.png");
		ProductInfoActivity page = open(coat);
		page.findViewById(R.id.favorite_layout).performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
		IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

		// Clearing the started activities means the final null check sees only what happens after
		// login.
		shadowOf(page).clearNextStartedActivities();
		Store.User me = loginAs("13800000001");
		// Sending ACTION_LOGIN_TO_DO with do set to true before the login result leads to the
		// favourite being made, and no order screen starts.
		app().sendBroadcast(new Intent("com.norrotix.android.show.ACTION_LOGIN_TO_DO").putExtra("do", true));
		shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
		waitFor(() -> store.praises.contains(Store.key(1, me.id, coat.id)));
		assertNull(nextStarted(page));
	}

	@Test
	public void openTheLikesAndTheComments() {
		Store.Product coat = product("风衣", 2, "1", "seed-p-coat.png");
		store.praises.add(Store.key(1, coat.uid, coat.id));
		ProductInfoActivity page = open(coat);
		// The comment tab opens the other screen at index 1, passing the favourite count in good.
		// The other-info row opens it at index 0.
		page.findViewById(R.id.comment_tab_layout).performClick();
		Intent comments = nextStarted(page);
		assertEquals(ProductInfoOtherActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals(1, comments.getIntExtra("index", -1));
		assertEquals(1, comments.getIntExtra("good", -1));
		page.findViewById(R.id.other_info_layout).performClick();
		assertEquals(0, nextStarted(page).getIntExtra("index", -1));
	}

	@Test
	public void shareAProductToWeChat() {
		Store.Product coat = product("风衣", 2, "1", "seed-p-coat.png");
		ProductInfoActivity page = open(coat);
		page.titleBar.findViewById(R.id.l_user_main).performClick();
		// Sharing follows the news flow: the title bar opens shareMenu, its left item starts
		// WXEntryActivity, and that activity starts ShareService. The service reports what 4 with
		// the product id.
		page.shareMenu.findViewById(R.id.menu_item_left).performClick();
		Intent answer = nextStarted(page);
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		Intent report = shadowOf(start(WXEntryActivity.class, answer)).getNextStartedService();
		Robolectric.buildService(ShareService.class, report).create().startCommand(0, 1);
		waitFor(() -> !store.shares.isEmpty());
		assertEquals(coat.id, store.shares.get(0).getInt("fid"));
		assertEquals(4, store.shares.get(0).getInt("what"));
	}

	/**
	 * Opens the favourites-and-comments screen for a product by id, on tab index 0 for who
	 * favourited or index 1 for comments.
	 */
	private ProductInfoOtherActivity others(Store.Product p, int index) {
		ViewProduct data = new ViewProduct();
		data.id = p.id;
		return start(ProductInfoOtherActivity.class, new Intent(app(), ProductInfoOtherActivity.class)
				.putExtra("data", data).putExtra("index", index));
	}

	@Test
	public void whoFavouritedAndTheComments() {
		Store.Product coat = product("风衣", 2, "1", "seed-p-coat.png");
		// A second user favourites the coat and leaves one comment of type 1 whose fid is the
		// coat's id.
		Store.User fan = store.addUser("13800000009", "secret1");
		store.praises.add(Store.key(1, fan.id, coat.id));
		Store.Comment c = new Store.Comment();
		c.type = 1;
		c.fid = coat.id;
		c.uid = fan.id;
		c.content = "好看";
		store.comments.add(c);

		ProductInfoOtherActivity likes = others(coat, 0);
		waitFor(() -> likes.goodAdapter.getCount() == 1);
		assertEquals(fan.id, ((UserInfo) likes.goodAdapter.getItem(0)).id);
		assertEquals("赞 1", likes.goodCountText.getText().toString());

		// Index 1 shows the comment count and hides tab_look_container.
		ProductInfoOtherActivity comments = others(coat, 1);
		waitFor(() -> comments.commentAdapter.getCount() == 1);
		assertEquals("评论 1", comments.commentCountText.getText().toString());
		assertEquals(View.GONE, comments.findViewById(R.id.tab_look_container).getVisibility());
	}

	@Test
	public void commentOnAProductAndSeeTheCountOnReopening() {
		Store.User me = loginAs("13800000001");
		Store.Product coat = product("风衣", 2, "1", "seed-p-coat.png");
		ProductInfoOtherActivity comments = others(coat, 1);
		// The test waits on commentLastPage so the first load has finished. The adapter count of 1
		// that follows therefore comes from the sent comment.
		waitFor(() -> comments.commentLastPage);
		comments.commentInput.setText("做工很好");
		comments.findViewById(R.id.commentSend).performClick();
		waitFor(() -> comments.commentAdapter.getCount() == 1);
		assertEquals("评论 1", comments.commentCountText.getText().toString());
		// Sending clears the input and stores the comment under the signed-in user. A reopened
		// product page then counts it.
		assertEquals("", comments.commentInput.getText().toString());
		assertEquals(me.id, store.comments.get(0).uid);
		assertEquals("做工很好", store.comments.get(0).content);
		assertEquals("1", text(open(coat), R.id.comment_count));
	}

	@Test
	public void aBlankCommentIsRefusedAndNothingIsAdded() {
		loginAs("13800000001");
		ProductInfoOtherActivity comments = others(product("风衣", 2, "1", "seed-p-coat.png"), 1);
		waitFor(() -> comments.commentLastPage);
		// Input of only spaces counts as empty and is refused with a toast, so nothing reaches the
		// store or the adapter.
		comments.commentInput.setText("  ");
		comments.findViewById(R.id.commentSend).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("评论内容不能为空", toast());
		assertTrue(store.comments.isEmpty());
		assertEquals(0, comments.commentAdapter.getCount());
	}
}
