/*
 * Shows shows in a pull-to-refresh staggered grid, with an image carousel as the grid header.
 * Overrides supply the grid's request parameters (the current user id), its URL, its JSON parser,
 * the cell views and the item clicks. A grid item opens ShowInfoActivity with the full show
 * (show_type 2), while a carousel slide opens it by id (show_type 1). onCreate posts
 * CAROUSEL_LIST, and a message with what 101 holding a list of ViewCarousel fills the slider and
 * starts auto-cycling. onDestroy stops the slider.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.etsy.android.grid.StaggeredGridView;
import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.ConstructorListParser;
import com.norrotix.android.show.adapter.ShowViewHolder;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.ViewCarousel;
import com.norrotix.android.show.bean.ViewShow;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.widget.BarTitle;
import com.norrotix.android.show.widget.ImageSliderView;
import com.norrotix.android.show.widget.ImageIndicators;
import com.norrotix.android.show.widget.ImageViewCustom;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ShowListActivity extends GridBaseActivity implements BaseSliderView.OnSliderClickListener{


	private BarTitle titleBar;
	SliderLayout carouselLayout;
	private ImageIndicators carouselIndicators;
	
	@Override
	protected final View getItemView(LayoutInflater inflater, Base base, View convertView) {
		ShowViewHolder viewHolder;
		ViewShow show = (ViewShow) base;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_show_product, null);
			viewHolder = new ShowViewHolder();
			/* 内容布局 */
			viewHolder.contentLayout = convertView.findViewById(R.id.layout_content);
			/* 初始化商品图片*/
			viewHolder.coverImage = (ImageViewCustom)convertView.findViewById(R.id.iv_cover_show_item);
			/* 初始化点赞数量文本*/
			viewHolder.likeCountText = (TextView)convertView.findViewById(R.id.tv_show_like_right);
			/* 初始化点赞CheckBox*/
			viewHolder.likeCheckBox = (CheckBox)convertView.findViewById(R.id.cb_show_info_like);
			
			viewHolder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.layout_product_bottom);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ShowViewHolder) convertView.getTag();
		}
		/* 设置底部栏显示*/
		if (show.bottomVisible) {
		    viewHolder.bottomLayout.setVisibility(View.VISIBLE);
		} else {
            viewHolder.bottomLayout.setVisibility(View.INVISIBLE);
		}
		/* 设置商品图片*/
		if(show.cover != null){
			// The cover's width and height go to the image view before its image is requested.
			viewHolder.coverImage.setSourceSize(show.cover.width,show.cover.height);
			ImageLoaderHelper.getInstance(context).displayImage(show.cover.url, viewHolder.coverImage);
		}else{
			ImageLoaderHelper.getInstance(context).displayImage("",viewHolder.coverImage);
		}
		viewHolder.contentLayout.requestLayout();
		/*设置点赞数目*/
		viewHolder.likeCountText.setText(""+show.goodCount);
		// The like box is always shown checked, whatever the show's liked state.
		viewHolder.likeCheckBox.setChecked(true);
		return convertView;
	}
	
	@Override
	protected final void onItemClicked(Base base){
		ViewShow show = (ViewShow) base;
		Intent intent = new Intent(context, ShowInfoActivity.class);
		// show_type 2 passes the whole parcelable show, so the detail page can fill its views
		// before its own request returns.
		intent.putExtra("show_type", 2);
		intent.putExtra("info", show);
		startIntentWithFlags(intent, -1);
		overridePendingTransition(R.anim.anim_activity_push_in, R.anim.anim_activity_push_out);
	}
	
	@Override
	public final void handleMessage(Message msg){
		// The base handler runs first for every message; only what 101 is handled here.
		super.handleMessage(msg);
		switch (msg.what){
			case 101:
				List carousels = (List)msg.obj;
				// Indicators appear only for 3 or more slides. For example, 2 carousels leave them
				// INVISIBLE, which keeps their space.
				if(carousels.size() >= 3){
					carouselIndicators.setVisibility(View.VISIBLE);
				}else{
					carouselIndicators.setVisibility(View.INVISIBLE);
				}
				Iterator it = carousels.iterator();
				while(it.hasNext()){
					ViewCarousel carousel = (ViewCarousel)it.next();
					ImageSliderView textSliderView = new ImageSliderView(this);
					textSliderView
					.image(carousel.image.url)
					.error(R.drawable.main_logo_image)
					.empty(R.drawable.main_empty_image)
					.setScaleType(BaseSliderView.ScaleType.CenterCrop)
					.setOnSliderClickListener(this);
					// The carousel id rides in the slide's bundle, and onSliderClick reads it
					// back.
					textSliderView.getBundle().putInt("id", carousel.id);
					carouselLayout.addSlider(textSliderView);
				}
				// Once all slides are added, the slider advances one position and starts cycling
				// with no initial delay. The 4000 ms period matches setDuration in onCreate.
				carouselLayout.moveNextPosition();
				carouselLayout.startAutoCycle(0, 4000, true);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_product_other);
		
		/* 初始化标题 */
		titleBar = (BarTitle) findViewById(R.id.bar_show_title);
		titleBar.setTitleRes(R.string.show_title);
		titleBar.setClickListener(new ShowListTitleClickListener(this));
		
		initViews((PullToRefreshStaggeredGridView) findViewById(R.id.show_list_other), null, null);
		
		View headerView = getLayoutInflater().inflate(R.layout.layout_list_show_carousel_header, null);
		carouselLayout = (SliderLayout)headerView.findViewById(R.id.currency_slider);
		carouselLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);

		carouselIndicators = (ImageIndicators)headerView.findViewById(R.id.custom_indicator);
		carouselLayout.addOnPageChangeListener(carouselIndicators);

		carouselLayout.setCustomAnimation(new DescriptionAnimation());
		carouselLayout.setDuration(4000);
		
		StaggeredGridView listView = ((PullToRefreshStaggeredGridView) findViewById(R.id.show_list_other)).getRefreshableView();
		// The header goes on the grid's inner view. Its slides are filled later from the separate
		// carousel request.
		listView.addHeaderView(headerView);
		// The carousel request sends only the base UploadParams, with no extra keys.
		UploadParams allTimeSlider = new UploadParams((Activity) context);
		HttpUtil.getInstance().post(context, true, ApiUrls.CAROUSEL_LIST, allTimeSlider, null, 
				new ShowListCarouselSuccessListener(this), new ShowListCarouselErrorListener(this), null);
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.anim_activity_push_out, R.anim.anim_activity_push_back_out);
	}
	
	@Override
	protected void onDestroy() {
		// The slider is stopped and emptied before super.onDestroy, so its auto-cycle does not
		// keep running for a finished activity.
		carouselLayout.stopAutoCycle();
        carouselLayout.removeAllSliders();
        carouselLayout.destroyDrawingCache();
		super.onDestroy();
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}


	protected final int getMenuType() {
		return 2;
	}


	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}


	@Override
	public void onSliderClick(BaseSliderView slider) {
		// -1 is the default for a slide without an id; such slides do nothing on click.
		int id = slider.getBundle().getInt("id", -1);
		if(id != -1){
			Intent intent = new Intent(context, ShowInfoActivity.class);
			intent.putExtra("show_type", 1);
			intent.putExtra("id", id);
			startIntentWithFlags(intent, -1);
			overridePendingTransition(R.anim.anim_activity_push_in, R.anim.anim_activity_push_out);
		}
	}


	@Override
	protected final RequestParams getRequestParams() {
		UploadParams requestParams = new UploadParams((Activity) context);
		// This depends on the base class having currentUser set before the grid requests data.
		requestParams.put("uid", currentUser.getUserId());
		return requestParams;
	}


	@Override
	protected final String getUrl() {
		return ApiUrls.SHOW_LIST;
	}


	@Override
	protected final List parseItems(JSONObject json) {
		return ConstructorListParser.parseShowList(json);
	}
	
}
