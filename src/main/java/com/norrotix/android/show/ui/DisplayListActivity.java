/*
 * Shows a fixed product list (type 1, id 26) in a staggered grid, with an image carousel as the
 * grid's header. GridBaseActivity drives list loading through the overridden hooks. When
 * onVisibilityChanged asks for an update, the carousel is fetched separately; onCarouselLoaded
 * sends the parsed list as message 101 to handleMessage, which builds the slides. In each row, the
 * left box posts a favorite add or cancel and the right box opens ProductInfoOtherActivity.
 * Tapping the row opens the product's user page, and tapping a slide opens a screen chosen by the
 * slide's type.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.etsy.android.grid.StaggeredGridView;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.adapter.ShowRowHolder;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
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
import com.norrotix.android.show.widget.BarTitle;
import com.norrotix.android.show.widget.ImageIndicators;
import com.norrotix.android.show.widget.ImageSliderView;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.widget.RelativeLayoutCustom;

import java.util.List;

import org.json.JSONObject;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class DisplayListActivity extends GridBaseActivity implements View.OnClickListener,
		BaseSliderView.OnSliderClickListener {

	// Sent as "id" and "type" with every product list request.
	private int listId = 26;
	private int listType = 1;
	private BarTitle titleBar;
	private ImageIndicators indicators;
	SliderLayout slider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display);
		titleBar = (BarTitle) findViewById(R.id.display_title_bar);
		titleBar.setTitleRes(R.string.display_title_collect);
		titleBar.setClickListener(new DisplayListCloseListener(DisplayListActivity.this));
		PullToRefreshStaggeredGridView pullToRefreshGrid = (PullToRefreshStaggeredGridView) findViewById(R.id.baseStaggeredGridView);
		initViews(pullToRefreshGrid, null, findViewById(R.id.loading_footer_parent));
		
		// The carousel layout is added as a header view of the grid, so it scrolls with the list.
		// Its indicator listens to the slider's page changes.
		View shuffleFooterView = getLayoutInflater().inflate(R.layout.layout_shuffle, null);
		slider = (SliderLayout) shuffleFooterView.findViewById(R.id.slider);
		slider.setPresetTransformer(SliderLayout.Transformer.Default);
		indicators = (ImageIndicators) shuffleFooterView.findViewById(R.id.custom_indicator);
		slider.addOnPageChangeListener(indicators);
		// The same 4000 value is used again in startAutoCycle.
		slider.setDuration(4000);
		// This is the same view as pullToRefreshGrid above, looked up again to reach its inner
		// StaggeredGridView.
		PullToRefreshStaggeredGridView rootView = (PullToRefreshStaggeredGridView) findViewById(R.id.baseStaggeredGridView);
		StaggeredGridView mGridView = rootView.getRefreshableView();
		mGridView.addHeaderView(shuffleFooterView);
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
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onDestroy() {
		slider.stopAutoCycle();
		slider.removeAllSliders();
		slider.destroyDrawingCache();
		super.onDestroy();
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	protected final RequestParams getRequestParams() {
		RequestParams params = new UploadParams((Activity) context);
		params.put("type", listType);
		params.put("id", listId);
		return params;
	}

	@Override
	protected final String getUrl() {
		return ApiUrls.PRODUCT_LIST;
	}

	@Override
	protected final List parseItems(JSONObject object) {
		return JsonParser.parseProductList(object);
	}

	@Override
	protected final View getItemView(LayoutInflater inflater, Base instance, View convertView) {
		ViewProduct bean = (ViewProduct) instance;
		ShowRowHolder holder;
		// A recycled row reuses the ShowRowHolder cached on its tag, so every field below is set
		// again on each bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_row, null);
			holder = new ShowRowHolder();
			holder.footerView = convertView.findViewById(R.id.product_footer_parent);
			holder.contentLayout = (RelativeLayoutCustom) convertView.findViewById(R.id.product_cover_content);
			holder.coverView = (ImageView) convertView.findViewById(R.id.product_cover_image);
			holder.leftBox = (LinearLayout) convertView.findViewById(R.id.product_cover_left);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.product_cover_check);
			holder.goodCountText = (TextView) convertView.findViewById(R.id.product_cover_good);
			holder.rightBox = (LinearLayout) convertView.findViewById(R.id.product_cover_right);
			holder.commentCountText = (TextView) convertView.findViewById(R.id.product_cover_comment);
			holder.topLayout = (RelativeLayout) convertView.findViewById(R.id.product_cover_top);
			holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.product_cover_bottom);
			convertView.setTag(holder);
		} else {
			holder = (ShowRowHolder) convertView.getTag();
		}
		if(bean.photo != null){
			holder.contentLayout.setAspectSize(bean.photo.width, bean.photo.height);
			ImageLoaderHelper.getInstance(context).displayImage(bean.photo.url, holder.coverView);
		}else{
			ImageLoaderHelper.getInstance(context).displayImage("", holder.coverView);
		}
		holder.checkBox.setChecked(bean.liked);
		// A zero likeCount shows the product_favorite label instead of a number, and a zero
		// commentCount shows product_comment.
		holder.goodCountText.setText(bean.likeCount == 0 ? getString(R.string.product_favorite) : "" + bean.likeCount);
		holder.commentCountText.setText(bean.commentCount == 0 ? getString(R.string.product_comment) : "" + bean.commentCount);
		// This activity listens to both boxes. Each box's tag holds the bean and is reset on every
		// bind, because a recycled row may now show another product; onClick reads it back.
		holder.leftBox.setOnClickListener(this);
		holder.rightBox.setOnClickListener(this);
		holder.leftBox.setTag(bean);
		holder.rightBox.setTag(bean);
		holder.footerView.requestLayout();
		return convertView;
	}

	@Override
	public final void onItemUpdated(View convertView, Base instance) {
		ViewProduct bean = (ViewProduct) instance;
		super.onItemUpdated(convertView, bean);
		// With no row view, only the base class is told. Otherwise the row's like state and counts
		// are redrawn from the bean.
		if (convertView != null) {
			ShowRowHolder holder = (ShowRowHolder) convertView.getTag();
			// A negative likeCount is clamped to zero in the bean itself, so -1 is stored as 0 and
			// the product_favorite label shows.
			if (bean.likeCount <= 0) {
				bean.likeCount = 0;
			}
			holder.checkBox.setChecked(bean.liked);
			holder.goodCountText.setText(bean.likeCount == 0 ? getString(R.string.product_favorite) : "" + bean.likeCount);
			holder.commentCountText.setText(bean.commentCount == 0 ? getString(R.string.product_comment) : "" + bean.commentCount);
		}
	}

	@Override
	protected final void onItemClicked(Base instance) {
		ViewProduct bean = (ViewProduct) instance;
		// A row tap opens the page of the product's user, not the product; the right box is what
		// opens the product screen.
		Intent intent = new Intent(context, UserInfoActivity.class);
		intent.putExtra("info", bean.userInfo);
		startIntentWithFlags(intent, -1);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	@Override
	public final void onVisibilityChanged(boolean updateList) {
		// The carousel is fetched only when updateList is true: id 25 is posted to CAROUSEL_LIST,
		// and the load and error callbacks hold this activity.
		if(updateList){
			RequestParams params = new UploadParams((Activity) context);
			params.put("id", 25);
			HttpUtil.getInstance().post(context, false, ApiUrls.CAROUSEL_LIST, params, null, new DisplayListLoadCallback(DisplayListActivity.this), new DisplayListErrorCallback(DisplayListActivity.this),
					null);
		}
	}

	// Parses the carousel response and hands it to the message handler
	void onCarouselLoaded(JSONObject object) {
		// The list goes through sendMessage instead of being used here, so the slides are built in
		// handleMessage.
		sendMessage(101, JsonParser.parseCarouselList(object));
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 101:
			List<ViewCarousel> viewList = (List<ViewCarousel>) msg.obj;
			// The indicator shows only for exactly three slides; 2 or 4 slides leave it invisible,
			// though it keeps its space.
			if(viewList.size() == 3){
				indicators.setVisibility(View.VISIBLE);
			}else{
				indicators.setVisibility(View.INVISIBLE);
			}
			// Slides are added to any already in the slider; only onDestroy removes them.
			for(ViewCarousel carouselView : viewList){
				ImageSliderView sliderView = new ImageSliderView(DisplayListActivity.this);
				// Sets separate drawables for a failed load and for an empty image URL.
				sliderView.image(carouselView.image.url).error(R.drawable.pic_load_failure).empty(R.drawable.icon_load_failed);
				if(carouselView.description != null){
					sliderView.description(carouselView.description);
				}
				sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop).setOnSliderClickListener(DisplayListActivity.this);
				// The carousel bean travels in the slide's bundle under "info" so onSliderClick
				// can read it back.
				sliderView.getBundle().putParcelable("info", carouselView);
				slider.addSlider(sliderView);
			}
			slider.moveNextPosition();
			slider.startAutoCycle(0, 4000, true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onSliderClick(BaseSliderView sliderView) {
		ViewCarousel view = sliderView.getBundle().getParcelable("info");
		if (view != null) {
			// Types 1 and 2 build a bean holding only the id, because the target screens take a
			// UserInfo or a ViewProduct under "info". Type 3 sends show_type 1 and the id, and
			// type 4 sends the URL as "data".
			if (view.type == 1) {// 用户
				Intent intent = new Intent(context, UserInfoActivity.class);
				intent.putExtra("info", new UserInfo(view.id));
				startIntentWithFlags(intent, -1);
			} else if (view.type == 2) {// 产品
				Intent intent = new Intent(context, ProductInfoActivity.class);
				ViewProduct bean = new ViewProduct();
				bean.id = view.id;
				intent.putExtra("info", bean);
				startIntentWithFlags(intent, -1);
			} else if (view.type == 3) {// 新闻
				Intent intent = new Intent(context, NewsInfoActivity.class);
				intent.putExtra("show_type", 1);
				intent.putExtra("id", view.id);
				startIntentWithFlags(intent, -1);
			} else if (view.type == 4) {// 网页
				Intent intent = new Intent(context, SetWebViewActivity.class);
				intent.putExtra("data", view.url);
				startIntentWithFlags(intent, -1);
			}  else {
				ToastUtils.showToast(context, R.string.base_wrong2fix);
				return;
			}
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.product_cover_left: {
			ViewProduct bean = (ViewProduct) view.getTag();
			// liked false sends FAVORITE_ADD and true sends FAVORITE_CANCEL. The callback gets
			// the bean to update.
			String url = !bean.liked ? ApiUrls.FAVORITE_ADD : ApiUrls.FAVORITE_CANCEL;
			RequestParams params = new UploadParams((Activity) context);
			// uid is the current user's id from AppContext, pid is the product id, and type is
			// always 1.
			params.put("uid", ((AppContext) getApplication()).getCurrentUser().getUserId());
			params.put("pid", bean.id);
			params.put("type", 1);
			HttpUtil.getInstance().post(context, false, url, params, null, new DisplayProductFavoriteCallback(DisplayListActivity.this, bean),
					new DisplayListFailureCallback(DisplayListActivity.this), null);
		}
			break;
		case R.id.product_cover_right:
			ViewProduct bean = (ViewProduct) view.getTag();
			Intent intent = new Intent(context, ProductInfoOtherActivity.class);
			intent.putExtra("data", bean);
			// likeCount, lookCount and commentCount go out as "good", "look" and "comment".
			intent.putExtra("good", bean.likeCount);
			intent.putExtra("look", bean.lookCount);
			intent.putExtra("comment", bean.commentCount);
			intent.putExtra("title", getString(R.string.product_display));
			intent.putExtra("index", 1);
			startIntentWithFlags(intent, -1);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;
		default:
			break;
		}
	}
}
