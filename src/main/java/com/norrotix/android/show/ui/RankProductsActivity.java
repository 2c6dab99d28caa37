/*
 * Shows a ranked product list as a child page of RankActivity in a staggered grid of photo cells.
 * onCreate takes the rank id from the parent's "type" extra and passes the grid to initViews;
 * getRequestParams sends it with a fixed type of 1 to the ranking URL, and parseItems turns the
 * reply into ViewProduct items. getItemView binds each product's photo, poster badge, name and
 * price to a recycled cell. Taps open the product detail screen through the parent activity, and
 * back closes the parent.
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
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.widget.RelativeLayoutCustom;

import java.util.List;

import org.json.JSONObject;

/**
 * @title RankProductsActivity
 * 라깅 Product List
 */
public class RankProductsActivity extends GridBaseActivity {

	/**
	 * Always 1, sent as "type"; RankConstructorActivity sends 0 to the same URL.
	 */
	private int rankType = 1;
	/**
	 * Read from the "type" extra with default 6, the TYPE_PRODUCTS value, and sent as "id".
	 */
	private int rankId;

	@Override
	protected final View getItemView(LayoutInflater inflater, Base base,
			View convertView) {
		ViewProduct item = (ViewProduct) base;
		PhotoItemHolder holder;
		// View-holder pattern: child views are looked up once per inflated cell and reused from
		// the tag afterwards.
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

		// Without a photo the cover is loaded from "" so a recycled cell's old image is replaced;
		// the aspect size keeps its previous value.
		if (item.photo != null) {
			holder.contentLayout.setAspectSize(item.photo.width,
					item.photo.height);
			ImageLoaderHelper.getInstance(context).displayImage(
					item.photo.url, holder.coverImage);
		} else {
			ImageLoaderHelper.getInstance(context).displayImage(
					"", holder.coverImage);
		}
		// The badge prefers the poster's avatar, then their cover, then "" to clear it.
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
		// Brand first, then nickname, then "" to clear recycled text.
		if (!TextUtils.isEmpty(item.userInfo.brand)) {
			holder.priceText.setText(item.userInfo.brand);
		} else if (!TextUtils.isEmpty(item.userInfo.nickname)) {
			holder.priceText.setText(item.userInfo.nickname);
		} else {
			holder.priceText.setText("");
		}
		// A null price shows as the text "null".
		holder.titleText.setText("" + item.price);
		// Asks the footer to measure again, since the text just set may change its size.
		holder.footerView.requestLayout();

		return convertView;
	}

	@Override
	protected final void onItemClicked(final Base itemInstance) {
		ViewProduct item = (ViewProduct) itemInstance;
		Intent intent = new Intent(context, ProductInfoActivity.class);
		// The whole ViewProduct goes to the detail screen as the "info" extra, started through the
		// parent because this page is embedded.
		intent.putExtra("info", item);
		((RankActivity) this.getParent()).startIntentWithFlags(intent, -1);
		((RankActivity) this.getParent()).overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ranking_product);

		rankId = getIntent().getIntExtra(RankActivity.TYPE_EXTRA_KEY, 6);
		// initViews must follow setContentView, since it takes views from this layout.
		super.initViews(
				(PullToRefreshStaggeredGridView) findViewById(R.id.grid), null,
				findViewById(R.id.rl_back_top));

	}

	@Override
	public void onBackPressed() {
		// Back finishes the hosting RankActivity, closing both ranking pages together.
		this.getParent().finish();
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		// Swipe-back stays off here; the hosting RankActivity enables it.
		return false;
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}

	@Override
	protected final RequestParams getRequestParams() {
		RequestParams params = new UploadParams((Activity) context);
		params.put("type", rankType);
		params.put("id", rankId);

		return params;
	}

	@Override
	protected final String getUrl() {
		return ApiUrls.RANK_LIST_URL;
	}

	@Override
	protected final List parseItems(JSONObject json) {
		return JsonParser.parseProductList(json);
	}

}
