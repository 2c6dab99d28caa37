/*
 * Shows the home screen: a pull-to-refresh staggered grid of user cards, topped by a scrolling
 * image carousel header. The grid base class loads the list from getUrl with getRequestParams,
 * turns the reply into items with parseItems, builds rows with getItemView and reports taps to
 * onItemClicked. When the screen becomes visible, the carousel is requested separately, and its
 * slides are built when a message with code 101 reaches handleMessage. The activity runs inside a
 * HomeActivity parent, which handles back presses and starts every new screen. Scrolling decides
 * when the sticky header bar appears.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderLayout.Transformer;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener;
import com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType;
import com.etsy.android.grid.StaggeredGridView;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.adapter.ShowCardHolder;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewCarousel;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ImageIndicators;
import com.norrotix.android.show.widget.ImageSliderView;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.widget.RelativeLayoutCustom;

import java.util.List;

import org.json.JSONObject;

/**
 * 
 * 类说明：首页
 */
public class HomeShowActivity extends GridBaseActivity implements
		OnSliderClickListener {
	/**
	 * Shared by the lifecycle methods, which start and stop its auto-cycling, and by
	 * handleMessage, which fills it with slides.
	 */
	SliderLayout slider;

	/**
	 * Listens to the slider's page changes and is only made visible when exactly three slides
	 * arrive.
	 */
	private ImageIndicators indicators;
	/** 上拉刷新 **/
	private PullToRefreshStaggeredGridView pullToRefresh;
	/** 空值提示 文字 / 请求错误文字的父视图控件 **/
	private View emptyView;

	/**
	 * Its height is subtracted from the header height to get the scroll threshold for the sticky
	 * bar.
	 */
	private LinearLayout sliderContainer;
	/**
	 * Inflated in onCreate and added to the grid as a header, then taken off again in onDestroy.
	 */
	private View headerView;
	/**
	 * Shown while the list is moving or once the carousel header has scrolled away, and hidden
	 * again at the top.
	 */
	private LinearLayout stickyHeader;

	@Override
	public void onBackPressed() {
		// The back press goes to the hosting activity, so this embedded screen is never finished
		// on its own.
		getParent().onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_show);
		pullToRefresh = (PullToRefreshStaggeredGridView) findViewById(R.id.pull_refresh_grid);
		emptyView = findViewById(R.id.empty_view);

		initViews(pullToRefresh, null, emptyView);

		stickyHeader = (LinearLayout) findViewById(R.id.sticky_header_parent);

		// Inflated with no parent, so the grid sets its layout params when the view is added as a
		// header.
		headerView = getLayoutInflater().inflate(
				R.layout.header_home_layout_carousel, null);

		sliderContainer = (LinearLayout) headerView
				.findViewById(R.id.acint_sliderlayout_container1);
		slider = (SliderLayout) headerView.findViewById(R.id.acint_sliderlayout);
		slider.setPresetTransformer(Transformer.Default); // 幕布切入方式

		indicators = (ImageIndicators) headerView
				.findViewById(R.id.acint_image_indicators);
		slider.addOnPageChangeListener(indicators); // 轮播点
		// Each slide stays for 4000 ms; onResume relies on this value when it restarts cycling.
		slider.setDuration(4000);

		StaggeredGridView gridView = pullToRefresh
				.getRefreshableView();

		gridView.addHeaderView(headerView);
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}

	@Override
	protected void onDestroy() {
		// Cycling stops and the slides are dropped before the header leaves the grid, so no page
		// change runs on a detached view.
		slider.stopAutoCycle();
		slider.removeAllSliders();
		StaggeredGridView gridView = pullToRefresh
				.getRefreshableView();
		gridView.removeHeaderView(headerView);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		slider.startAutoCycle(); // 4000 由自己设置duration定

	}

	@Override
	protected void onPause() {
		super.onPause();
		slider.stopAutoCycle();
	}

	@Override
	protected final String getUrl() {
		return ApiUrls.HOME_SHOW_LIST;
	}

	@Override
	protected final RequestParams getRequestParams() {
		// The context must be an Activity for this cast. Every list request sends the fixed values
		// type 0 and id 2.
		RequestParams params = new UploadParams((Activity) context);
		params.put("type", 0);
		params.put("id", 2);
		return params;
	}

	@Override
	protected final List parseItems(JSONObject json) {
		// The items are UserInfo objects; getItemView and onItemClicked cast them back to that
		// type.
		return JsonParser.parseUserInfoList(json);
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		case 101:
			// Holds the carousel entries sent with message code 101.
			List<ViewCarousel> lists = (List<ViewCarousel>) (msg.obj);
			// The indicator shows only for exactly three slides. With two or four slides it is
			// INVISIBLE, which hides it but keeps its space.
			if (lists.size() == 3) {
				indicators.setVisibility(View.VISIBLE);
			} else {
				indicators.setVisibility(View.INVISIBLE);
			}
			// New slides are added after any slides the slider already holds.
			for (int i = 0; i < lists.size(); i++) {
				ViewCarousel list = lists.get(i);

				ImageSliderView sliderView = new ImageSliderView(this);
				sliderView.image(list.image.url);
				sliderView.error(R.drawable.error_image);
				sliderView.empty(R.drawable.icon_empty);
				if (list.description != null) {
					sliderView.description(list.description);
				}
				sliderView.setScaleType(ScaleType.CenterCrop)
						.setOnSliderClickListener(this);
				Bundle bundle = sliderView.getBundle();

				// The entry is saved in the slide's bundle under "info", and onSliderClick reads
				// it back from there to pick a destination.
				bundle.putParcelable("info", list);
				slider.addSlider(sliderView);
			}
			slider.moveNextPosition(); // 幕布方式切入
			// Cycling restarts with no first delay and 4000 ms between slides.
			slider.startAutoCycle(0, 4000, true); // 立即
			break;
		}
	}

	@Override
	protected final View getItemView(LayoutInflater inflater, Base base,
			View convertView) {

		UserInfo info = (UserInfo) base;
		ShowCardHolder holder;
		// Recycled rows reuse the holder stored in their tag, so each view lookup runs only once
		// per inflated card.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_home_show_card, null);
			holder = new ShowCardHolder();
			holder.coverLayout = (RelativeLayoutCustom) convertView
					.findViewById(R.id.ahfuttssDFX);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.avcvcDFGfsd);
			holder.avatarView = (RoundedImageView) convertView
					.findViewById(R.id.akhnxKDGG);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.agdfjjjjDFV);
			holder.tagLayout = (RelativeLayout) convertView
					.findViewById(R.id.djuoiASGRAS);
			convertView.setTag(holder);
		} else {
			holder = (ShowCardHolder) convertView.getTag();
		}
		// INVISIBLE keeps the tag's space, so selected and unselected cards keep the same layout.
		if (info.selected) {
			holder.tagLayout.setVisibility(View.VISIBLE);
		} else {
			holder.tagLayout.setVisibility(View.INVISIBLE);
		}
		// The card's image falls back from background to cover to avatar, and the aspect ratio
		// always comes from the same image that is loaded.
		if (!TextUtils.isEmpty(info.background.url)) {
			holder.coverLayout.setAspectSize(info.background.width,
					info.background.height);
			ImageLoaderHelper.getInstance(context).displayImage(
					info.background.url, holder.iconView);
		} else if (!TextUtils.isEmpty(info.cover.url)) {
			holder.coverLayout.setAspectSize(info.cover.width,
					info.cover.height);
			ImageLoaderHelper.getInstance(context).displayImage(
					info.cover.url, holder.iconView);
		} else if (!TextUtils.isEmpty(info.avatar.url)) {
			holder.coverLayout
					.setAspectSize(info.avatar.width, info.avatar.height);
			ImageLoaderHelper.getInstance(context).displayImage(info.avatar.url,
					holder.iconView);
		} else {
			// With no image at all the card becomes square, and the empty URL replaces any image
			// left over from a recycled row.
			holder.coverLayout.setAspectSize(1, 1);
			ImageLoaderHelper.getInstance(context).displayImage("",
					holder.iconView);
		}
		// The name shown falls back from brand to nickname to phone, and is cleared otherwise so a
		// recycled card does not keep the old text.
		if (!TextUtils.isEmpty(info.brand)) {
			holder.nameView.setText(info.brand);
		} else if (!TextUtils.isEmpty(info.nickname)) {
			holder.nameView.setText(info.nickname);
		} else if (!TextUtils.isEmpty(info.phone)) {
			holder.nameView.setText(info.phone);
		} else {
			holder.nameView.setText("");
		}

		// The small avatar always loads from avatar.url, even when the main image came from the
		// background or the cover.
		ImageLoaderHelper.getInstance(context).displayImage(
				info.avatar.url, holder.avatarView);

		return convertView;
	}

	@Override
	protected final void onItemClicked(Base base) {
		UserInfo info = (UserInfo) base;
		Intent intent = new Intent(context, UserInfoActivity.class);
		// The whole UserInfo goes in the extra "info" for the detail screen, which is started
		// through the parent activity.
		intent.putExtra("info", info);
		((HomeActivity) getParent()).startIntentWithFlags(intent, -1);
		((HomeActivity) getParent()).overridePendingTransition(
				R.anim.right_slide_in, R.anim.left_slide_out);
	}

	@Override
	public final void onListScrolled(AbsListView absListView, int state) {
		if (headerView != null) {
			// Any scroll state other than idle (0) shows the bar at once.
			if (state != 0) {
				if (stickyHeader.getVisibility() != View.VISIBLE) {
					stickyHeader.setVisibility(View.VISIBLE);
				}
			} else {
				// Idle only: the sticky bar shows once the header is off screen or has scrolled past
				// the part of the header above the slider. For example, a 600 px header with a 400
				// px slider container gives 200, so a top of -250 shows the bar and -150 hides it.
				int heightThreshold = headerView.getHeight()
						- sliderContainer.getHeight();
				// The first visible child is the header while it is on screen. If the list has no
				// children the bar is hidden.
				View c = absListView.getChildAt(0);
				if ((c != null) && (absListView.getFirstVisiblePosition() > 0
						|| Math.abs(c.getTop()) > heightThreshold)) {
					if (stickyHeader.getVisibility() != View.VISIBLE) {
						stickyHeader.setVisibility(View.VISIBLE);
					}
				} else {
					if (stickyHeader.getVisibility() == View.VISIBLE) {
						stickyHeader.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	// 对于onSliderClick 的简单处理..
	@Override
	public void onSliderClick(BaseSliderView slider) {
		Bundle bundle = slider.getBundle();

		// The carousel entry saved with the slide in handleMessage; if it is missing, the click
		// does nothing.
		ViewCarousel list = (ViewCarousel) bundle.getParcelable("info");

		if (list != null) {
			// Type 1 opens a user, 2 a product, 3 a news item with show_type 1, and 4 a web page
			// for list.url. Any other type shows a toast and returns before the slide transition
			// runs.
			if (list.type == 1) {
				Intent intent = new Intent(context, UserInfoActivity.class);
				// A carousel entry carries only an id, so a UserInfo is built from that id alone.
				intent.putExtra("info", new UserInfo(list.id));
				((HomeActivity) getParent()).startIntentWithFlags(intent, -1);
			} else if (list.type == 2) {
				Intent intent = new Intent(context, ProductInfoActivity.class);
				// The product screen gets a ViewProduct with only its id filled in.
				ViewProduct product = new ViewProduct();
				product.id = list.id;
				intent.putExtra("info", product);
				((HomeActivity) getParent()).startIntentWithFlags(intent, -1);
			} else if (list.type == 3) {
				Intent intent = new Intent(context, NewsInfoActivity.class);
				intent.putExtra("show_type", 1);
				intent.putExtra("id", list.id);
				((HomeActivity) getParent()).startIntentWithFlags(intent, -1);
			} else if (list.type == 4) {
				Intent intent = new Intent(context, SetWebViewActivity.class);
				intent.putExtra("data", list.url);
				((HomeActivity) getParent()).startIntentWithFlags(intent, -1);
			} else {
				ToastUtils.showToast(context, R.string.version_unknown_tips);
				return ;
			}
			((HomeActivity) getParent()).overridePendingTransition(
					R.anim.right_slide_in, R.anim.left_slide_out);

		}

	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		if (visible) {
			UploadParams params = new UploadParams((Activity) context);
			// Each time the screen becomes visible the carousel is requested again. The callbacks
			// hold a reference to this activity, and the message they lead to adds slides in
			// handleMessage.
			HttpUtil.getInstance().post(
					context,
					false,
					ApiUrls.HOME_CAROUSEL,
					params,
					null,
					new HomeShowDataCallback(HomeShowActivity.this),
					new HomeShowErrorCallback(HomeShowActivity.this),
					null);
		}
	}
}
