/*
 * Shows a news detail page. onCreate binds the views and listeners, settles on a non-null news
 * object, fills the page from it when it came with the intent, then posts NEWS_INFO for its id
 * with load and error callbacks. The fields here are package-private so the listener and callback
 * classes can read news and the share data and call refreshViews, requestFavorite and the share
 * helpers. The share image is loaded and written to a file lazily, once each, under a lock on the
 * activity, and both are released in onDestroy.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.bean.ViewNews;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.BitmapUtils;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BarShareTran;
import com.norrotix.android.show.widget.BottomMenuDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 资讯详情：show_type 1 只带 id，show_type 2 带整条 ViewNews（info）；两种都再向服务器取一次详情。
 * 可赞/取消赞、看图、分享到微信、朋友圈、QQ空间、微博。
 */
public class NewsInfoActivity extends BaseActivity {
	// 赞接口里资讯的 type（0 用户，1 作品）
	private static final int PRAISE_TYPE_NEWS = 2;

	/**
	 * Never null once onCreate has run; every request uses its id.
	 */
	ViewNews news;
	CheckBox favoriteCheck;
	TextView praiseCountText;
	BottomMenuDialog shareDialog;
	/**
	 * refreshViews fills the first three from news, with the share title taken from the summary,
	 * not the title; shareText is always the app name.
	 */
	String displayTitle, shareTitle, shareUrl, shareText;
	/**
	 * Filled on first use by prepareShare and prepareShareFile, then reused until onDestroy frees
	 * them.
	 */
	Bitmap shareBitmap;
	File shareFile;

	private TextView titleText, summaryText, sourceText, timeText, readText, photoCountText;
	private View photosLayout;
	private ImageView photoImage;
	private WebView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_info);
		BarShareTran titleBar = (BarShareTran) findViewById(R.id.bar_title);
		titleBar.setLabel(getString(R.string.news_title));
		titleBar.setLeftClickListener(new NewsInfoCloseClickListener(this));
		titleBar.setRightClickListener(new NewsInfoShowDialogClickListener(this));
		titleText = (TextView) findViewById(R.id.tv_title_main);
		summaryText = (TextView) findViewById(R.id.tv_title_less);
		sourceText = (TextView) findViewById(R.id.tv_source);
		timeText = (TextView) findViewById(R.id.tv_time);
		readText = (TextView) findViewById(R.id.tv_read_number);
		photosLayout = findViewById(R.id.rl_photos);
		photoImage = (ImageView) findViewById(R.id.iv_photos);
		photoCountText = (TextView) findViewById(R.id.tv_phptos);
		contentView = (WebView) findViewById(R.id.webview);
		favoriteCheck = (CheckBox) findViewById(R.id.cb_praise);
		praiseCountText = (TextView) findViewById(R.id.tv_praise_number);
		photosLayout.setOnClickListener(new NewsInfoPhotosClickListener(this));
		findViewById(R.id.ll_praise).setOnClickListener(new NewsInfoFavoriteClickListener(this));
		shareDialog = new BottomMenuDialog(context);
		shareDialog.setItemClickListeners(new NewsInfoShareClickListener(this),
				new NewsInfoShareFriendClickListener(this),
				new NewsInfoShareWeChatClickListener(this),
				new NewsInfoWeiboShareClickListener(this));
		shareText = getString(R.string.app_name);

		// show_type defaults to 1, so an intent without it takes the id-only path; a show_type of
		// 2 with no "info" extra also ends up there.
		if (getIntent().getIntExtra("show_type", 1) == 2) {
			news = getIntent().getParcelableExtra("info");
		}
		if (news == null) {
			news = new ViewNews();
			// A missing id becomes -1, and the request below is still sent with it.
			news.id = getIntent().getIntExtra("id", -1);
		} else {
			// Cached data is shown at once; on the id-only path the views stay empty here.
			refreshViews();
		}
		// UploadParams needs an Activity, so context must be one.
		RequestParams params = new UploadParams((Activity) context);
		params.put("id", news.id);
		HttpUtil.getInstance().post(context, true, ApiUrls.NEWS_INFO, params, null,
				new NewsInfoLoadCallback(this), new NewsInfoErrorCallback(this), null);
	}

	final void refreshViews() {
		displayTitle = news.title;
		shareTitle = news.summary;
		shareUrl = news.url;
		titleText.setText(news.title);
		summaryText.setText(news.summary);
		sourceText.setText(news.source);
		// publishTime is read as epoch milliseconds; 0 or below shows an empty string instead of a
		// 1970 date.
		timeText.setText(news.publishTime > 0
				? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(news.publishTime)) : "");
		readText.setText(getString(R.string.news_read_number, news.viewCount));
		favoriteCheck.setChecked(news.favorited);
		praiseCountText.setText("" + news.favoriteCount);
		// photos must not be null. Only the first photo is shown; the count label shows for two or
		// more photos, so 3 photos shows it and 1 hides it.
		if (news.photos.size() > 0) {
			photosLayout.setVisibility(View.VISIBLE);
			ImageLoaderHelper.getInstance(context).displayImage(((PartShowPhoto) news.photos.get(0)).photo.url, photoImage);
			photoCountText.setText(getString(R.string.news_photo_count, news.photos.size()));
			photoCountText.setVisibility(news.photos.size() > 1 ? View.VISIBLE : View.GONE);
		} else {
			photosLayout.setVisibility(View.GONE);
		}
		// content 是资讯正文页的地址
		if (!TextUtils.isEmpty(news.detailUrl)) {
			contentView.loadUrl(news.detailUrl);
		}
		// Set last, after every view has been filled.
		ready = true;
	}

	final void requestFavorite(boolean favorite) {
		RequestParams params = new UploadParams((Activity) context);
		params.put("uid", currentUser.getUserId());
		params.put("pid", news.id);
		params.put("type", PRAISE_TYPE_NEWS);
		// true sends LIKE_URL and false sends UNLIKE_URL with the same uid, pid and type; the
		// callback gets the requested state, and errors go to a toast.
		HttpUtil.getInstance().post(context, true, favorite ? ApiUrls.LIKE_URL : ApiUrls.UNLIKE_URL, params, null,
				new NewsInfoFavoriteCallback(this, favorite), new NewsInfoToastCallback(this), null);
	}

	final void prepareShare() {
		// The lock makes concurrent callers load the bitmap only once; news.cover must be set.
		synchronized (this) {
			if (shareBitmap == null) {
				shareBitmap = BitmapUtils.loadBitmap(context, news.cover.url);
			}
		}
	}

	final void prepareShareFile() {
		// Runs first so shareBitmap exists before it is saved; the two locks are taken one after
		// the other, not nested.
		prepareShare();
		synchronized (this) {
			if (shareFile == null) {
				shareFile = BitmapUtils.saveShareImage(shareBitmap);
			}
		}
	}

	// 分享请求交出后关闭分享菜单
	final void dismissShareDialog() {
		shareDialog.dismiss();
	}

	/**
	 * All messages are ignored.
	 */
	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	protected void onDestroy() {
		// Frees the cached bitmap and deletes the share file before the base class tears down.
		if (shareBitmap != null && !shareBitmap.isRecycled()) {
			shareBitmap.recycle();
		}
		if (shareFile != null && shareFile.exists()) {
			shareFile.delete();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Goes through finish so the back key gets the same exit animation.
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		// Must come after super.finish to replace the default exit transition.
		overridePendingTransition(R.anim.anim_stay, R.anim.scale_out);
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.HOME;
	}
}
