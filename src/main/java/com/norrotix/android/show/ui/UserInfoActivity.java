package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.group.GroupActivity;
import com.norrotix.android.show.util.BitmapUtils;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BottomMenuDialog;
import com.norrotix.android.show.widget.OverScrollViewIntercept;
import com.norrotix.android.show.widget.TagConstructor;
import com.norrotix.android.show.widget.ViewMode;

import java.io.File;

/**
 * 用户主页: header with the like and follow boxes, the share menu, and the tabs that
 * UserInfoTabsSetter adds as child activities. The user comes as extra "info" (or "id"); the server
 * copy replaces it and is handed to the data and intro tabs by sticky broadcasts.
 */
public class UserInfoActivity extends GroupActivity implements View.OnClickListener {

	static final String ACTION_DATA_REFRESH = "com.norrotix.android.show.ACTION_CONSTRUCTOR_DATA_TO_REFULSH";
	static final String ACTION_INTRO_REFRESH = "com.norrotix.android.show.ACTION_CONSTRUCTOR_INTRO_TO_REFULSH";

	UserInfo userInfo;
	TabHost tabHost;
	private OverScrollViewIntercept scrollView;
	private TagConstructor tagView;
	private ImageView coverImage;
	private ImageView avatarImage;
	private TextView nameText;
	// 喜欢 (is_praise / tops)
	CheckBox likeCheck;
	TextView likeCountView;
	// 关注 (is_follow / followeds)
	CheckBox fansCheck;
	TextView fansCountView;
	// The boxes react only once the server copy of the user is shown.
	boolean actionEnabled;
	private boolean editable = true;
	private ViewMode viewMode;

