/*
 * Supplies what a grid base activity needs to show the current user's followers: the request URL
 * and parameters, a parser that turns the JSON reply into UserInfo items, and one row view per
 * item. onCreate inflates the layout and passes the pull-to-refresh grid and its back-to-top view
 * to the base class. Tapping a row does nothing.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.adapter.UserHolder;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleGridBaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;

import java.util.List;

import org.json.JSONObject;

/**
 * 显示粉丝列表.
 */
public class SetFansListActivity extends TitleGridBaseActivity {
	
	@Override
	protected final View createItemView(LayoutInflater inflater, Base item,
			View view) {
		// The cast holds only if every item is a UserInfo. Any other Base subtype throws
		// ClassCastException here.
		UserInfo member = (UserInfo) item;

		UserHolder holder;
		// A null view means there is no row to recycle. A new row is inflated, its four child
		// views are found once and kept in a UserHolder set as the tag, and recycled rows reuse
		// that holder without another findViewById.
		if (view == null) {
			final View convertView = inflater.inflate(R.layout.atom_users, null);
			holder = new UserHolder();
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.image_icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.text_title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.text_subtitle);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.text_detail);
			view = convertView;
			view.setTag(holder);
		} else {
			holder = (UserHolder) view.getTag();
		}

		// member.avatar is read without a null check, so every item must carry an avatar object,
		// even one with an empty URL.
		ImageLoaderHelper.getInstance(context).displayImage(member.avatar.url,
				holder.iconView);
		if (!TextUtils.isEmpty(member.nickname)) {
			holder.titleView.setText(member.nickname);
		} else {
			// Text is set on every path so a recycled row never keeps the previous user's nickname.
			holder.titleView.setText(" ");
		}
		
		// Subtitle and detail are always shown or hidden together. With no brand, the old
		// detail text stays in the view but is hidden.
		if (!TextUtils.isEmpty(member.brand)) {
			holder.detailView.setVisibility(View.VISIBLE);
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.detailView.setText(member.brand);
		} else {
			holder.detailView.setVisibility(View.GONE);
			holder.subtitleView.setVisibility(View.GONE);
		}
		return view;
	}
	
	/**
	 * Tapping a follower row has no effect.
	 */
	@Override
	protected final void onItemSelected(View view, int position, Base item) {
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before the findViewById calls below, because the grid and back-to-top view are
		// both looked up in the user_follower layout.
		inflateContent(R.layout.user_follower);

		setTitleResource(R.string.user_manage_fans);
		setButtonStyle(ItemType.TEXT_VIEW_HINT);
		setLeftClickListener(new SetFansListBackListener(this));

		PullToRefreshStaggeredGridView refreshView = (PullToRefreshStaggeredGridView) findViewById(R.id.user_follower_view);
		View backToTop = findViewById(R.id.back_top);

		// Both views come from user_follower, so their ids must exist in that layout or nulls are
		// passed here.
		initRefreshViewWithBackToTop(refreshView, backToTop);
	}
	
	@Override
	public void finish() {
		super.finish();
		// The exit transition is set right after finish, so it applies to this closing activity.
		overridePendingTransition(R.anim.hold, R.anim.push_right_out);
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.USER;
	}

	@Override
	protected final RequestParams getRequestParams() {
		// UploadParams takes the context cast to Activity, so context must be an Activity. uid is
		// the current user's id, and type 0 is sent as given.
		final RequestParams params = new UploadParams((Activity) context);
		params.put("uid", currentUser.getUserId());
		params.put("type", 0);
		return params;
	}

	@Override
	protected final String getRequestUrl() {
		return ApiUrls.FANS_LIST;
	}

	@Override
	protected final List parseItems(JSONObject object) {
		return JsonParser.parseUserInfoList(object);
	}

}
