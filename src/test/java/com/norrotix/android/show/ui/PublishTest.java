/*
 * Drives the product publish form and the homepage photo flow end to end under Robolectric, then
 * checks what reached the test store and what later screens show. Small JPEG files are written to
 * the cache dir, and each activity is started with window focus and then filled in through its
 * views. For every activity started for a result, the test builds that activity, acts on it, and
 * hands its result code and data back to the caller with receiveResult. Assertions read the
 * store's products, the user's homepage entries and share reports only after the screen's success
 * dialog has appeared.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.Gallery;
import com.norrotix.android.show.R;
import com.norrotix.android.show.RealTabHost;
import com.norrotix.android.show.bean.PartPhotoTag;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewPhotoInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.widget.ImageViewTag;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import showserver.Store;

/** Publishing a product and a homepage photo, as a designer does it. */
public class PublishTest extends AppTestBase {

	/**
	 * Writes a 60x80 ARGB bitmap as a quality-90 JPEG into the app cache dir under the given name
	 * and returns the file; calling it again with the same name truncates and rewrites that file.
	 */
	private File photo(String name) throws Exception {
		File file = new File(app().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** A designer (model 1), logged in: the app reads the model into following. */
	private Store.User designer() {
		Store.User me = loginAs("13800000001");
		me.model = 1;
		// Setting model on the store user does not change the session that is already loaded, so
		// the cached user info is set as well; without it the form would not show the designer
		// rows.
		app().getCurrentUser().getInfo().following = 1;
		return me;
	}

	/**
	 * setup() takes the activity through create, start and resume; the focus change is added so
	 * that code which waits for window focus runs before the caller acts.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// as on a device, the window gets the focus once shown
		return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static String toast() {
		// Reads text_content from the latest toast's custom view; with no toast shown yet this
		// throws, so a caller that may be early checks for null first.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_content)).getText().toString();
	}

	private static void clickListItem(int index) {
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttons_container)).getChildAt(index).performClick();
		// Drains the main looper so that work posted by the click, such as starting the next
		// activity, is done before the caller checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the add cell of the form's photos and picks that many of the gallery's newest photos. */
	private AddProductSelectActivity pickPhotos(AddProductPublishActivity form, int count) {
		StaggeredGridView grid = form.photoGrid;
		// Waits until every adapter item has a child view, so that the last child is the add cell.
		waitFor(() -> grid.getChildCount() == grid.getAdapter().getCount());
		// The add cell is the grid's last item, and its photo_add_layout opens the gallery for a
		// result.
		grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.photo_add_layout).performClick();
		IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		// 101 is the form's request code for the gallery; receiveResult reuses the same intent, so
		// the form's result handling sees that code.
		assertEquals(101, pick.requestCode);
		AddProductSelectActivity gallery = start(AddProductSelectActivity.class, pick.intent);
		StaggeredGridView photos = (StaggeredGridView) gallery.findViewById(R.id.grid_add_product_photo);
		// Taps wait for both the first cells and the closing of the loading dialog.
		waitFor(() -> photos.getChildCount() > 0 && !gallery.progressDialog.isShowing());
		// Taps the first count cells; the picker lists the photo added last first, so with a.jpg
		// then b.jpg added, count 1 picks b.jpg.
		for (int i = 0; i < count; i++) {
			photos.performItemClick(photos.getChildAt(i), i, i);
		}
		gallery.findViewById(R.id.button_product_confirm).performClick();
		// The result is handed back only when the picker finished; otherwise the form gets
		// nothing, and the returned picker can still be checked.
		if (gallery.isFinishing()) {
			shadowOf(form).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
		}
		return gallery;
	}

	/** The publish form as the home screen's publish button opens it, filled in by a designer. */
	private AddProductPublishActivity filledForm() throws Exception {
		designer();
		// Two photos, so that the gallery has enough for the two picks below.
		Gallery.install().add(photo("a.jpg")).add(photo("b.jpg"));
		AddProductPublishActivity form = start(AddProductPublishActivity.class, new Intent());
		type(form, R.id.edit_add_product_name, "风衣");
		type(form, R.id.edit_add_product_description, "双排扣");
		pickPhotos(form, 2);
		type(form, R.id.edit_add_product_product_price, "399");
		// Tapping the market price field opens a dialog, which is confirmed without changing
		// anything.
		form.findViewById(R.id.edit_add_product_market_price).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button_duration_confirm).performClick();
		// The bags row sets the product's category, which the first test expects to be 2.
		form.findViewById(R.id.row_bags).performClick();
		// a new product starts in every scene: clear them, then keep the second
		form.findViewById(R.id.row_promotion).performClick();
		form.findViewById(R.id.row_drop).performClick();
		return form;
	}

