/*
 * Shows the users the current user follows as a staggered grid of cards and lets them unfollow
 * several at once. Tapping a card opens that user's profile. In edit mode the tap toggles the
 * card's selection instead, keeping the item's selected flag and the selectedUsers list in step. A
 * long press enters edit mode, and Back or setEditMode(false) leaves it and clears all selections.
 * unfollowSelected joins the selected ids into one request, and message 103 passes selectedUsers
 * to updateItems and ends edit mode.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.adapter.ShowCardHolder;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.Base;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleGridBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.FourButtonDialog;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.MessageDialog;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.widget.RelativeLayoutCustom;
import com.norrotix.android.show.widget.TextColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 显示关注列表.
 */
public class SetFollowsListActivity extends TitleGridBaseActivity {
	
	/**
	 * In edit mode, a user's selected flag marks the card as selected. Leaving edit mode clears
	 * it on every item.
	 */
	boolean editMode;
	/**
	 * Its first button is wired in onCreate, and message 103 dismisses it.
	 */
	FourButtonDialog confirmDialog;
	MessageDialog tipDialog;
	/**
	 * Users selected in edit mode, in tap order. onItemSelected adds and removes them, and
	 * setEditMode(false) empties the list.
	 */
	List<UserInfo> selectedUsers;
	
	/**
	 * Static, so every instance of this activity shares it. It guards the walks over getItems in
	 * unfollowSelected and setEditMode.
	 */
	static final Object lock = new Object();
	