	BottomMenuDialog shareMenu;
	Bitmap shareThumb;
	File shareImageFile;
	String shareUrl, shareTitle, shareDescription, shareSite;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_constructor_info);
		userInfo = (UserInfo) getIntent().getParcelableExtra("info");
		if (userInfo == null) {
			userInfo = (UserInfo) getIntent().getParcelableExtra("id");
		}
		if (userInfo == null) {
			finish();
			return;
		}

		scrollView = (OverScrollViewIntercept) findViewById(R.id.sv_root);
		scrollView.setHandler(handler);
		scrollView.setScrollListener(new UserInfoIdleListener(this));
		scrollView.setScrollListener(new BrandPagerListener(this));
		coverImage = (ImageView) findViewById(R.id.iv_head_bg);
		avatarImage = (ImageView) findViewById(R.id.iv_head);
		nameText = (TextView) findViewById(R.id.tv_name);
		likeCheck = (CheckBox) findViewById(R.id.cb_praise);
		likeCountView = (TextView) findViewById(R.id.tv_praise);
		fansCheck = (CheckBox) findViewById(R.id.cb_fans);
		fansCountView = (TextView) findViewById(R.id.tv_fans);
		tagView = (TagConstructor) findViewById(R.id.tag_cons);

		findViewById(R.id.ll_praise).setOnClickListener(new UserInfoCheckClickListener(this));
		findViewById(R.id.ll_fans).setOnClickListener(new UserInfoToggleClickListener(this));
		findViewById(R.id.rl_share_back).setOnClickListener(new UserInfoCloseClickListener(this));
		findViewById(R.id.rl_share_share).setOnClickListener(new UserInfoMenuClickListener(this));
		tagView.setOnTagClickListener(this);

		// Order of the menu: WeChat session, WeChat timeline, QZone, Weibo.
		shareMenu = new BottomMenuDialog(context);
		shareMenu.setItemClickListeners(new UserInfoShareClickListener(this),
				new UserInfoShareAltClickListener(this),
				new UserInfoImageShareClickListener(this),
				new UserInfoWeiboShareClickListener(this));
		shareSite = getString(R.string.app_name);

		tabHost = (TabHost) findViewById(R.id.tabhost);
		tabHost.setup(getLocalActivityManager());

		bindUser();
		handler.post(new UserInfoTabsSetter(this));
		loadUserInfo();
	}

	final void loadUserInfo() {
		RequestParams params = new UploadParams((Activity) context);
		params.put("uid", userInfo.id);
		HttpUtil.getInstance().post(context, false, ApiUrls.USER_INFO, params, null,
				new UserInfoLoadListener(this), new UserInfoErrorCallback(this), null);
	}

	static void setUserInfo(UserInfoActivity activity, UserInfo info) {
		activity.userInfo = info;
	}

	/**
	 * Shows the loaded user and hands it to the data and intro tabs. The broadcasts are sticky, so a
	 * tab opened later still gets them when it registers.
	 */
	static void refreshUserInfo(UserInfoActivity activity) {
		activity.bindUser();
		activity.actionEnabled = true;
		activity.updateViewMode();
		Intent data = new Intent(ACTION_DATA_REFRESH);
		data.putExtra("data", activity.userInfo);
		activity.sendStickyBroadcast(data);
		Intent intro = new Intent(ACTION_INTRO_REFRESH);
		intro.putExtra("data", activity.userInfo.intro);
		activity.sendStickyBroadcast(intro);
	}

	private void bindUser() {
		if (!TextUtils.isEmpty(userInfo.brand)) {
			nameText.setText(userInfo.brand);
		} else if (!TextUtils.isEmpty(userInfo.nickname)) {
			nameText.setText(userInfo.nickname);
		} else {
			nameText.setText(userInfo.phone);
		}
		ImageLoaderHelper.getInstance(context).displayImage(userInfo.avatar.url, avatarImage);
		ImageLoaderHelper.getInstance(context).displayImage(
				TextUtils.isEmpty(userInfo.cover.url) ? userInfo.background.url : userInfo.cover.url, coverImage);
		likeCheck.setChecked(userInfo.favorited);
		likeCountView.setText(userInfo.favoriteCount > 0 ? "" + userInfo.favoriteCount : getString(R.string.follow_count_none));
		fansCheck.setChecked(userInfo.subscribed);
		fansCountView.setText(userInfo.fansCount > 0 ? "" + userInfo.fansCount : getString(R.string.fans_count_none));

		String name = nameText.getText().toString();
		shareTitle = name + getString(R.string.wx_share_title_hpme);
		shareDescription = name + getString(R.string.wx_share_desc_hpme);
		shareUrl = "http://m.showcase.example/u/" + userInfo.account;
	}

	/**
	 * Called by UserInfoTabsSetter once the five tabs exist.
	 */
	final void onTabsCreated() {
		viewMode = null;
		updateViewMode();
	}

	/**
	 * A designer (type 1) gets all five tabs; anyone else loses the brand and intro tabs. Each
	 * change selects the products tab again.
	 */
	private void updateViewMode() {
		ViewMode mode = userInfo.type == 1 ? ViewMode.CONSTRATOR : ViewMode.NORMAL;
		if (mode != viewMode) {
			viewMode = mode;
			tagView.setState(mode);
		}
	}

	/**
	 * TagConstructor gives its tabs their label's string id as view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.string.tag_constructor_brand:
			tabHost.setCurrentTab(0);
			break;
		case R.string.tag_constructor_works:
			tabHost.setCurrentTab(1);
			break;
		case R.string.tag_constructor_data:
			tabHost.setCurrentTab(2);
			break;
		case R.string.tag_constructor_intro:
			tabHost.setCurrentTab(3);
			break;
		case R.string.tag_constructor_interact:
			tabHost.setCurrentTab(4);
			break;
		default:
			break;
		}
	}

	/**
	 * The tab content gets the height left under the tab bar once the header is scrolled away.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		int height = scrollView == null ? 0 : scrollView.getHeight() - tagView.getHeight();
		if (hasFocus && height > 0 && tabHost.getLayoutParams().height != height) {
			tabHost.getLayoutParams().height = height;
			tabHost.requestLayout();
		}
	}

	final OverScrollViewIntercept getScrollView() {
		return scrollView;
	}

	/**
	 * The tabs report whether their pager is on its first page; only then may a swipe close
	 * this screen.
	 */
	final void setEditable(boolean flag) {
		editable = flag;
	}

	@Override
	public boolean isSwipeBackSupported() {
		return editable;
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	/**
	 * Like or unlike the user; the box changes when the server agrees.
	 */
	static void toggleLikeCheck(UserInfoActivity activity, boolean checked) {
		RequestParams params = new UploadParams(activity);
		params.put("uid", activity.currentUser.getUserId());
		params.put("pid", activity.userInfo.id);
		params.put("type", 0);
		HttpUtil.getInstance().post(activity.context, true, checked ? ApiUrls.LIKE_URL : ApiUrls.UNLIKE_URL, params, null,
				new UserInfoLikeResultCallback(activity, checked), new UserInfoLikeErrorCallback(activity), null);
	}

	/**
	 * Follow or unfollow the user; the box changes when the server agrees.
	 */
	final void toggleFansCheck(boolean checked) {
		RequestParams params = new UploadParams((Activity) context);
		params.put("fuid", userInfo.id);
		params.put("type", 0);
		HttpUtil.getInstance().post(context, true, checked ? ApiUrls.FOLLOW_URL : ApiUrls.UNFOLLOW_URL, params, null,
				new UserInfoFollowResultCallback(this, checked), new UserInfoFollowErrorCallback(this), null);
	}

	/**
	 * Image loads paused by a fling in a tab start again once the page settles.
	 */
	static void resumeImageLoading() {
		ImageLoader.getInstance().resume();
	}

	final void prepareShareThumb() {
		synchronized (this) {
			if (shareThumb == null) {
				shareThumb = BitmapUtils.loadAvatarFromInfo(context, userInfo);
			}
		}
	}

	static void prepareShareImage(UserInfoActivity activity) {
		activity.prepareShareThumb();
		synchronized (activity) {
			activity.shareImageFile = BitmapUtils.saveShareImage(activity.shareThumb);
		}
	}

	/**
	 * Closes the share menu and frees the thumbnail, so the next share loads it again.
	 */
	final void dismissShareMenu() {
		shareMenu.dismiss();
		if (shareThumb != null) {
			shareThumb.recycle();
			shareThumb = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(new UserInfoIdleRunnable(this));
	}

	/**
	 * The data tab's nickname (101) and signature (102) editors saved a new text: the page and
	 * its tabs show it once the user is loaded again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && (requestCode == 101 || requestCode == 102)) {
			loadUserInfo();
		}
	}

	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	protected void onDestroy() {
		// Stale sticky copies would show this user in the next profile's tabs.
		removeStickyBroadcast(new Intent(ACTION_DATA_REFRESH));
		removeStickyBroadcast(new Intent(ACTION_INTRO_REFRESH));
		if (shareThumb != null && !shareThumb.isRecycled()) {
			shareThumb.recycle();
		}
		if (shareImageFile != null && shareImageFile.exists()) {
			shareImageFile.delete();
		}
		super.onDestroy();
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.USER;
	}
}