	private static void commit(AddProductPublishActivity form) {
		// The title bar's right button submits the form.
		form.findViewById(R.id.l_bar_option_right).performClick();
		// actionDialog4 appears after the submit, and callers read the store only after it shows.
		waitFor(() -> form.actionDialog4.isShowing());
	}

	/** The product titles a list screen shows, once it shows count of them. */
	private static String titles(Activity screen, int gridId, int count) {
		StaggeredGridView grid = (StaggeredGridView) ((PullToRefreshStaggeredGridView) screen.findViewById(gridId))
				.getRefreshableView();
		ListAdapter adapter = grid.getAdapter();
		// Header views come before the products in the adapter, so reading starts after them, and
		// footer views are left out of the count.
		int from = grid.getHeaderViewsCount();
		// Any count other than the expected one keeps this waiting.
		waitFor(() -> adapter.getCount() - from - grid.getFooterViewsCount() == count);
		StringBuilder titles = new StringBuilder();
		for (int i = from; i < from + count; i++) {
			// Joins the titles with commas, so two products give "A,B"; with count 1 the result is
			// that one title.
			titles.append(titles.length() == 0 ? "" : ",").append(((ViewProduct) adapter.getItem(i)).title);
		}
		return titles.toString();
	}

	private JSONObject reportedShare() {
		// Robolectric only records startService, so the recorded intent is taken, checked to be
		// for ShareService, and the service is run by hand with start id 1.
		Intent started = shadowOf(app()).getNextStartedService();
		assertEquals(ShareService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(ShareService.class, started).create().startCommand(0, 1);
		// Waits for exactly one share report in the store and returns it.
		waitFor(() -> store.shares.size() == 1);
		return store.shares.get(0);
	}

	@Test
	public void aDesignerPublishesAProductWithTwoPhotos_itShowsInTheBuyListAndInMyProducts() throws Exception {
		AddProductPublishActivity form = filledForm();
		// a scene checked on its row and then unchecked on its box is not sent
		form.findViewById(R.id.row_pop).performClick();
		form.findViewById(R.id.checkbox_promotion).performClick();
		commit(form);
		// The one product in the store is the one just published.
		Store.Product p = store.products.values().iterator().next();
		assertEquals(app().getCurrentUser().getUserId(), p.uid);
		assertEquals("风衣", p.title);
		assertEquals("双排扣", p.desc);
		assertEquals("399", p.price);
		// Category 2 comes from the bags row and scene "2" from the drop row; the pop row, checked
		// and then unchecked on its box, does not appear.
		assertEquals(2, p.category);
		assertEquals("2", p.scene);
		assertEquals(2, p.pictures.size());

		// With had_tag set, the buy list is opened filtered by category and then by scene, and
		// then the designer's own list by uid; each must show exactly this one product.
		assertEquals("风衣", titles(start(BuyListActivity.class, new Intent(app(), BuyListActivity.class)
				.putExtra("had_tag", true).putExtra("category", 2)), R.id.baseStaggeredGridView, 1));
		assertEquals("风衣", titles(start(BuyListActivity.class, new Intent(app(), BuyListActivity.class)
				.putExtra("had_tag", true).putExtra("scene", 2)), R.id.baseStaggeredGridView, 1));
		assertEquals("风衣", titles(start(SetProductListActivity.class, new Intent(app(), SetProductListActivity.class)
				.putExtra("id", p.uid)), R.id.activity_next_pulllist, 1));
	}

	@Test
	public void editOneOfMyProducts_itsPhotosStayAndANewOneIsAdded() throws Exception {
		Store.User me = designer();
		Store.Product coat = new Store.Product();
		coat.id = store.nextId();
		coat.uid = me.id;
		coat.title = "风衣";
		coat.desc = "双排扣";
		coat.price = "399";
		// Category 4 and scenes "1,3" are seeded so that the end of the test can show that an edit
		// leaves them unchanged.
		coat.category = 4;
		coat.scene = "1,3";
		coat.pictures.add(new Store.Photo("seed-coat1.png", 64, 64));
		coat.pictures.add(new Store.Photo("seed-coat2.png", 64, 64));
		store.products.put(coat.id, coat);
		// One gallery photo, for the single photo added during the edit.
		Gallery.install().add(photo("c.jpg"));

		AddProductPublishActivity form = start(AddProductPublishActivity.class, new Intent());
		// a price typed before the product is chosen gives way to the product's own
		type(form, R.id.edit_add_product_product_price, "100");
		// The picture field opens the user's own products for a result, with request code 102
		// rather than the gallery's 101.
		form.findViewById(R.id.edit_add_product_picture).performClick();
		IntentForResult mine = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(102, mine.requestCode);
		SetProductListActivity list = start(SetProductListActivity.class, mine.intent);
		waitFor(() -> list.getItemCount() == 2);
		StaggeredGridView grid = (StaggeredGridView) ((PullToRefreshStaggeredGridView) list
				.findViewById(R.id.activity_next_pulllist)).getRefreshableView();
		// Builds the view for position 1 from the adapter and clicks it; the list sets its result,
		// which is then handed to the form by hand.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
		shadowOf(form).receiveResult(mine.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

		assertEquals("风衣", ((TextView) form.findViewById(R.id.edit_add_product_name)).getText().toString());
		assertEquals("399", ((TextView) form.findViewById(R.id.edit_add_product_product_price)).getText().toString());
		// Once an existing product is loaded, the publish bar label changes to its update wording.
		assertEquals("更新", ((TextView) form.findViewById(R.id.bar_publish_picture_label)).getText().toString());
		// the two photos it has and the add cell
		assertEquals(3, form.photoInfos.size());
		type(form, R.id.edit_add_product_name, "长风衣");
		// Adds one gallery photo to the two that were loaded.
		pickPhotos(form, 1);
		commit(form);
		// Still one product: the edit changes the seeded coat in place, so its fields are read
		// from the same object.
		assertEquals(1, store.products.size());
		assertEquals("长风衣", coat.title);
		assertEquals("399", coat.price);
		assertEquals(4, coat.category);
		assertEquals("1,3", coat.scene);
		// Three pictures: the two seeded ones in their order, then the new upload.
		assertEquals(3, coat.pictures.size());
		assertEquals("seed-coat1.png", coat.pictures.get(0).file);
	}

	@Test
	public void shareThePublishedProductToQzone() throws Exception {
		AddProductPublishActivity form = filledForm();
		commit(form);
		// menu_item_center_right in the dialog shown after the publish is the share target that
		// this test expects to report where 2 and what 1.
		form.actionDialog4.findViewById(R.id.menu_item_center_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		JSONObject share = reportedShare();
		// fid is the product's id, which is the store's only product key.
		assertEquals(store.products.keySet().iterator().next().intValue(), share.getInt("fid"));
		assertEquals(1, share.getInt("what"));
		assertEquals(2, share.getInt("where"));
	}

	@Test
	public void theGalleryPickerTakesNoMoreThanItsLimit() throws Exception {
		loginAs("13800000001");
		Gallery.install().add(photo("a.jpg")).add(photo("b.jpg"));
		AddProductSelectActivity gallery = start(AddProductSelectActivity.class,
				new Intent(app(), AddProductSelectActivity.class).putExtra("number", 1));
		StaggeredGridView photos = (StaggeredGridView) gallery.findViewById(R.id.grid_add_product_photo);
		waitFor(() -> photos.getChildCount() == 2 && !gallery.progressDialog.isShowing());
		photos.performItemClick(photos.getChildAt(0), 0, 0);
		// The title shows the count picked over the limit.
		assertEquals("1/1", ((TextView) gallery.findViewById(R.id.l_title_label)).getText().toString());
		photos.performItemClick(photos.getChildAt(1), 1, 1);
		// A tap beyond the limit shows this toast and the photo is not added.
		assertEquals("最多可选图片数：1", toast());
		gallery.findViewById(R.id.button_product_confirm).performClick();
		ArrayList<ViewPhotoInfo> picked = shadowOf(gallery).getResultIntent().getParcelableArrayListExtra("data");
		assertEquals(1, picked.size());
		// The first cell holds b.jpg, the photo added last.
		assertTrue(picked.get(0).path.endsWith("b.jpg"));
	}

	@Test
	public void aProductWithoutAPhotoIsNotPublished() throws Exception {
		loginAs("13800000001");
		Gallery.install().add(photo("a.jpg"));
		AddProductPublishActivity form = start(AddProductPublishActivity.class, new Intent());
		// not a designer: no price, category or scene to give
		assertEquals(View.GONE, form.findViewById(R.id.line_price).getVisibility());
		type(form, R.id.edit_add_product_name, "围巾");
		type(form, R.id.edit_add_product_description, "羊绒");
		// With no photo picked, the submit does nothing visible: no progress dialog opens.
		form.findViewById(R.id.l_bar_option_right).performClick();
		assertFalse(form.progressDialog.isShowing());

		// a photo that is gone by the time it is sent: the server refuses
		pickPhotos(form, 1);
		// photoInfos lists the photos before the add cell, so index 0 is the file just picked;
		// deleting it on disk makes the send go without it.
		new File(form.photoInfos.get(0).path).delete();
		form.findViewById(R.id.l_bar_option_right).performClick();
		// The null check comes first because toast() throws when no toast exists; the wait ends
		// only on the no-photo message.
		waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("请至少添加一张图片"));
		assertTrue(store.products.isEmpty());
	}

	private ImageViewTag pageImage(AddHomePagerSelectActivity pages, int index) {
		// Looks up the page by child index of the ViewPager, not by adapter position.
		return (ImageViewTag) ((ViewGroup) ((ViewPager) pages.findViewById(R.id.vp_add_home_pager)).getChildAt(index))
				.findViewById(R.id.iv_image_show);
	}

	@Test
	public void chooseTheCutPageAndAPhotoForIt() throws Exception {
		loginAs("13800000001");
		// A photo with id 0 and one tag is put in the current user's info, so the first page shows
		// it with that one tag.
		PartShowPhoto wash = new PartShowPhoto();
		wash.id = 0;
		wash.photo.url = store.fileUrl("seed-wash.png");
		PartPhotoTag silk = new PartPhotoTag();
		silk.name = "真丝";
		wash.tags.add(silk);
		app().getCurrentUser().getInfo().photos.add(wash);
		AddHomePagerSelectActivity pages = start(AddHomePagerSelectActivity.class, new Intent());
		// my photo of the first page shows with its tag
		assertEquals(1, pageImage(pages, 0).getTags().size());

		((ViewPager) pages.findViewById(R.id.vp_add_home_pager)).setCurrentItem(1);
		// Moving to page 1 changes the title to that page's name.
		assertEquals("剪裁", ((TextView) pages.findViewById(R.id.l_title_label)).getText().toString());
		((View) pageImage(pages, 1).getParent()).performClick();
		// The second button of the dialog opened by the tap starts the gallery for a result.
		clickListItem(1);
		IntentForResult gallery = shadowOf(pages).getNextStartedActivityForResult();
		// The gallery's answer is faked with one ViewPhotoInfo whose uri is the file path with a
		// file scheme.
		ViewPhotoInfo picked = new ViewPhotoInfo();
		picked.path = photo("cut.jpg").getPath();
		picked.uri = "file://" + picked.path;
		shadowOf(pages).receiveResult(gallery.intent, Activity.RESULT_OK,
				new Intent().putParcelableArrayListExtra("data", new ArrayList<>(Collections.singletonList(picked))));
		// The first button of the next dialog starts a crop, which is told to write to the Uri in
		// its output extra.
		clickListItem(0);
		IntentForResult crop = shadowOf(pages).getNextStartedActivityForResult();
		File cropped = new File(((Uri) crop.intent.getParcelableExtra("output")).getPath());
		// The crop is simulated by moving a fresh JPEG to that output path; if renameTo returns
		// false the assertion stops the test here.
		assertTrue(photo("cut.jpg").renameTo(cropped));
		shadowOf(pages).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra(MediaStore.EXTRA_OUTPUT, (Uri) crop.intent.getParcelableExtra("output")));

		// After the crop the screen starts the tag screen with page index 1 and the cropped file's
		// path.
		Intent tag = nextStarted(pages);
		assertEquals(AddHomePagerTagActivity.class.getName(), tag.getComponent().getClassName());
		assertEquals(1, tag.getIntExtra("index", -1));
		assertEquals(cropped.getPath(), tag.getStringExtra("file"));
	}

	private static void tap(View view, float x, float y) {
		// Sends a down and an up at the same point and time, with no move in between, so the view
		// sees a plain tap at x,y in its own coordinates.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A tap on the photo, then the tag's side and its text in the dialogs that follow. */
	private static void placeTag(ViewGroup photo, float x, int side, String name) {
		// The tap is always at height 10; side is the id of the dialog option that sets the tag's
		// type.
		tap(photo, x, 10);
		ShadowDialog.getLatestDialog().findViewById(side).performClick();
		Dialog text = ShadowDialog.getLatestDialog();
		((TextView) text.findViewById(R.id.dialog_save_tag_text)).setText(name);
		text.findViewById(R.id.dialog_save_tag_confirm).performClick();
	}

	@Test
	public void placeTagsOnThePhoto_aDeletedOneIsGone() throws Exception {
		loginAs("13800000001");
		File file = photo("cut.jpg");
		AddHomePagerTagActivity screen = start(AddHomePagerTagActivity.class,
				new Intent(app(), AddHomePagerTagActivity.class).putExtra("file", file.getPath()).putExtra("index", 1));
		// Tags are placed on the first child of the ImageViewTag, which takes the taps and gains a
		// child for each tag.
		ViewGroup photo = (ViewGroup) ((ImageViewTag) screen.findViewById(R.id.iv_pager)).getChildAt(0);
		// A tap at a quarter of the width is expected to be sent as x 0.25.
		placeTag(photo, photo.getWidth() / 4, R.id.dialog_photo_tag_type_option1, "真丝");
		placeTag(photo, photo.getWidth(), R.id.dialog_photo_tag_type_option2, "手工");
		// A third tag is placed only so it can be deleted; it is the last child.
		placeTag(photo, 0, R.id.dialog_photo_tag_type_option1, "错字");
		shadowOf(Looper.getMainLooper()).idle();
		// Tapping the newest tag opens its menu, and delete removes it, which leaves the three
		// children checked below.
		tap(photo.getChildAt(photo.getChildCount() - 1), 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tag_buttons_delete).performClick();
		assertEquals(3, photo.getChildCount());

		// Next starts the publish screen with the index, the file and the remaining tags in the
		// order they were placed.
		screen.findViewById(R.id.l_bar_option_right).performClick();
		Intent next = nextStarted(screen);
		assertEquals(AddHpmePagerPublicActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("index", -1));
		assertEquals(file.getPath(), next.getStringExtra("file"));
		ArrayList<PartPhotoTag> tags = next.getParcelableArrayListExtra("tags");
		assertEquals(2, tags.size());
		assertEquals("真丝", tags.get(0).name);
		// Types 1 and 2 come from option1 and option2 of the side dialog.
		assertEquals(1, tags.get(0).type);
		assertEquals(0.25, tags.get(0).x, 0.01);
		assertEquals(2, tags.get(1).type);
		// a tap at the edge is pulled in by a tag's width
		assertTrue(tags.get(1).x < 0.9);
	}

	/** The publish screen as the tag screen's "next" opens it, with tags named as given. */
	private AddHpmePagerPublicActivity publishScreen(String... names) throws Exception {
		ArrayList<PartPhotoTag> tags = new ArrayList<PartPhotoTag>();
		for (int i = 0; i < names.length; i++) {
			PartPhotoTag tag = new PartPhotoTag();
			tag.name = names[i];
			// Types alternate 1, 2, 1 and x steps by a quarter (0.25, 0.5, 0.75), with y always
			// 0.5; with no names the tag list is empty.
			tag.type = i % 2 + 1;
			tag.x = 0.25f * (i + 1);
			tag.y = 0.5f;
			tags.add(tag);
		}
		return start(AddHpmePagerPublicActivity.class, new Intent(app(), AddHpmePagerPublicActivity.class)
				.putExtra("file", photo("cut.jpg").getPath()).putExtra("index", 1).putExtra("tags", tags));
	}

	private static void publish(AddHpmePagerPublicActivity screen, String desc) {
		type(screen, R.id.et_publish_write_desc, desc);
		screen.findViewById(R.id.l_bar_option_right).performClick();
		// actionDialog3 shows after the publish has gone through, so the store is read only after
		// it appears.
		waitFor(() -> screen.actionDialog3.isShowing());
	}

	@Test
	@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class, RealTabHost.NoSandbox.class, RealTabHost.Child.class })
	public void publishAHomepagePhotoWithTwoTags_itShowsOnMyPage() throws Exception {
		Store.User me = loginAs("13800000001");
		publish(publishScreen("真丝", "手工"), "新剪裁");
		assertEquals(1, me.homepage.size());
		JSONObject shown = me.homepage.get(0);
		// seq 1 matches the index extra 1 given to the publish screen.
		assertEquals(1, shown.getInt("seq"));
		assertEquals("新剪裁", shown.getString("desc"));
		assertEquals(2, ((JSONArray) shown.get("tags")).length());
		// Tags keep their order, and each name is stored under the key "tag".
		assertEquals("手工", ((JSONArray) shown.get("tags")).getJSONObject(1).getString("tag"));

		UserInfoActivity page = start(UserInfoActivity.class,
				new Intent(app(), UserInfoActivity.class).putExtra("info", new UserInfo(me.id)));
		// Waits for actionEnabled before tapping the brand tab, then waits for the tab's view and
		// its title.
		waitFor(() -> page.actionEnabled);
		page.findViewById(R.string.tag_constructor_brand).performClick();
		waitFor(() -> page.tabHost.getCurrentView() != null);
		View brand = page.tabHost.getCurrentView();
		waitFor(() -> "新剪裁".equals(((TextView) brand.findViewById(R.id.tv_brand_title)).getText().toString()));
		assertEquals(2, ((ImageViewTag) brand.findViewById(R.id.iv_tag)).getTags().size());
	}

