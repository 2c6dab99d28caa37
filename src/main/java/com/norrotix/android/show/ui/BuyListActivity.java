/*
 * Lists products in a pull-to-refresh staggered grid, letting GridBaseActivity do the loading
 * through the hooks getUrl, getRequestParams, parseItems and getItemView. The "had_tag" extra
 * picks the mode. With it, a sort tab row is shown and the list comes from PRODUCT_TAG_LIST,
 * filtered by category, scene and sortOrder. Without it, PRODUCT_LIST is queried by item id.
 * Tapping a product opens ProductInfoActivity with that bean.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.adapter.PhotoItemHolder;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BarUserBase;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.widget.RelativeLayoutCustom;

import java.util.List;

import org.json.JSONObject;

public class BuyListActivity extends GridBaseActivity {

	private BarUserBase titleBar;
	private PullToRefreshStaggeredGridView pullToRefreshGrid;
	RadioButton firstTab, secondTab, thirdTab;
	private RadioGroup tabGroup;
	private int title, category, scene, itemId;
	private boolean hadTag;
	String sortOrder;
	int defaultTextColor = Color.parseColor("#F9F9F9");
	int accentTextColor = Color.parseColor("#03C4C9");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are stored before super.onCreate, so any call it makes into getUrl or
		// getRequestParams already sees them. A missing "id" gives -1, and the other ints give 0.
		title = getIntent().getIntExtra("title", 0);
		hadTag = getIntent().getBooleanExtra("had_tag", false);
		category = getIntent().getIntExtra("category", 0);
		scene = getIntent().getIntExtra("scene", 0);
		itemId = getIntent().getIntExtra("id", -1);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_easy);

		titleBar = (BarUserBase) findViewById(R.id.easy_base_title);
		titleBar.setClickListener(new BuyListCloseListener(BuyListActivity.this));
		titleBar.setContentType(ItemType.NONE);
		// A zero title leaves the bar's name as it was.
		if(title != 0){
			titleBar.setNameRes(title);
		}
		pullToRefreshGrid = (PullToRefreshStaggeredGridView) findViewById(R.id.baseStaggeredGridView);
		initViews(pullToRefreshGrid, null, findViewById(R.id.loading_footer_parent));

		tabGroup = (RadioGroup) findViewById(R.id.buy_sort_tab);
		firstTab = (RadioButton) findViewById(R.id.buy_sort_first);
		secondTab = (RadioButton) findViewById(R.id.buy_sort_second);
		thirdTab = (RadioButton) findViewById(R.id.buy_sort_third);
		// Without a tag the sort tabs are GONE and take no space; sortOrder is not sent in that
		// mode anyway.
		if(hadTag){
			tabGroup.setVisibility(View.VISIBLE);
		}else{
			tabGroup.setVisibility(View.GONE);
		}
		tabGroup.setOnCheckedChangeListener(new BuyListSortListener(BuyListActivity.this));
		// The first tab starts in the light default color and the other two in the accent color.
		firstTab.setTextColor(defaultTextColor);
		secondTab.setTextColor(accentTextColor);
		thirdTab.setTextColor(accentTextColor);
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.HOME;
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	@Override
	protected final RequestParams getRequestParams() {
		// Every request sends type 1. With a tag, category and scene are added only when nonzero:
		// category 3 and scene 0 send type=1, category=3 and order. Without a tag only the id goes
		// out, and it is -1 when the extra was missing.
		RequestParams params = new UploadParams((Activity) context);
		params.put("type", 1);
		if(hadTag){
			if(category != 0){
				params.put("category", category);
			}
			if(scene != 0){
				params.put("scene", scene);
			}
			params.put("order", sortOrder);
		}else{
			params.put("id", itemId);
		}
		return params;
	}

	@Override
	protected final String getUrl() {
		return hadTag ? ApiUrls.PRODUCT_TAG_LIST : ApiUrls.PRODUCT_LIST;
	}

	@Override
	protected final List parseItems(JSONObject object) {
		return JsonParser.parseProductList(object);
	}

	@Override
	protected final View getItemView(LayoutInflater inflater, Base instance, View convertView) {
		ViewProduct bean = (ViewProduct) instance;
		PhotoItemHolder holder;
		// A row is inflated once and its child views are cached in a PhotoItemHolder on the view's
		// tag. A recycled convertView reuses that holder, so every field below must be set again
		// on each bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_photo, null);
			holder = new PhotoItemHolder();
			holder.footerView = convertView.findViewById(R.id.product_footer_parent);
			holder.contentLayout = (RelativeLayoutCustom) convertView.findViewById(R.id.product_cover_content);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.product_cover_image);
			holder.titleText = (TextView) convertView.findViewById(R.id.product_cover_text);
			holder.badgeImage = (ImageView) convertView.findViewById(R.id.product_cover_badge);
			holder.priceText = (TextView) convertView.findViewById(R.id.product_cover_price);
			holder.topLayout = (RelativeLayout) convertView.findViewById(R.id.product_cover_top);
			holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.product_cover_bottom);
			convertView.setTag(holder);
		} else {
			holder = (PhotoItemHolder) convertView.getTag();
		}
		// INVISIBLE rather than GONE keeps the top area's space, so the row height does not change
		// with selection.
		if (bean.selected) {
			holder.topLayout.setVisibility(View.VISIBLE);
		} else {
			holder.topLayout.setVisibility(View.INVISIBLE);
		}
		// The cell takes the photo's width and height as its aspect size before the image loads.
		// With no photo, the cover view is given an empty URL rather than being left as it was.
		if(bean.photo != null){
			holder.contentLayout.setAspectSize(bean.photo.width, bean.photo.height);
			ImageLoaderHelper.getInstance(context).displayImage(bean.photo.url, holder.coverImage);
		}else{
			ImageLoaderHelper.getInstance(context).displayImage("", holder.coverImage);
		}
		// The badge uses the user's avatar, else the cover image, else an empty URL.
		if(!TextUtils.isEmpty(bean.userInfo.avatar.url)){
			ImageLoaderHelper.getInstance(context).displayImage(bean.userInfo.avatar.url, holder.badgeImage);
		}else if(!TextUtils.isEmpty(bean.userInfo.cover.url)){
			ImageLoaderHelper.getInstance(context).displayImage(bean.userInfo.cover.url, holder.badgeImage);
		}else{
			ImageLoaderHelper.getInstance(context).displayImage("", holder.badgeImage);
		}
		// Shows the brand, else the nickname, else clears the text so a recycled row does not keep
		// an old name.
		if(!TextUtils.isEmpty(bean.userInfo.brand)){
			holder.priceText.setText(bean.userInfo.brand);
		}else if(!TextUtils.isEmpty(bean.userInfo.nickname)){
			holder.priceText.setText(bean.userInfo.nickname);
		}else{
			holder.priceText.setText("");
		}
		// The concatenation turns a null price into the text "null".
		holder.titleText.setText("" + bean.price);
		// Asks for a new layout of the footer once its texts have changed.
		holder.footerView.requestLayout();
		return convertView;
	}

	@Override
	protected final void onItemClicked(Base instance) {
		Intent intent = new Intent(context, ProductInfoActivity.class);
		ViewProduct bean = (ViewProduct) instance;
		intent.putExtra("info", bean);
		// The whole bean goes to ProductInfoActivity under "info".
		startIntentWithFlags(intent, -1);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	@Override
	public void finish() {
		// Plays the slide-back animation right after finishing, so every caller of finish gets it.
		super.finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
