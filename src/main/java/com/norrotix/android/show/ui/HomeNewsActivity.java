/*
 * A news tab built on GridBaseActivity, which loads and pages the list through getUrl,
 * getRequestParams and parseItems and draws rows with getItemView. A header slider sits above the
 * grid. Each time the tab becomes visible it requests the carousel; onJsonReceived parses the
 * reply and sends it to handleMessage as message 101, which adds one slider per item. Carousel
 * items open NewsInfoActivity with show_type 1 and only an id, and list items open it with
 * show_type 2 and the whole ViewNews.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.ImageTwoTextHolder;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.ViewCarousel;
import com.norrotix.android.show.bean.ViewNews;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ImageIndicators;
import com.norrotix.android.show.widget.ImageSliderView;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.util.List;

import org.json.JSONObject;

/**
 * 首页资讯标签：顶部轮播加资讯列表，与 NewsListActivity 相同的数据。
 */
public class HomeNewsActivity extends GridBaseActivity implements OnSliderClickListener {

	/**
	 * Started in onResume, stopped in onPause, and started again once new slides have been added.
	 */
	SliderLayout sliderLayout;
	/**
	 * Hidden unless there are at least three carousel items.
	 */
	private ImageIndicators indicators;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_news);
		// The grid and the empty view are handed to GridBaseActivity; the header below is added to
		// the same grid.
		PullToRefreshStaggeredGridView pullToRefresh = (PullToRefreshStaggeredGridView) findViewById(R.id.pull_refresh_grid);
		initViews(pullToRefresh, null, findViewById(R.id.empty_view));
		// Inflated with no parent because it becomes a list header instead of being attached to a
		// layout.
		View headerView = getLayoutInflater().inflate(R.layout.layout_header_ads, null);
		sliderLayout = (SliderLayout) headerView.findViewById(R.id.header_ad_pager);
		sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
		indicators = (ImageIndicators) headerView.findViewById(R.id.header_ad_indicators);
		// The indicators follow page changes of the slider, so they stay in step with auto
		// cycling.
		sliderLayout.addOnPageChangeListener(indicators);
		// 4000 ms between automatic slide changes.
		sliderLayout.setDuration(4000);
		// The header scrolls with the grid because it is a header of the refreshable view.
		pullToRefresh.getRefreshableView().addHeaderView(headerView);
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}

	@Override
	public void onBackPressed() {
		// As a tab inside the parent, back is handled by the parent.
		getParent().onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with stopAutoCycle in onPause, so slides only move while the tab is in front.
		sliderLayout.startAutoCycle();
	}

	@Override
	protected void onPause() {
		super.onPause();
		sliderLayout.stopAutoCycle();
	}

	/**
	 * Only becoming visible sends a request; hiding the tab does nothing.
	 */
	@Override
	public final void onVisibilityChanged(boolean visible) {
		// 每次加载第一页时同时刷新轮播
		if (visible) {
			// HomeNewsDataCallback and HomeNewsErrorCallback receive the reply and the error for
			// this request.
			HttpUtil.getInstance().post(context, false, ApiUrls.NEWS_CAROUSEL, new UploadParams((Activity) context), null,
					new HomeNewsDataCallback(this), new HomeNewsErrorCallback(this), null);
		}
	}

	final void onJsonReceived(JSONObject json) {
		// The parsed list is passed as the message object with what 101, which handleMessage reads
		// back as a List<ViewCarousel>.
		sendMessage(101, JsonParser.parseCarouselList(json));
	}

	@Override
	public final void handleMessage(Message msg) {
		// The base class gets every message first; this class only acts on 101.
		super.handleMessage(msg);
		if (msg.what == 101) {
			List<ViewCarousel> carousels = (List<ViewCarousel>) msg.obj;
			// Three or more items show the indicators; with two items they are made INVISIBLE,
			// which keeps their space.
			indicators.setVisibility(carousels.size() >= 3 ? View.VISIBLE : View.INVISIBLE);
			for (ViewCarousel item : carousels) {
				ImageSliderView sliderView = new ImageSliderView(this);
				// Each slide shows the carousel image, with separate drawables for a failed load
				// and a missing image.
				sliderView.image(item.image.url)
						.error(R.drawable.ad_default_error)
						.empty(R.drawable.ad_default_empty)
						.setScaleType(BaseSliderView.ScaleType.CenterCrop)
						.setOnSliderClickListener(this);
				// The id travels in the slide's bundle, so onSliderClick can open the right news
				// item.
				sliderView.getBundle().putInt("id", item.id);
				sliderLayout.addSlider(sliderView);
			}
			// Moves to the next slide, then restarts auto cycling with the new slides in place.
			sliderLayout.moveNextPosition();
			sliderLayout.startAutoCycle();
		}
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		// -1 is the fallback when the bundle has no id, and such a slide opens nothing.
		int id = slider.getBundle().getInt("id", -1);
		if (id != -1) {
			Intent intent = new Intent(context, NewsInfoActivity.class);
			intent.putExtra("show_type", 1);
			intent.putExtra("id", id);
			openNews(intent);
		}
	}

	/**
	 * Grid items are ViewNews, so the whole object is passed and the detail screen gets it with
	 * show_type 2.
	 */
	@Override
	protected final void onItemClicked(Base base) {
		Intent intent = new Intent(context, NewsInfoActivity.class);
		intent.putExtra("show_type", 2);
		intent.putExtra("info", (ViewNews) base);
		openNews(intent);
	}

	private void openNews(Intent intent) {
		// 标签页内的 Activity 由父 Activity 启动并设置切换动画
		((HomeActivity) getParent()).startIntentWithFlags(intent, -1);
		((HomeActivity) getParent()).overridePendingTransition(R.anim.scale_in, R.anim.anim_stay);
	}

	@Override
	protected final View getItemView(LayoutInflater layoutInflater, Base base, View convertView) {
		ViewNews item = (ViewNews) base;
		ImageTwoTextHolder holder;
		// Reuses a recycled row and its holder; only a new row is inflated and has its views
		// found.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_news_list, null);
			holder = new ImageTwoTextHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon_imageview);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_textview);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle_textview);
			convertView.setTag(holder);
		} else {
			holder = (ImageTwoTextHolder) convertView.getTag();
		}
		// Every bind sets image, title and summary again, so a reused row shows nothing from its
		// earlier item.
		ImageLoaderHelper.getInstance(context).displayImage(item.cover.url, holder.iconView);
		holder.titleView.setText(item.title);
		holder.subtitleView.setText(item.summary);
		return convertView;
	}

	@Override
	protected final RequestParams getRequestParams() {
		// A new params object for each request.
		return new UploadParams((Activity) context);
	}

	@Override
	protected final String getUrl() {
		return ApiUrls.NEWS_LIST;
	}

	@Override
	protected final List parseItems(JSONObject json) {
		// The same JSON reply is parsed into ViewNews items, which getItemView and onItemClicked
		// later cast.
		return JsonParser.parseNewsList(json);
	}
}