	@Test
	public void shareTheHomepagePhotoToQzone_oneTagIsSentAsAnObject() throws Exception {
		Store.User me = loginAs("13800000001");
		AddHpmePagerPublicActivity screen = publishScreen("真丝");
		publish(screen, "新剪裁");
		// With a single tag the stored tags value is a JSON object, not an array of one.
		assertEquals("真丝", ((JSONObject) me.homepage.get(0).get("tags")).getString("tag"));
		screen.actionDialog3.findViewById(R.id.menu_item_center_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		JSONObject share = reportedShare();
		assertEquals(me.id, share.getInt("fid"));
		// For a homepage photo, fid is the user's id and what is 0, while a product share reports
		// what 1.
		assertEquals(0, share.getInt("what"));
	}

	@Test
	public void aNewPhotoOfAPageReplacesTheOldOne_anEmptyDescriptionIsNotSent() throws Exception {
		Store.User me = loginAs("13800000001");
		AddHpmePagerPublicActivity screen = publishScreen();
		// With an empty description the submit stops at a toast and nothing is sent.
		screen.findViewById(R.id.l_bar_option_right).performClick();
		assertEquals("请输入描述内容", toast());
		publish(screen, "第一张");
		// A second publish to the same index replaces the first entry, so the homepage still has
		// one entry, the newer one.
		publish(publishScreen("真丝", "手工"), "第二张");
		assertEquals(1, me.homepage.size());
		assertEquals("第二张", me.homepage.get(0).getString("desc"));
	}
}