	@Override
	protected final View createItemView(LayoutInflater inflater, Base item,
			View view) {
		// The cast assumes every item is a UserInfo, as parseItems builds the list through
		// parseUserInfoList.
		UserInfo member = (UserInfo) item;

		ShowCardHolder holder;
		// A new card is inflated only when there is no view to recycle. Recycled cards reuse the
		// ShowCardHolder kept as their tag.
		if (view == null) {
			final View convertView = inflater.inflate(R.layout.show_explore_follow, null);
			holder = new ShowCardHolder();
			holder.coverLayout = (RelativeLayoutCustom) convertView
					.findViewById(R.id.show_pager_view_layout);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.show_pager_view);
			holder.avatarView = (RoundedImageView) convertView
					.findViewById(R.id.show_pager_image);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.show_pager_name);
			holder.tagLayout = (RelativeLayout) convertView
					.findViewById(R.id.google_select_layout);
			view = convertView;
			view.setTag(holder);
		} else {
			holder = (ShowCardHolder) view.getTag();
		}

		// Visibility is set on both branches so a recycled card never shows another user's tag.
		// INVISIBLE keeps the tag's space in the layout.
		if (member.selected) {
			holder.tagLayout.setVisibility(View.VISIBLE);
		} else {
			holder.tagLayout.setVisibility(View.INVISIBLE);
		}

		// The card's image is the background, then the cover, then the avatar, with the
		// aspect taken from the chosen image. With none, it is square.
		if (!TextUtils.isEmpty(member.background.url)) {
			holder.coverLayout.setAspectSize(member.background.width,
					member.background.height);
			ImageLoaderHelper.getInstance(context).displayImage(
					member.background.url, holder.iconView);
		} else if (!TextUtils.isEmpty(member.cover.url)) {
			holder.coverLayout.setAspectSize(member.cover.width,
					member.cover.height);
			ImageLoaderHelper.getInstance(context).displayImage(
					member.cover.url, holder.iconView);
		} else if (!TextUtils.isEmpty(member.avatar.url)) {
			holder.coverLayout.setAspectSize(member.avatar.width,
					member.avatar.height);
			ImageLoaderHelper.getInstance(context).displayImage(
					member.avatar.url, holder.iconView);
		} else {
			holder.coverLayout.setAspectSize(1, 1);
			ImageLoaderHelper.getInstance(context).displayImage("",
					holder.iconView);
		}

		// The name falls back from brand to nickname to phone. Empty text clears any value left by
		// a recycled row.
		if (!TextUtils.isEmpty(member.brand)) {
			holder.nameView.setText(member.brand);
		} else if (!TextUtils.isEmpty(member.nickname)) {
			holder.nameView.setText(member.nickname);
		} else if (!TextUtils.isEmpty(member.phone)) {
			holder.nameView.setText(member.phone);
		} else {
			holder.nameView.setText("");
		}

		// The round avatar always loads avatar.url, even when that same image already fills the
		// card.
		ImageLoaderHelper.getInstance(context).displayImage(member.avatar.url,
				holder.avatarView);
		return view;
	}
	
	@Override
	protected final void onItemSelected(View view, int position, Base item) {
		UserInfo member = (UserInfo) item;
		if (editMode) {
			ShowCardHolder holder = (ShowCardHolder) view.getTag();
			// The tag's visibility is the toggle state. A hidden tag (INVISIBLE or GONE) turns
			// selection on and a visible tag turns it off, and each branch updates both the item
			// flag and selectedUsers.
			if (holder.tagLayout.getVisibility() == View.INVISIBLE
					|| holder.tagLayout.getVisibility() == View.GONE) {
				holder.tagLayout.setVisibility(View.VISIBLE);
				((UserInfo) getAdapter().getItem(position)).selected = true;
				selectedUsers.add((UserInfo) getAdapter().getItem(position));
			} else {
				holder.tagLayout.setVisibility(View.INVISIBLE);
				((UserInfo) getAdapter().getItem(position)).selected = false;
				selectedUsers.remove(getAdapter().getItem(position));
			}
		} else {
			Intent intent = new Intent(context, UserInfoActivity.class);
			// The whole UserInfo goes as the info extra. -1 is passed to startIntentWithFlags as
			// given.
			intent.putExtra("info", member);
			startIntentWithFlags(intent, -1);
			overridePendingTransition(R.anim.push_left_in, R.anim.hold);
		}
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Message 103 hands selectedUsers to updateItems, then leaves edit mode, which clears every
		// selection, and closes the confirm dialog.
		if (msg.what == 103) {
			updateItems(false, selectedUsers, -1);
			setEditMode(false);
			confirmDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateContent(R.layout.user_follow);

		setTitleResource(R.string.user_manage_follows);
		setButtonStyle(ItemType.TEXT_VIEW_BLACK);
		setRightResource(R.string.edit);
		setLeftClickListener(new SetFollowsListBackListener(this));
		setButtonTextColor(TextColor.BLACK);
		setRightClickListener(new SetFollowsListClickListener(this));

		PullToRefreshStaggeredGridView refreshView = (PullToRefreshStaggeredGridView) findViewById(R.id.user_follower_view);
		View backToTop = findViewById(R.id.back_top);

		initRefreshViewWithBackToTop(refreshView, backToTop);

		selectedUsers = new ArrayList<UserInfo>();
		confirmDialog = new FourButtonDialog(context);
		confirmDialog.setTexts(null,
				getResources().getString(R.string.unfollowing),
				getResources().getString(R.string.ok),
				getResources().getString(R.string.button_cancel));
		tipDialog = new MessageDialog(context);
		tipDialog.setTexts(getString(R.string.tip_title),
				getString(R.string.confirm_unfollow),
				getString(R.string.button_cancel));
		confirmDialog
				.setFirstButtonListener(new SetFollowsListRefreshListener(
						SetFollowsListActivity.this));
	}

	/**
	 * Unfollow every selected user, or show a hint when none is selected.
	 *
	 * @param activity the follows list.
	 */
	static void unfollowSelected(SetFollowsListActivity activity) {
		String uids;
		// Ids are joined in list order, with no leading comma before the first. For example,
		// selected ids 7 and 12 give "7,12".
		synchronized (lock) {
			uids = "";
			for (UserInfo info : (List<UserInfo>) activity.getItems()) {
				if (info.selected) {
					if (TextUtils.isEmpty(uids)) {
						uids = "" + info.id;
						continue;
					}
					uids = uids + "," + info.id;
				}
			}
		}
		// With nothing selected, only a toast is shown and no request is sent.
		if (TextUtils.isEmpty(uids)) {
			ToastUtils.showToast(activity.context, R.string.confirm_unfollow);
		} else {
			final RequestParams params = new UploadParams((Activity) activity.context);
			params.put("type", 0);
			params.put("fuid", uids);
			// Success and error callbacks each get the activity, so they can reach it after the
			// post returns.
			HttpUtil.getInstance().post(activity.context, true,
					ApiUrls.UNFOLLOW, params, null,
					new SetFollowsListSuccessCallback(activity),
					new SetFollowsListErrorCallback(activity), null);
		}
	}

	@Override
	public void onBackPressed() {
		// In edit mode Back only leaves edit mode and clears the selection. A second Back then
		// finishes the activity.
		if (editMode) {
			setEditMode(false);
		} else {
			finish();
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.hold, R.anim.push_right_out);
	}

	@Override
	public final boolean onItemLongPressed() {
		// The first long press enters edit mode and returns false. Once in edit mode it returns
		// true without changing anything.
		if (!editMode) {
			setEditMode(true);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * A static wrapper that lets code holding only the activity turn edit mode on.
	 */
	static void enterEditMode(SetFollowsListActivity activity) {
		activity.setEditMode(true);
	}

	/**
	 * Set edit mode.
	 * 
	 * @param mode edit mode.
	 */
	private void setEditMode(boolean mode) {
		// Entering edit mode only changes the flag and the right button's text and color. Existing
		// selections are left as they are.
		if (mode) {
			editMode = true;
			setRightResource(R.string.done);
			setButtonTextColor(TextColor.BLUE);
		} else {
			editMode = false;
			setRightResource(R.string.edit);
			setButtonTextColor(TextColor.BLACK);
			// Clears the selection and every selection flag under the shared lock. The adapter
			// refresh then redraws all tags as hidden.
			selectedUsers.clear();
			synchronized (lock) {
				Iterator<UserInfo> iterator = getItems().iterator();
				while (iterator.hasNext()) {
					iterator.next().selected = false;
				}
			}
			getAdapter().refresh();
		}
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
		// Unlike the fans list, no uid is sent, only type 0.
		final RequestParams params = new UploadParams((Activity) context);
		params.put("type", 0);
		return params;
	}

	@Override
	protected final String getRequestUrl() {
		return ApiUrls.FOLLOWS_LIST;
	}

	@Override
	protected final List parseItems(JSONObject object) {
		return JsonParser.parseUserInfoList(object);
	}
	
}
