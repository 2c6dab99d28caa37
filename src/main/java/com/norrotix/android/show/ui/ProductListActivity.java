/*
 * Shows one user's products in a pull-to-refresh staggered grid and opens a product's detail
 * screen on tap. onCreate reads the user id from the "id" extra, picks a title and hands the grid
 * and back-to-top view to initViews. The overrides getUrl, getRequestParams and parseItems give
 * the base grid class the list URL, a request carrying that id, and a parser for ViewProduct
 * items, which getItemView binds to recycled cells. finish is overridden so every exit, back
 * included, plays the same slide-out animation.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.norrotix.android.show.widget.BarTitle;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.widget.RelativeLayoutCustom;

import java.util.List;

import org.json.JSONObject;

/**
 * @title ProductListActivity
 * 商品展示界面
 */
public class ProductListActivity extends GridBaseActivity {
	private BarTitle titleBar;
	/**
	 * Read from the "id" extra in onCreate, where -1 means it was missing, and sent as the "uid"
	 * request parameter.
	 */
	private int productId;

	@Override
	protected final View getItemView(LayoutInflater inflater, Base base,
			View convertView) {
		ViewProduct item = (ViewProduct) base;
		PhotoItemHolder holder;
		// View-holder pattern: a new cell is inflated and its child views are looked up once and
		// kept in the tag, while a recycled cell reuses the stored holder, so every field below
		// must be set again on each bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_photo_grid_item, null);

			holder = new PhotoItemHolder();
			holder.footerView = convertView.findViewById(R.id.footer_view);
			holder.contentLayout = (RelativeLayoutCustom) convertView
					.findViewById(R.id.mainLayout);
			holder.coverImage = (ImageView) convertView
					.findViewById(R.id.cover_image);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title_text);
			holder.badgeImage = (ImageView) convertView
					.findViewById(R.id.badge_image);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.price_text);
			holder.topLayout = (RelativeLayout) convertView
					.findViewById(R.id.item_top_layout);
			holder.bottomLayout = (RelativeLayout) convertView
					.findViewById(R.id.item_bottom_layout);

			convertView.setTag(holder);
		} else {
			holder = (PhotoItemHolder) convertView.getTag();
		}

		// INVISIBLE rather than GONE keeps the top layout's space, so selecting an item does not
		// change the cell's height.
		if (item.selected) {
			holder.topLayout.setVisibility(View.VISIBLE);
		} else {
			holder.topLayout.setVisibility(View.INVISIBLE);
		}

		// setAspectSize sizes the cell from the photo's width and height; without a photo the
		// cover is loaded from "" so a recycled cell's old image is replaced, while the aspect
		// size is left as it was.
		if (item.photo != null) {
			holder.contentLayout.setAspectSize(item.photo.width,
					item.photo.height);
			ImageLoaderHelper.getInstance(context).displayImage(
					item.photo.url, holder.coverImage);
		} else {
			ImageLoaderHelper.getInstance(context).displayImage(
					"", holder.coverImage);
		}
		// The badge prefers the poster's avatar, then their cover, then "" to clear the view.
		if (!TextUtils.isEmpty(item.userInfo.avatar.url)) {
			ImageLoaderHelper.getInstance(context).displayImage(
					item.userInfo.avatar.url, holder.badgeImage);
		} else if (!TextUtils.isEmpty(item.userInfo.cover.url)) {
			ImageLoaderHelper.getInstance(context).displayImage(
					item.userInfo.cover.url, holder.badgeImage);
		} else {
			ImageLoaderHelper.getInstance(context).displayImage("",
					holder.badgeImage);
		}
		// The price text shows the brand, falls back to the nickname, and is cleared to "" so a
		// recycled cell does not keep old text.
		if (!TextUtils.isEmpty(item.userInfo.brand)) {
			holder.priceText.setText(item.userInfo.brand);
		} else if (!TextUtils.isEmpty(item.userInfo.nickname)) {
			holder.priceText.setText(item.userInfo.nickname);
		} else {
			holder.priceText.setText("");
		}
		// String concatenation always yields a String; a null price shows as the text "null".
		holder.titleText.setText("" + item.price);
		holder.footerView.requestLayout();
		return convertView;
	}

	@Override
	protected final void onItemClicked(final Base itemInstance) {
		ViewProduct item = (ViewProduct) itemInstance;
		// The whole ViewProduct goes to the detail screen as the "info" extra.
		Intent intent = new Intent(context, ProductInfoActivity.class);
		intent.putExtra("info", item);
		this.startIntentWithFlags(intent, -1);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_list_with_title);

		// A missing extra yields -1, which finishes the activity.
		productId = getIntent().getIntExtra("id", -1);
		if (productId == -1) {
			finish();
		}

		titleBar = (BarTitle) findViewById(R.id.title_bar);

		String brandName = getIntent().getStringExtra("brand");
		String userName = getIntent().getStringExtra("name");
		// Title order: the brand if given, else the user name followed by the product_something
		// string, else the default product title.
		if (!TextUtils.isEmpty(brandName)) {
			titleBar.setTitle(brandName);
		} else if (!TextUtils.isEmpty(userName)) {
			titleBar.setTitle(userName + getString(R.string.product_something));
		} else {
			titleBar.setTitleRes(R.string.product_title);
		}

		titleBar.setClickListener(new ProductListCloseClickListener(this));

		// initViews must come after setContentView, since it takes views found in this layout.
		super.initViews((PullToRefreshStaggeredGridView) findViewById(R.id.grid),
				null, findViewById(R.id.rl_back_top));

	}

	@Override
	public void onBackPressed() {
		// Back goes through finish so it gets the same exit animation.
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so this pair replaces the default closing transition.
		overridePendingTransition(R.anim.push_left_out, R.anim.base_slide_right_out);
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.HOME;
	}

	@Override
	protected final RequestParams getRequestParams() {
		RequestParams params = new UploadParams((Activity) context);
		params.put("uid", productId);

		return params;
	}

	@Override
	protected final String getUrl() {
		return ApiUrls.USER_PRODUCTS_URL;
	}

	@Override
	protected final List parseItems(JSONObject json) {
		return JsonParser.parseProductList(json);
	}

}
