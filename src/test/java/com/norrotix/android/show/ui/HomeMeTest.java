/*
 * Tests the me tab that HomeActivity hosts through the RealTabHost shadows, against the test
 * server's store. Tests call loginAs first. openMeTab then clicks the me tab, takes HomeMeActivity
 * from the host's LocalActivityManager and waits until the current user's account has come from
 * the server. Activities the tab starts are read from home, and results are fed back to home with
 * receiveResult. Store changes made after the tab opens show only once the refresh broadcast makes
 * it reload.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.RealTabHost;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.service.ShareService;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.baidu.android.pushservice.PushManager;

import showserver.Store;

/** The me tab as HomeActivity hosts it: tab 4, selected by a logged-in user. */
@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class, RealTabHost.NoSandbox.class, RealTabHost.Child.class })
public class HomeMeTest extends AppTestBase {

	// Both are set by openMeTab.
	private HomeActivity home;
	private HomeMeActivity me;

	/** Opens the me tab and waits for my details from the server. */
	private void openMeTab() {
		home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
		home.findViewById(R.id.tab_me).performClick();
		me = (HomeMeActivity) ((LocalActivityManager) ReflectionHelpers.getField(home, "localActivityManager")).getActivity("me");
		// account stays empty until my details arrive; waiting on it keeps assertions from reading
		// the screen before the server answers.
		waitFor(() -> !app().getCurrentUser().getInfo().account.isEmpty());
	}

	private String text(int id) {
		return ((TextView) me.findViewById(id)).getText().toString();
	}

