/*
 * Builds the me tab from the locally saved user first and then asks the server for MY_INFO, while
 * a broadcast receiver on two refresh actions lets other screens ask for a reload. Taps end in one
 * of three places: a photo picker on the parent (101 for avatar, 102 for cover), the homepage menu
 * or its empty-homepage prompt, or a screen started with a request code that decides what
 * onActivityResult reloads. The share menu's four listeners use the share texts built by
 * initShareText and the thumbnail that createThumbnail loads lazily under this object's lock and
 * dismissShareMenu frees. compressAndUpload sends a picked photo and passes the same 101 or 102
 * code on to its success callback.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.BitmapUtils;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageCompressor;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BottomMenuDialog;
import com.norrotix.android.show.widget.FontAppliedProgressDialog;
import com.norrotix.android.show.widget.ListDialog;
import com.norrotix.android.show.widget.MessageDialog;
import com.norrotix.android.show.widget.OverScrollView;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 我的页面, tab 4 of HomeActivity: my profile header, counts and the rows that open my lists and
 * settings. Screens are started through the parent, so their results come back through
 * HomeActivity.onActivityResult.
 */
public class HomeMeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request codes whose RESULT_OK makes onActivityResult refresh the badge (messages, orders) or
	 * reload the user (phone).
	 */
	private static final int REQUEST_MESSAGES = 103;
	private static final int REQUEST_ORDERS = 104;
	private static final int REQUEST_PHONE = 105;
	// HomeActivity turns to the show tab when settings end with a logout
	private static final int REQUEST_SETTINGS = 241;

	/**
	 * Package-private so that helper classes built on this activity can reach it.
	 */
	OverScrollView scrollView;
	private ImageView coverImage;
	private ImageView avatarImage;
	private TextView nameText;
	private TextView followText;
	private TextView fansText;
	private TextView productsText;
	private TextView phoneText;
	private View messageBadge;

	/**
	 * Three entries: view homepage, add homepage photo, share homepage.
	 */
	ListDialog homepageMenu;
	/**
	 * Created on the first tap on the homepage row while the user has no homepage photos, then
	 * reused.
	 */
	MessageDialog confirmDialog;
	// 分享菜单
	BottomMenuDialog shareMenu;
	/**
	 * Not cancelable, so the user cannot dismiss it while an avatar or cover upload is running.
	 */
	FontAppliedProgressDialog progressDialog;

	/**
	 * Null until a share needs it; recycled and reset by dismissShareMenu, recycled again in
	 * onDestroy if still live.
	 */
	Bitmap thumbnail;
	/**
	 * Written by createThumbnailFile and deleted in onDestroy if it still exists.
	 */
	File thumbnailFile;
	String shareUrl, shareTitle, shareDesc, defaultShareText;

	/**
	 * Registered in onCreate and unregistered in onDestroy; it must stay paired with that call.
	 */
	private HomeMeRefreshReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views must be found before any listener or refresh below touches them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_me);

		scrollView = (OverScrollView) findViewById(R.id.os_me_root);
		coverImage = (ImageView) findViewById(R.id.iv_head_bg);
		avatarImage = (ImageView) findViewById(R.id.iv_head);
		nameText = (TextView) findViewById(R.id.tv_name);
		followText = (TextView) findViewById(R.id.tv_follow);
		fansText = (TextView) findViewById(R.id.tv_fans);
		productsText = (TextView) findViewById(R.id.tv_products);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		messageBadge = findViewById(R.id.vw_message_red);

		coverImage.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		findViewById(R.id.ll_home).setOnClickListener(this);
		findViewById(R.id.ll_follow).setOnClickListener(this);
		findViewById(R.id.ll_fans).setOnClickListener(this);
		findViewById(R.id.ll_products).setOnClickListener(this);
		findViewById(R.id.ll_medal).setOnClickListener(this);
		findViewById(R.id.ll_resume).setOnClickListener(this);
		findViewById(R.id.rl_orders).setOnClickListener(this);
		findViewById(R.id.rl_message).setOnClickListener(this);
		findViewById(R.id.ll_setting).setOnClickListener(this);
		findViewById(R.id.ll_phone).setOnClickListener(this);
		findViewById(R.id.ll_confrim).setOnClickListener(this);
		findViewById(R.id.ll_seal).setOnClickListener(this);

		// Menu and dialogs are built once here and only shown or hidden later.
		homepageMenu = new ListDialog(context);
		homepageMenu.addButton(getString(R.string.me_view_homepage), new HomeMeUserInfoClickListener(this));
		homepageMenu.addButton(getString(R.string.me_add_homepage_photo), new HomeMeAddPagerClickListener(this));
		homepageMenu.addButton(getString(R.string.me_share_homepage), new HomeMeShowDialogClickListener(this));

		// Order of the menu: WeChat session, WeChat timeline, QZone, Weibo.
		shareMenu = new BottomMenuDialog(context);
		// The four listeners are given in the same order as the menu items, so the order sets
		// which target each item shares to.
		shareMenu.setItemClickListeners(new HomeMeShareClickListener(this),
				new HomeMeShareAltClickListener(this),
				new HomeMeShareFileClickListener(this),
				new HomeMeWeiboShareClickListener(this));

		// The message is set once; the dialog is shown only when an upload request is about to
		// start.
		progressDialog = new FontAppliedProgressDialog(context);
		progressDialog.setMessage(getString(R.string.me_uploading));
		progressDialog.setCancelable(false);

		// Both actions reach the same receiver; it is unregistered in onDestroy.
		receiver = new HomeMeRefreshReceiver(this, (byte) 0);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH");
		filter.addAction("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH_MESSGAE");
		registerReceiver(receiver, filter);

		// The saved user is shown at once, then replaced by the server copy.
		refreshUi();
		// Share texts are built from the saved user, so they reflect the user at creation time
		// until initShareText runs again.
		initShareText();
		loadAvatar();
		loadCover();
		updateBadge();
		loadUserInfo();
	}

	/**
	 * Requests the server copy of my profile; the two callbacks receive the reply or the error.
	 */
	final void loadUserInfo() {
		// A logged-out user sends no request and keeps whatever the saved user shows.
		if (!currentUser.isLoggedIn()) {
			return;
		}
		// Both callbacks hold this activity, so they can refresh the views when the reply arrives.
		HttpUtil.getInstance().post(context, false, ApiUrls.MY_INFO, new UploadParams((Activity) context), null,
				new HomeMeRefreshCallback(this), new HomeMeMessageCallback(this), null);
	}

	/**
	 * Fills the header and counts from the saved user without any network call.
	 */
	final void refreshUi() {
		UserInfo info = currentUser.getInfo();
		// The name falls back brand, then nickname, then phone: with an empty brand and nickname
		// "Lin" the header shows "Lin"; with both empty it shows the phone.
		if (!TextUtils.isEmpty(info.brand)) {
			nameText.setText(info.brand);
		} else if (!TextUtils.isEmpty(info.nickname)) {
			nameText.setText(info.nickname);
		} else {
			nameText.setText(info.phone);
		}
		// fillMyself keeps "follows" in fansCount and "followeds" in fans.
		followText.setText("" + info.fansCount);
		// The empty-string prefix turns each int into text; TextView.setText(int) would take the
		// number as a string resource id instead.
		fansText.setText("" + info.fans);
		productsText.setText("" + info.products);
		phoneText.setText(info.phone);
	}

	/**
	 * Builds title, description and link for sharing my homepage from the saved user.
	 */
	final void initShareText() {
		UserInfo info = currentUser.getInfo();
		// Unlike refreshUi, the phone is never used as a name here.
		String name = !TextUtils.isEmpty(info.brand) ? info.brand : info.nickname;
		if (!TextUtils.isEmpty(name)) {
			shareTitle = name + getString(R.string.me_share_title);
			shareDesc = name + getString(R.string.me_share_desc);
		} else {
			// With neither brand nor nickname, title and description are both the default share
			// text.
			shareTitle = getString(R.string.me_share_default);
			shareDesc = shareTitle;
		}
		// The link is a fixed profile address prefix followed by the user's account.
		shareUrl = "http://m.showcase.example/u/" + info.account;
		// Kept apart from the title, so it stays the default text even when a name is present.
		defaultShareText = getString(R.string.me_share_default);
	}

	/**
	 * Loads the saved avatar URL into the head view; handleMessage calls it again after a refresh.
	 */
	final void loadAvatar() {
		ImageLoaderHelper.getInstance(context).displayImage(currentUser.getInfo().avatar.url, avatarImage);
	}

	/**
	 * Loads the saved cover URL into the background view, the same way as the avatar.
	 */
	final void loadCover() {
		ImageLoaderHelper.getInstance(context).displayImage(currentUser.getInfo().cover.url, coverImage);
	}

	/**
	 * Shows the red dot on the message row and on the parent's me tab while messages are unread.
	 */
	final void updateBadge() {
		// Any count of 0 or less hides the dot; INVISIBLE keeps its space, so the row layout does
		// not move.
		messageBadge.setVisibility(currentUser.getInfo().messages > 0 ? View.VISIBLE : View.INVISIBLE);
		((HomeActivity) getParent()).updateBadge();
	}

	/**
	 * Loads the share thumbnail once and reuses it until dismissShareMenu recycles it.
	 */
	final void createThumbnail() {
		// Locking on the activity keeps two callers from loading the bitmap twice at the same
		// time.
		synchronized (this) {
			// Only a null field triggers a load, so a second share before dismissal reuses the
			// same bitmap.
			if (thumbnail == null) {
				thumbnail = BitmapUtils.loadAvatarFromMyself(context, currentUser);
			}
		}
	}

	/**
	 * Makes sure the thumbnail exists, then writes it to a file for targets that need an image
	 * file.
	 */
	final void createThumbnailFile() {
		// Called before taking the lock; createThumbnail takes the same lock itself, which Java
		// allows because the monitor is reentrant.
		createThumbnail();
		synchronized (this) {
			// Runs on every call, so each call replaces the field with the newly saved file.
			thumbnailFile = BitmapUtils.saveShareImage(thumbnail);
		}
	}

	/**
	 * Closes the share menu and frees the thumbnail, so the next share loads it again.
	 */
	final void dismissShareMenu() {
		// Called by the share listeners once a share has been handed off.
		shareMenu.dismiss();
		if (thumbnail != null) {
			thumbnail.recycle();
			// Setting the field to null after recycle is what lets createThumbnail load a fresh
			// bitmap next time instead of reusing a recycled one.
			thumbnail = null;
		}
	}

	/**
	 * Uploads the picked photo as my avatar or my cover. A compressed copy is deleted when the
	 * request ends; the picked file itself is kept.
	 */
	final void compressAndUpload(File file, boolean isAvatar) {
		// The compressor may return the input file itself; the comparison further down relies on
		// that identity.
		File upload = ImageCompressor.compress(file);
		UploadParams params = new UploadParams((Activity) context);
		// The server tells the two uploads apart by this field: 0 for the avatar, 1 for the cover.
		params.put("type", isAvatar ? 0 : 1);
		// Adding a file to the params throws when the file is missing, so this is the point where
		// a vanished file is caught.
		try {
			params.put("avatar", upload);
		} catch (FileNotFoundException e) {
			// Returns before the progress dialog is shown, so no dialog is left open on this path.
			ToastUtils.showToast(context, R.string.file_not_exists);
			return;
		}
		// Shown only after the params are built, right before the request starts.
		progressDialog.show();
		// The success callback gets 101 or 102 to know which image changed; the cleaner gets the
		// compressed copy, or null when compression returned the picked file itself.
		HttpUtil.getInstance().post(context, false, ApiUrls.UPLOAD_AVATAR, params, null,
				new HomeMePhotoUploadCallback(this, isAvatar ? 101 : 102), new HomeMeToastCallback(this),
				new HomeMeTempFileCleaner(this, upload == file ? null : upload));
	}

	/**
	 * One handler for every clickable row; each view id is mapped to a dialog or a screen.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// The photo picker lives on the parent; 101 and 102 mark avatar and cover, matching
		// compressAndUpload.
		case R.id.iv_head:
			((HomeActivity) getParent()).showPickDialog(101);
			break;
		case R.id.iv_head_bg:
			((HomeActivity) getParent()).showPickDialog(102);
			break;
		// Shows the prompt when the photo list is empty and the homepage menu otherwise.
		case R.id.ll_home:
			// Without homepage photos there is nothing to show or share yet.
			if (currentUser.getInfo().photos.isEmpty()) {
				// The dialog is created and wired once; later taps only show it again.
				if (confirmDialog == null) {
					confirmDialog = new MessageDialog(context);
					confirmDialog.setTexts(getString(R.string.me_homepage),
							getString(R.string.me_homepage_empty), getString(R.string.goto_upload));
					// Confirming goes to the same add-photo path as the second homepage menu item.
					confirmDialog.setConfirmListener(new HomeMeAddPagerClickListener(this));
				}
				confirmDialog.show();
			} else {
				homepageMenu.show();
			}
			break;
		// The lists opened with -1 return no result that onActivityResult uses.
		case R.id.ll_follow:
			openScreen(new Intent(context, SetFollowsListActivity.class), -1);
			break;
		case R.id.ll_fans:
			openScreen(new Intent(context, SetFansListActivity.class), -1);
			break;
		case R.id.ll_products:
			intent = new Intent(context, SetProductListActivity.class);
			// My own user id, so the product and medal screens show my data.
			intent.putExtra("id", currentUser.getUserId());
			openScreen(intent, -1);
			break;
		case R.id.ll_medal:
			intent = new Intent(context, SetMedalListActivity.class);
			intent.putExtra("id", currentUser.getUserId());
			intent.putExtra("title", getString(R.string.me_medal));
			openScreen(intent, -1);
			break;
		// The current intro is passed as the hint, and look_myself opens the screen for my own
		// profile.
		case R.id.ll_resume:
			intent = new Intent(context, SetIntroActivity.class);
			intent.putExtra("hint", currentUser.getInfo().intro);
			intent.putExtra("title", getString(R.string.me_resume));
			intent.putExtra("look_myself", true);
			openScreen(intent, -1);
			break;
		case R.id.rl_orders:
			openScreen(new Intent(context, SetOrderListActivity.class), REQUEST_ORDERS);
			break;
		case R.id.rl_message:
			openScreen(new Intent(context, SetMessageListActivity.class), REQUEST_MESSAGES);
			break;
		case R.id.ll_setting:
			// REQUEST_SETTINGS is not checked in onActivityResult below.
			openScreen(new Intent(context, SetSettingActivity.class), REQUEST_SETTINGS);
			break;
		case R.id.ll_phone:
			intent = new Intent(context, SetPhoneActivity.class);
			// Type 1 with the current phone as info; a RESULT_OK from this screen reloads the
			// user.
			intent.putExtra("type", 1);
			intent.putExtra("info", currentUser.getInfo().phone);
			openScreen(intent, REQUEST_PHONE);
			break;
		// get_data asks the confirm screen to load its data when it opens.
		case R.id.ll_confrim:
			openScreen(new Intent(context, SetConfirmActivity.class).putExtra("get_data", true), -1);
			break;
		case R.id.ll_seal:
			openScreen(new Intent(context, SetSealActivity.class), -1);
			break;
		}
	}

	/**
	 * Starts a screen from the parent activity with the given request code and the slide-in
	 * animation.
	 */
	private void openScreen(Intent intent, int requestCode) {
		HomeActivity home = (HomeActivity) getParent();
		// The parent starts the screen, so the transition must be overridden on the parent too,
		// right after the start.
		home.startIntentWithFlags(intent, requestCode);
		home.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}

	/**
	 * HomeActivity hands on the results of the screens started above. The message and order
	 * lists clear the unread count when they load.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only RESULT_OK; a cancelled screen changes nothing here.
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from the message or order list can change the unread count, so only the badge
		// is redrawn.
		if (resultCode == RESULT_OK && (requestCode == REQUEST_MESSAGES || requestCode == REQUEST_ORDERS)) {
			updateBadge();
		} else if (resultCode == RESULT_OK && requestCode == REQUEST_PHONE) {
			// A changed phone needs the server copy, so the whole profile is requested again.
			loadUserInfo();
		}
	}

	/**
	 * Message 101 redraws the images and the badge; any other what value is ignored.
	 */
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 101) {
			loadAvatar();
			loadCover();
			updateBadge();
		}
	}

	/**
	 * As a tab inside the parent, back is handled by the parent.
	 */
	@Override
	public void onBackPressed() {
		getParent().onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver that onCreate registered.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		// Checks isRecycled as well, because dismissShareMenu may already have recycled the
		// bitmap.
		if (thumbnail != null && !thumbnail.isRecycled()) {
			thumbnail.recycle();
		}
		// Removes the share image file written by createThumbnailFile.
		if (thumbnailFile != null && thumbnailFile.exists()) {
			thumbnailFile.delete();
		}
		// Cleanup runs before super.onDestroy, while the fields still hold their objects.
		super.onDestroy();
	}

	/**
	 * NONE, the same mode the other tabs return.
	 */
	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}
}
