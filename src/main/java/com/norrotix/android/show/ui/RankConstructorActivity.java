/*
 * Lists ranked users in a staggered grid as a child page of RankActivity, with a like box and a
 * follow box on each cell. getItemView binds a UserInfo to a recycled cell and stores the item in
 * both boxes' tags; onClick reads it back and posts a like/unlike or follow/unfollow request whose
 * callbacks are given this activity and the item. onItemUpdated redraws only the counts and
 * colours of a cell already bound. Item taps and back presses are routed through getParent cast to
 * RankActivity, so this class must be started by RankActivity.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.adapter.SelectableItemHolder;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.grid.GridBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.widget.RelativeLayoutCustom;

import java.util.List;

import org.json.JSONObject;

/**
 * @title RankConstructorActivity 
 * 라깅 User List
 */
public class RankConstructorActivity extends GridBaseActivity implements
		View.OnClickListener {

	/**
	 * Sent as the "type" parameter of every list request; nothing here changes it from 0.
	 */
	private int currentSort = 0;
	private int selectedColor = Color.parseColor("#03C4C9");
	private int unselectedColor = Color.parseColor("#666666");

	/**
	 * Read from the parent's "type" extra with default 5, and sent as "id".
	 */
	private int rankId;

	@Override
	protected final View getItemView(LayoutInflater inflater, Base base,
			View convertView) {
		UserInfo item = (UserInfo) base;
		SelectableItemHolder holder;

		// View-holder pattern: views are looked up once per inflated cell and kept in the tag for
		// reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_user_item, null);

			holder = new SelectableItemHolder();
			holder.rootLayout = (RelativeLayoutCustom) convertView
					.findViewById(R.id.root_layout);
			holder.coverView = (ImageView) convertView
					.findViewById(R.id.cover_image);
			holder.leftBox = (LinearLayout) convertView
					.findViewById(R.id.left_box);
			holder.leftCheck = (CheckBox) convertView
					.findViewById(R.id.left_check);
			holder.leftText = (TextView) convertView
					.findViewById(R.id.left_text);
			holder.rightBox = (LinearLayout) convertView
					.findViewById(R.id.right_box);
			holder.rightCheck = (CheckBox) convertView
					.findViewById(R.id.right_check);
			holder.rightText = (TextView) convertView
					.findViewById(R.id.right_text);

			holder.titleText = (TextView) convertView
					.findViewById(R.id.remark_text);

			// The rank block is hidden once at inflate time, and recycled cells keep it hidden.
			convertView.findViewById(R.id.rl_rank).setVisibility(View.GONE);

			holder.priceText = (TextView) convertView
					.findViewById(R.id.price_text);

			convertView.setTag(holder);
		} else {
			holder = (SelectableItemHolder) convertView.getTag();
		}

		// Tags and listeners are set on every bind so a recycled cell's boxes act on the item now
		// shown, not the one it held before.
		holder.leftBox.setTag(item);
		holder.rightBox.setTag(item);
		holder.leftBox.setOnClickListener(this);
		holder.rightBox.setOnClickListener(this);

		// The cell is sized and filled from the background image when it has a URL, otherwise from
		// the avatar.
		if (!TextUtils.isEmpty(item.background.url)) {
			holder.rootLayout.setAspectSize(
					item.background.width,
					item.background.height);
			ImageLoaderHelper.getInstance(context).displayImage(
					item.background.url, holder.coverView);
		} else {
			holder.rootLayout
					.setAspectSize(
							item.avatar.width,
							item.avatar.height);
			ImageLoaderHelper.getInstance(context).displayImage(
					item.avatar.url, holder.coverView);
		}
		// Both check boxes are always hidden, so state shows only through text colour.
		holder.leftCheck.setVisibility(View.GONE);
		holder.rightCheck.setVisibility(View.GONE);

		// Negative counts are clamped to 0 and written back into the item, e.g. favoriteCount -3
		// displays as "… 0".
		if (item.favoriteCount <= 0) {
			item.favoriteCount = 0;
		}

		if (item.fansCount <= 0) {
			item.fansCount = 0;
		}

		holder.leftText.setText(getString(R.string.rank_like) + " "
				+ item.favoriteCount);
		holder.rightText.setText(getString(R.string.rank_following) + " "
				+ item.fansCount);
		// favorited colours the left text and subscribed the right text. The same flags choose
		// like/unlike and follow/unfollow in onClick.
		if (item.favorited) {
			holder.leftText.setTextColor(selectedColor);
		} else {
			holder.leftText.setTextColor(unselectedColor);
		}
		if (item.subscribed) {
			holder.rightText.setTextColor(selectedColor);
		} else {
			holder.rightText.setTextColor(unselectedColor);
		}
		if (!TextUtils.isEmpty(item.rank)) {
			holder.titleText.setText(item.rank);
		} else {
			// Placeholder text shown when there is no rank.
			holder.titleText.setText("无");
		}
		// Here the nickname is preferred over the brand, the reverse of the product grids. A
		// single space is the final fallback.
		if (!TextUtils.isEmpty(item.nickname)) {
			holder.priceText.setText(item.nickname);
		} else if (!TextUtils.isEmpty(item.brand)) {
			holder.priceText.setText(item.brand);
		} else {
			holder.priceText.setText(" ");
		}
		convertView.requestLayout();
		return convertView;
	}

	@Override
	public final void onItemUpdated(View convertView, final Base base) {
		// Applies the same clamping and colour rules as getItemView but leaves images and other
		// text untouched; when convertView is null only the base class update runs.
		UserInfo item = (UserInfo) base;
		super.onItemUpdated(convertView, item);
		if (convertView != null) {
			SelectableItemHolder holder = (SelectableItemHolder) convertView
					.getTag();

			if (item.favoriteCount <= 0) {
				item.favoriteCount = 0;
			}

			if (item.fansCount <= 0) {
				item.fansCount = 0;
			}

			holder.leftText.setText(getString(R.string.rank_like) + " "
					+ item.favoriteCount);
			holder.rightText.setText(getString(R.string.rank_following) + " "
					+ item.fansCount);
			if (item.favorited) {
				holder.leftText.setTextColor(selectedColor);
			} else {
				holder.leftText.setTextColor(unselectedColor);
			}
			if (item.subscribed) {
				holder.rightText.setTextColor(selectedColor);
			} else {
				holder.rightText.setTextColor(unselectedColor);
			}
		}
	}

	@Override
	protected final void onItemClicked(final Base itemInstance) {
		UserInfo item = (UserInfo) itemInstance;
		// The parent starts the profile screen and plays the transition, since this activity is
		// embedded in it.
		Intent intent = new Intent(context, UserInfoActivity.class);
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
		setContentView(R.layout.view_rank_with_list);

		// Default 5 matches the value RankActivity sends for TYPE_PRODUCTS.
		rankId = getIntent().getIntExtra(RankActivity.TYPE_EXTRA_KEY, 5);
		super.initViews(
				(PullToRefreshStaggeredGridView) findViewById(R.id.grid), null,
				findViewById(R.id.rl_back_top));
	}

	@Override
	public void onBackPressed() {
		// Back finishes the hosting RankActivity, closing both ranking pages at once.
		this.getParent().finish();
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		// Swipe-back is disabled on this page; the hosting RankActivity enables it.
		return false;
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}

	@Override
	protected final RequestParams getRequestParams() {
		RequestParams params = new UploadParams((Activity) context);
		params.put("type", currentSort);
		params.put("id", rankId);

		return params;
	}

	@Override
	protected final String getUrl() {
		return ApiUrls.RANK_LIST_URL;
	}

	@Override
	protected final List parseItems(JSONObject json) {
		return JsonParser.parseUserInfoList(json);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_box:
			final UserInfo item1 = (UserInfo) view.getTag();
			// The current favorited flag picks the endpoint, so a tap toggles: favorited sends
			// unlike, otherwise like. uid is the current user and pid the ranked user's id.
			String url = item1.favorited ? ApiUrls.UNLIKE_URL : ApiUrls.LIKE_URL;
			RequestParams params1 = new UploadParams((Activity) context);
			params1.put("uid",
					((AppContext) getApplication()).getCurrentUser().getUserId());
			params1.put("pid", item1.id);
			params1.put("type", 0);
			HttpUtil.getInstance().post(context, false, url, params1, null,
					new RankConstructorLikeCallback(this, item1),
					new RankConstructorErrorCallback(this), null);
			break;
		case R.id.right_box:
			final UserInfo item2 = (UserInfo) view.getTag();
			// The same toggle for following, keyed on subscribed; only the target user's id is
			// sent, as "fuid".
			String url2 = item2.subscribed ? ApiUrls.UNFOLLOW_URL : ApiUrls.FOLLOW_URL;
			RequestParams param2 = new UploadParams((Activity) context);
			param2.put("fuid", item2.id);
			param2.put("type", 0);
			HttpUtil.getInstance().post(context, false, url2, param2, null,
					new RankConstructorFollowCallback(this, item2),
					new RankConstructorToastCallback(this), null);
			break;
		default:
			break;
		}
	}

}
