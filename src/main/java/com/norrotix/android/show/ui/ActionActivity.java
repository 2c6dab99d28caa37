/*
 * Shows a grid of users under a header that holds a carousel image or slider, two web-page buttons
 * and a share bar. The grid base class fetches the list from getUrl with getRequestParams, parses
 * it with parseItems, and renders rows through getItemView and onItemUpdated. onVisibilityChanged
 * posts the carousel and home-product requests; onDataLoaded parses carousel JSON and sends
 * message 101, which handleMessage turns into either one static image or slider pages. Row clicks
 * post toggle requests chosen by each user's flags, and parseShareInfo fills the page URLs and
 * share fields that the buttons and share dialog read.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.etsy.android.grid.StaggeredGridView;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.adapter.SelectableItemHolder;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewCarousel;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.BitmapUtils;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BarShareOpacity;
import com.norrotix.android.show.widget.BottomMenuDialog;
import com.norrotix.android.show.widget.ImageIndicators;
import com.norrotix.android.show.widget.ImageSliderView;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class ActionActivity extends GridBaseActivity
		implements View.OnClickListener, BaseSliderView.OnSliderClickListener {

	private BarShareOpacity shareBar;

	/**
	 * Shown only when the carousel list has exactly one entry; otherwise it is made invisible and
	 * the slider is used.
	 */
	private ImageView carouselImage;
	SliderLayout slider;
	/**
	 * Follows the slider's page changes and is visible only when there are exactly three slides.
	 */
	private ImageIndicators indicators;

	private Button scheduleButton;
	/**
	 * Filled by parseShareInfo; while it is empty, the schedule button does nothing.
	 */
	private String scheduleUrl;

	private Button formatButton;
	private String formatUrl;

	/**
	 * Colour for a set favorited or subscribed flag; inactiveColor is used when the flag is clear.
	 */
	private int activeColor = Color.parseColor("#03C4C9");
	private int inactiveColor = Color.parseColor("#666666");

	/**
	 * Uses the holder pattern: on first inflate the child views are looked up once and the holder
	 * is stored as the row's tag, so recycled rows skip findViewById.
	 */
	@Override
	protected final View getItemView(LayoutInflater inflater, Base item, View convertView) {
		UserInfo userInfo = (UserInfo) item;
		SelectableItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_favorite, null);
			holder = new SelectableItemHolder();
			holder.coverView = (ImageView) convertView.findViewById(R.id.iv_thumb);
			holder.leftBox = (LinearLayout) convertView.findViewById(R.id.ll_fav);
			holder.leftCheck = (CheckBox) convertView.findViewById(R.id.cb_fav);
			holder.leftText = (TextView) convertView.findViewById(R.id.tv_fav);
			holder.rightBox = (LinearLayout) convertView.findViewById(R.id.ll_follow);
			holder.rightCheck = (CheckBox) convertView.findViewById(R.id.cb_follow);
			holder.rightText = (TextView) convertView.findViewById(R.id.tv_follow);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
			convertView.setTag(holder);
		} else {
			holder = (SelectableItemHolder) convertView.getTag();
		}
		// Both boxes carry the row's UserInfo so onClick can read it back; this is redone on every
		// bind because a recycled row now shows a different user.
		holder.leftBox.setTag(userInfo);
		holder.rightBox.setTag(userInfo);
		holder.leftBox.setOnClickListener(this);
		holder.rightBox.setOnClickListener(this);
		// The background image is preferred, and the avatar is used only when the background URL
		// is empty.
		if (!TextUtils.isEmpty(userInfo.background.url)) {
			ImageLoaderHelper.getInstance(context).displayImage(userInfo.background.url,
					holder.coverView);
		} else {
			ImageLoaderHelper.getInstance(context).displayImage(userInfo.avatar.url,
					holder.coverView);
		}
		holder.leftCheck.setVisibility(View.GONE);
		holder.rightCheck.setVisibility(View.GONE);
		// Negative counts are written back to the item as zero, so a count of -3 shows as "… 0"
		// here and in later updates.
		if (userInfo.favoriteCount <= 0)
			userInfo.favoriteCount = 0;
		if (userInfo.fansCount <= 0)
			userInfo.fansCount = 0;
		holder.leftText.setText(getString(R.string.str_follow) + " " + userInfo.favoriteCount);
		holder.rightText.setText(getString(R.string.str_fans) + " " + userInfo.fansCount);
		// The left colour follows favorited and the right follows subscribed; the same flags
		// choose the request URL in onClick.
		if (userInfo.favorited) {
			holder.leftText.setTextColor(activeColor);
		} else {
			holder.leftText.setTextColor(inactiveColor);
		}
		if (userInfo.subscribed) {
			holder.rightText.setTextColor(activeColor);
		} else {
			holder.rightText.setTextColor(inactiveColor);
		}
		// The second line falls back from nickname to brand, then to a single space.
		if (!TextUtils.isEmpty(userInfo.nickname)) {
			holder.priceText.setText(userInfo.nickname);
		} else if (!TextUtils.isEmpty(userInfo.brand)) {
			holder.priceText.setText(userInfo.brand);
		} else {
			holder.priceText.setText(" ");
		}
		// The title line shows the user's rank.
		holder.titleText.setText(userInfo.rank);
		return convertView;
	}

	/**
	 * Opens the user's profile.
	 */
	@Override
	protected final void onItemClicked(Base item) {
		UserInfo userInfo = (UserInfo) item;
		Intent intent = new Intent(context, UserInfoActivity.class);
		intent.putExtra("info", userInfo);
		startIntentWithFlags(intent, -1);
		overridePendingTransition(R.anim.activity_right_in,
				R.anim.activity_left_in);
	}

	/**
	 * Refreshes only the count labels and their colours after an item changes, leaving the image
	 * alone; the item still goes to super when itemView is null.
	 */
	@Override
	public final void onItemUpdated(View itemView, Base item) {
		UserInfo userInfo = (UserInfo) item;
		super.onItemUpdated(itemView, userInfo);
		if (itemView != null) {
			SelectableItemHolder holder = (SelectableItemHolder) itemView.getTag();
			if (userInfo.favoriteCount <= 0)
				userInfo.favoriteCount = 0;
			if (userInfo.fansCount <= 0)
				userInfo.fansCount = 0;
			holder.leftText.setText(getString(R.string.str_follow) + " " + userInfo.favoriteCount);
			holder.rightText.setText(getString(R.string.str_fans) + " " + userInfo.fansCount);
			if (userInfo.favorited) {
				holder.leftText.setTextColor(activeColor);
			} else {
				holder.leftText.setTextColor(inactiveColor);
			}
			if (userInfo.subscribed) {
				holder.rightText.setTextColor(activeColor);
			} else {
				holder.rightText.setTextColor(inactiveColor);
			}
		}
	}

	@Override
	protected final RequestParams getRequestParams() {
		// The list request always sends a fixed id of 1.
		RequestParams params = new UploadParams((Activity) context);
		params.put("id", 1);
		return params;
	}

	/**
	 * Only message 101, carrying the parsed carousel list, is acted on here; other codes are left
	 * to the base class.
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			default:
				break;
			case 101:
				@SuppressWarnings("unchecked")
				List<ViewCarousel> infoList = (List<ViewCarousel>) msg.obj;
				if (infoList.size() == 1) {
					carouselImage.setVisibility(View.VISIBLE);
					carouselImage.setTag(infoList.get(0));
					ImageLoaderHelper.getInstance(context).displayImage(
							infoList.get(0).image.url, carouselImage);
					carouselImage.setOnClickListener(new ActionCarouselClickListener(this));
				} else {
					// For zero or two or more entries, the single image is hidden but keeps its
					// space, and its tag and listener are cleared so a stale entry cannot be
					// opened.
					carouselImage.setVisibility(View.INVISIBLE);
					carouselImage.setOnClickListener(null);
					carouselImage.setTag(null);
					// With no entries the loop adds nothing, but the slider is still advanced and
					// its cycling restarted.
					if (infoList.size() == 3) {
						indicators.setVisibility(View.VISIBLE);
					} else {
						indicators.setVisibility(View.INVISIBLE);
					}
					// ActionDataCallback removed the earlier slides before this message was sent.
					for (ViewCarousel info : infoList) {
						ImageSliderView sliderView = new ImageSliderView(this);
						sliderView.image(info.image.url);
						sliderView.error(R.drawable.ic_error);
						sliderView.empty(R.drawable.ic_empty);
						if (info.description != null) {
							sliderView.description(info.description);
						}
						sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop)
						.setOnSliderClickListener(this);
						// The bundle carries the ViewCarousel so onSliderClick can recover which
						// entry was tapped.
						sliderView.getBundle().putParcelable("info", info);
						slider.addSlider(sliderView);
					}
					slider.moveNextPosition();
					// Starts cycling with no delay, one slide every 4000 ms, and resumes after the
					// user touches it.
					slider.startAutoCycle(0, 4000, true);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_action);
		shareBar = (BarShareOpacity) findViewById(R.id.bar_share_actions_grid);
		shareBar.setLabelRes(R.string.chb_action);
		shareBar.setLeftClickListener(new ActionFinishListener(this));
		// The dialog is created here, but its item listeners are attached only at the end of
		// onCreate.
		shareDialog = new BottomMenuDialog(context);
		shareBar.setRightClickListener(new ActionMenuClickListener(this));
		// The header is inflated apart and added as a grid header so it scrolls with the items.
		View headerView = LayoutInflater.from(context).inflate(R.layout.grid_action_header, null);
		carouselImage = (ImageView) headerView.findViewById(R.id.iv_carousel);

		slider = (SliderLayout) headerView.findViewById(R.id.slider_banner);
		slider.setPresetTransformer(SliderLayout.Transformer.Default);

		indicators = (ImageIndicators) headerView.findViewById(R.id.indicator_banner);
		slider.addOnPageChangeListener(indicators);
		slider.setDuration(4000);

		scheduleButton = (Button) headerView.findViewById(R.id.btn_set_schedule);
		formatButton = (Button) headerView.findViewById(R.id.btn_set_format);

		PullToRefreshStaggeredGridView refreshView = (PullToRefreshStaggeredGridView) findViewById(R.id.spgl_actions_grid);
		StaggeredGridView gridView = refreshView.getRefreshableView();
		gridView.addHeaderView(headerView);

		initViews(refreshView, null, findViewById(R.id.ll_holding_grid));

		// The title comes from a string resource, not from the server.
		title = getString(R.string.blank5);
		scheduleButton.setOnClickListener(this);
		formatButton.setOnClickListener(this);

		// share
		shareDialog.setItemClickListeners(new ActionShareClick(this),
				new ActionShareClickListener(this), new ActionUploadClickListener(this),
				new ActionShareListener(this));
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
	}

	/**
	 * Cycling is stopped and all slides are removed before the base class tears the activity down.
	 */
	@Override
	protected void onDestroy() {
		slider.stopAutoCycle();
		slider.removeAllSliders();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cycling runs only while the activity is in the foreground; onPause stops it again.
		slider.startAutoCycle();
	}

	@Override
	protected void onPause() {
		super.onPause();
		slider.stopAutoCycle();
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}

	@Override
	protected final String getUrl() {
		return ApiUrls.USER_LIST_URL;
	}

	@Override
	protected final List parseItems(JSONObject jsonObject) {
		return JsonParser.parseUserInfoList(jsonObject);
	}

	/**
	 * The two row boxes post a request and return, the two header buttons build an intent and fall
	 * through to the shared start below, and any other id returns, so intent is always assigned
	 * when it reaches the start.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			default:
				return;
			case R.id.ll_fav:
				// 关注
				final UserInfo userInfo0 = (UserInfo) v.getTag();
				// favorited picks between favorite and cancel-favorite, so the same box toggles.
				String url = !userInfo0.favorited ? ApiUrls.FAVORITE_URL : ApiUrls.CANCEL_FAVORITE_URL;
				RequestParams params0 = new UploadParams((Activity) context);
				// The favorite request sends the signed-in user's id as uid and the row's user id
				// as pid, while the follow request below sends only fuid.
				params0.put("uid", ((AppContext) getApplication()).getCurrentUser().getUserId());
				params0.put("pid", userInfo0.id);
				params0.put("type", 0);
				HttpUtil.getInstance().post(context, false, url, params0, null,
						new ActionFollowCallback(this, userInfo0),
						new ActionFollowErrorCallback(this), null);
				return;
			case R.id.ll_follow:
				// 粉丝
				final UserInfo userInfo1 = (UserInfo) v.getTag();
				// subscribed picks between follow and unfollow, so the same box toggles.
				String url1 = !userInfo1.subscribed ? ApiUrls.FOLLOW_URL : ApiUrls.UNFOLLOW_URL;
				RequestParams params = new UploadParams((Activity) context);
				params.put("fuid", userInfo1.id);
				params.put("type", 0);
				HttpUtil.getInstance().post(context, false, url1, params, null,
						new ActionFavoriteCallback(this, userInfo1), new ActionFavoriteErrorCallback(this),
						null);
				return;
			case R.id.btn_set_schedule:
				// 赛事
				if (TextUtils.isEmpty(scheduleUrl))
					return;
				intent = new Intent(context, SetWebViewActivity.class);
				intent.putExtra("title", getString(R.string.str_image_warning));
				intent.putExtra("data", scheduleUrl);
				break;
			case R.id.btn_set_format:
				// 赛制
				if (TextUtils.isEmpty(formatUrl))
					return;
				intent = new Intent(context, SetWebViewActivity.class);
				intent.putExtra("title", getString(R.string.str_image_info));
				intent.putExtra("data", formatUrl);
				break;
		}
		startIntentWithFlags(intent, -1);
		overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_in);
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		ViewCarousel info = slider.getBundle().getParcelable("info");
		if (info != null) {
			openCarousel(info);
		}
	}

	/**
	 * Maps the carousel type to a screen: 1 a user profile, 2 a product, 3 a news item with
	 * show_type 1, and 4 a web page for info.url. For example, type 3 with id 7 opens
	 * NewsInfoActivity with id 7, and any other type shows a configuration toast and opens
	 * nothing.
	 */
	void openCarousel(ViewCarousel info) {
		Intent intent;
		if (info.type == 1) {// 选手
			intent = new Intent(context, UserInfoActivity.class);
			intent.putExtra("info", new UserInfo(info.id));
		} else if (info.type == 2) {// 产品
			intent = new Intent(context, ProductInfoActivity.class);
			ViewProduct productInfo = new ViewProduct();
			productInfo.id = info.id;
			intent.putExtra("info", productInfo);
		} else if (info.type == 3) {// 资讯
			intent = new Intent(context, NewsInfoActivity.class);
			intent.putExtra("show_type", 1);
			intent.putExtra("id", info.id);
		} else if (info.type == 4) {// 链接
			intent = new Intent(context, SetWebViewActivity.class);
			intent.putExtra("data", info.url);
		} else {
			ToastUtils.showToast(context, R.string.str_carousel_config);
			return;
		}
		startIntentWithFlags(intent, -1);
		overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_in);
	}

	/**
	 * Posts two independent requests, each with its own fresh params; the order in which they
	 * answer is not fixed.
	 */
	@Override
	public final void onVisibilityChanged(boolean fromUser) {
		RequestParams params0 = new UploadParams((Activity) context);
		HttpUtil.getInstance().post(context, false, ApiUrls.HOME_CAROUSEL_URL, params0, null,
				new ActionDataCallback(this), new ActionToastCallback(this), null);

		RequestParams params = new UploadParams((Activity) context);
		HttpUtil.getInstance().post(context, false, ApiUrls.HOME_PRODUCT_URL, params, null,
				new ActionLoadCallback(this), new ActionLoadErrorCallback(this), null);
	}

	/**
	 * Turns the carousel response into a list and hands it to handleMessage as message 101, so the
	 * views are changed there.
	 */
	protected final void onDataLoaded(JSONObject jsonObject) {
		sendMessage(101, JsonParser.parseHomeCarousels(jsonObject));
	}

	// share
	private String shareImageUrl;
	String shareUrl, shareTitle, shareDesc;
	String title;
	// the event this screen shows, the id of its list requests
	int actionId = 1;
	BottomMenuDialog shareDialog;
	Bitmap shareBitmap;
	File shareFile;

	/**
	 * Reads data.base for the two page URLs and data.share for the share text, image and link; a
	 * missing object leaves the earlier values, and a missing key gives an empty string from
	 * optString.
	 */
	protected final void parseShareInfo(JSONObject content) {
		JSONObject product = content.optJSONObject("data");
		if (product != null) {
			JSONObject b = product.optJSONObject("base");
			if (b != null) {
				scheduleUrl = b.optString("schedule_url");
				formatUrl = b.optString("format");
			}

			JSONObject s = product.optJSONObject("share");
			if (s != null) {
				shareTitle = s.optString("title");
				shareDesc = s.optString("desc");
				shareImageUrl = s.optString("img");
				shareUrl = s.optString("url");
			}
		}
	}

	/**
	 * Recycles the share bitmap and clears the field, so the next share loads it again.
	 */
	protected final void dismissShareDialog() {
		shareDialog.dismiss();
		if (shareBitmap != null) {
			shareBitmap.recycle();
			shareBitmap = null;
		}
	}

	/**
	 * The null check sits inside the lock, so two threads racing here load the bitmap only once.
	 */
	final void loadShareBitmap() {
		synchronized (this) {
			if (shareBitmap == null) {
				shareBitmap = BitmapUtils.loadBitmap(context, shareImageUrl);
			}
		}
	}

	// loads the share image if needed and writes it to a file
	final void saveShareFile() {
		// This unlocked check is only a shortcut; loadShareBitmap checks again under the lock.
		if (shareBitmap == null) {
			loadShareBitmap();
		}
		synchronized (this) {
			// Held on the same lock as loadShareBitmap, so the file is not written while a load is
			// in progress.
			shareFile = BitmapUtils.saveShareImage(shareBitmap);
		}
	}
}