	private static void clickListItem(int index) {
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttons_container)).getChildAt(index).performClick();
	}

	// Adds a new user who follows the given one and returns the follower.
	private Store.User follower(String mobile, Store.User of) {
		Store.User u = store.addUser(mobile, "secret1");
		store.follows.add(Store.key(0, u.id, of.id));
		return u;
	}

	// Adds one 640 by 640 homepage photo to the user's record, which the tab counts in photos once
	// loaded.
	private void addHomepagePhoto(Store.User u) {
		u.homepage.add(new JSONObject().put("seq", 1).put("desc", "Look")
				.put("avatar", store.photoJson(new Store.Photo("seed-look.png", 640, 640))));
	}

	/** Runs the share service the app started, until the server has the share. */
	private JSONObject reportedShare() {
		// The app only starts ShareService; running it here sends the report, and the wait ends
		// once the server holds exactly one share.
		Intent started = shadowOf(app()).getNextStartedService();
		assertEquals(ShareService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(ShareService.class, started).create().startCommand(0, 1);
		waitFor(() -> store.shares.size() == 1);
		return store.shares.get(0);
	}

	@Test
	public void meTabShowsMyDetailsAndRefreshesThemOnRequest() {
		Store.User u = loginAs("13800000001");
		u.brand = "Lin Studio";
		// Two followers make fans 2; following one back makes follow 1, and the one owned product
		// makes products 1.
		follower("13800000002", u);
		store.follows.add(Store.key(0, u.id, follower("13800000003", u).id));
		addHomepagePhoto(u);
		Store.Product coat = new Store.Product();
		coat.id = store.nextId();
		coat.uid = u.id;
		store.products.put(coat.id, coat);
		openMeTab();
		assertEquals("Lin Studio", text(R.id.tv_name));
		assertEquals("1", text(R.id.tv_follow));
		assertEquals("2", text(R.id.tv_fans));
		assertEquals("1", text(R.id.tv_products));

		// A third follower shows only after the refresh broadcast reloads my details.
		follower("13800000004", u);
		app().sendBroadcast(new Intent("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH"));
		waitFor(() -> text(R.id.tv_fans).equals("3"));
		// a refresh replaces my homepage photos rather than adding them again
		assertEquals(1, app().getCurrentUser().getInfo().photos.size());
	}

	@Test
	public void pickCropAndUploadMyAvatar() throws Exception {
		Store.User u = loginAs("13800000001");
		openMeTab();
		// iv_head opens the photo source dialog; item 1 picks from the gallery with
		// ACTION_GET_CONTENT.
		me.findViewById(R.id.iv_head).performClick();
		clickListItem(1);
		IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		File photo = new File(app().getCacheDir(), "picked.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Returns the uri of a 60 by 60 JPEG as the picked photo.
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		// the picked photo goes to the crop screen, 1:1 for an avatar; it writes the crop where asked
		clickListItem(0);
		// The avatar crop asks for a 1 to 1 shape.
		IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(1, crop.intent.getIntExtra("aspect_y", 0));
		Uri output = crop.intent.getParcelableExtra("output");
		// The test writes the crop itself, copying the picked photo to the requested output.
		new File(output.getPath()).getParentFile().mkdirs();
		java.nio.file.Files.copy(photo.toPath(), new File(output.getPath()).toPath());
		shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));

		// Waits for both sides: the server stores the avatar and the local user gets a non-empty
		// url, which must match the server's json while the cover stays unset.
		waitFor(() -> u.avatar != null && !app().getCurrentUser().getInfo().avatar.url.isEmpty());
		assertEquals(store.photoJson(u.avatar).getString("url"), app().getCurrentUser().getInfo().avatar.url);
		assertEquals(null, u.cover);
		// Idling lets the upload's end dismiss the progress dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(me.progressDialog.isShowing());
	}

	@Test
	public void anArrivingMessageShowsTheBadgeUntilTheMessagesAreRead() {
		loginAs("13800000001");
		openMeTab();
		// No unread messages when the tab opens.
		assertEquals(View.INVISIBLE, me.findViewById(R.id.vw_message_red).getVisibility());

		// A delivered push notification makes both the tab's red dot and home's badge_2 show once
		// the main looper idles.
		PushManager.deliverNotification(app(), false, "新消息", "有人关注了你", "{}");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, me.findViewById(R.id.vw_message_red).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.badge_2).getVisibility());

		// the message list clears the count and answers RESULT_OK to the row that opened it
		me.findViewById(R.id.rl_message).performClick();
		IntentForResult list = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(SetMessageListActivity.class.getName(), list.intent.getComponent().getClassName());
		// The count is cleared before the result arrives because the tab reads it on RESULT_OK;
		// both dots then hide.
		app().getCurrentUser().getInfo().messages = 0;
		shadowOf(home).receiveResult(list.intent, Activity.RESULT_OK, null);
		assertEquals(View.INVISIBLE, me.findViewById(R.id.vw_message_red).getVisibility());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.badge_2).getVisibility());
	}

	@Test
	public void withoutPhotosMyPageAsksForOneThenOpensMyPage() {
		Store.User u = loginAs("13800000001");
		openMeTab();
		// With no homepage photos, ll_home asks to add one, and confirming opens
		// AddHomePagerSelectActivity.
		me.findViewById(R.id.ll_home).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
		assertEquals(AddHomePagerSelectActivity.class.getName(), nextStarted(home).getComponent().getClassName());

		// After a photo is added and the refresh reloads it, ll_home shows a list whose item 0
		// opens my own page.
		addHomepagePhoto(u);
		app().sendBroadcast(new Intent("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH"));
		waitFor(() -> app().getCurrentUser().getInfo().photos.size() == 1);
		me.findViewById(R.id.ll_home).performClick();
		clickListItem(0);
		Intent page = nextStarted(home);
		assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(u.id, ((UserInfo) page.getParcelableExtra("info")).id);
	}

	@Test
	public void shareMyHomepageToQzoneIsReported() {
		Store.User u = loginAs("13800000001");
		addHomepagePhoto(u);
		openMeTab();
		me.findViewById(R.id.ll_home).performClick();
		// With a photo, item 2 of ll_home's list opens the share menu, whose
		// menu_item_center_right is the Qzone target.
		clickListItem(2);
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_item_center_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		JSONObject share = reportedShare();
		// For a homepage share fid is my user id, and what is 0.
		assertEquals(u.id, share.getInt("fid"));
		assertEquals(0, share.getInt("what"));
		assertEquals(2, share.getInt("where"));
	}

	@Test
	public void myInviteCodeIsShownAndSharedToQzone() {
		Store.User u = loginAs("13800000001");
		openMeTab();
		// The invite screen is opened directly with my id and shows the fcode the store gave the
		// user.
		SetFcodeActivity code = Robolectric.buildActivity(SetFcodeActivity.class, new Intent(app(), SetFcodeActivity.class)
				.putExtra("title", "邀请码").putExtra("id", u.id)).setup().get();
		assertEquals(u.fcode, ((TextView) code.findViewById(R.id.manage_pfcode_content)).getText().toString());
		code.findViewById(R.id.manage_user_fcode_share_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		JSONObject share = reportedShare();
		assertEquals(u.id, share.getInt("fid"));
		// fid is my id again, but what is 6, unlike the homepage share's 0.
		assertEquals(6, share.getInt("what"));
	}

	@Test
	public void eachRowOpensTheScreenItNames() {
		Store.User u = loginAs("13800000001");
		openMeTab();
		// rows and screens are parallel arrays: each row must open the screen at the same index.
		int[] rows = { R.id.ll_follow, R.id.ll_fans, R.id.ll_products, R.id.ll_medal, R.id.ll_resume, R.id.rl_orders,
				R.id.rl_message, R.id.ll_setting, R.id.ll_phone, R.id.ll_confrim, R.id.ll_seal };
		Class<?>[] screens = { SetFollowsListActivity.class, SetFansListActivity.class, SetProductListActivity.class,
				SetMedalListActivity.class, SetIntroActivity.class, SetOrderListActivity.class, SetMessageListActivity.class,
				SetSettingActivity.class, SetPhoneActivity.class, SetConfirmActivity.class, SetSealActivity.class };
		assertEquals(u.mobile, text(R.id.tv_phone));
		for (int i = 0; i < rows.length; i++) {
			me.findViewById(rows[i]).performClick();
			Intent opened = nextStarted(home);
			assertEquals(screens[i].getName(), opened.getComponent().getClassName());
			// Only the products and medals screens get my id as the id extra.
			if (rows[i] == R.id.ll_products || rows[i] == R.id.ll_medal) {
				assertEquals(u.id, opened.getIntExtra("id", -1));
			}
		}
		// The phone screen gets my number as info and type 1.
		Intent phone = opened(R.id.ll_phone);
		assertEquals(u.mobile, phone.getStringExtra("info"));
		assertEquals(1, phone.getIntExtra("type", -1));
		// a new phone bound there shows on return
		u.mobile = "13900000009";
		// With the number changed on the server, returning RESULT_OK makes the tab reload and show
		// the new number.
		shadowOf(home).receiveResult(phone, Activity.RESULT_OK, null);
		waitFor(() -> text(R.id.tv_phone).equals("13900000009"));
		// The confirm screen is told to fetch its data.
		assertTrue(opened(R.id.ll_confrim).getBooleanExtra("get_data", false));
	}

	// Clicks a row and returns the intent that home records.
	private Intent opened(int row) {
		me.findViewById(row).performClick();
		return nextStarted(home);
	}

	@Test
	public void loggingOutFromMySettingsTurnsHomeToTheShowTab() {
		loginAs("13800000001");
		openMeTab();
		me.findViewById(R.id.ll_setting).performClick();
		// Settings is run for real from the intent the tab started for result; its save button
		// logs out and finishes.
		IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
		SetSettingActivity settings = Robolectric.buildActivity(SetSettingActivity.class, open.intent).setup().get();
		settings.findViewById(R.id.text_save).performClick();
		waitFor(settings::isFinishing);
		// Passing settings' result code back to home switches the host to the show tab.
		shadowOf(home).receiveResult(open.intent, shadowOf(settings).getResultCode(), null);
		assertEquals("show", ((LocalActivityManager) ReflectionHelpers.getField(home, "localActivityManager")).getCurrentId());
	}
}
