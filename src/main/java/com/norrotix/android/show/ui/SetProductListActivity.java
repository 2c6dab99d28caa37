/*
 * Shows a user's products in a pull-to-refresh staggered grid, loaded from the product list
 * endpoint with the user id as the only parameter. In pick mode a tap returns the product to the
 * caller. Otherwise a tap opens the product's details, and a long press enters a selection mode
 * where taps toggle a check overlay. The static lock guards each walk over the loaded items, both
 * when selection flags are cleared and when the ids to remove are gathered. Selection mode ends on
 * back press, after message 103, or through setSelectionMode(false), which resets every flag.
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

public class SetProductListActivity extends TitleGridBaseActivity {

	/**
	 * Id of the user whose products are listed, read from the "id" extra; -1 means the extra was
	 * missing, and the activity then closes at once.
	 */
	private int userId;
	/**
	 * True while taps toggle selection instead of opening products; read by onItemSelected,
	 * onItemLongPressed and onBackPressed.
	 */
	boolean selectionMode;
	/**
	 * Set when the current user's info type is 0, and then the edit label is hidden in every newly
	 * inflated cell.
	 */
	private boolean hideEditAction;
	/**
	 * From the "flag_add" extra; it makes taps return the product and makes refreshes prepend a
	 * placeholder cell.
	 */
	private boolean pickMode;

	FourButtonDialog confirmDialog;
	MessageDialog tipDialog;
	/**
	 * Products toggled on in selection mode, in tap order; emptied whenever selection mode is
	 * switched off.
	 */
	List selectedProducts;

	/**
	 * Static, so one lock is shared by every instance of this activity; both loops that walk
	 * getItems hold it.
	 */
	static final Object lock = new Object();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so that getMode and updateItems, which branch on it, see the
		// right value even if they are called from within super.onCreate.
		pickMode = getIntent().getBooleanExtra("flag_add", false);
		super.onCreate(savedInstanceState);

		userId = getIntent().getIntExtra("id", -1);
		if (userId == -1) {
			finish();
			return;
		}
		inflateContent(R.layout.activity_noticelist);
		// Info type 1 gets the product list title; any other type gets the favorite list title.
		if (currentUser.getInfo().type == 1) {
			setTitleResource(R.string.text_product_list);
		} else {
			setTitleResource(R.string.text_favorite_list);
		}
		setLeftClickListener(new SetProductListFinishListener(this));
		// Pick mode shows no right title button; otherwise the button starts as edit in black, the
		// same state that setSelectionMode(false) leaves it in.
		if (pickMode) {
			setButtonStyle(ItemType.NONE);
		} else {
			setButtonStyle(ItemType.TEXT_VIEW_BLACK);
			setRightResource(R.string.text_edit);
			setButtonTextColor(TextColor.BLACK);
			setRightClickListener(new ProductListSubmitClickListener(this));
		}
		initRefreshView((PullToRefreshStaggeredGridView) findViewById(R.id.activity_next_pulllist));
		// Created here, after the early finish, so that setSelectionMode(false) below has a list
		// to clear.
		selectedProducts = new ArrayList<ViewProduct>();
		confirmDialog = new FourButtonDialog(context);
		confirmDialog.setTexts(null, getResources().getString(R.string.button_cancollect),
				getResources().getString(R.string.button_ok), getResources().getString(R.string.button_cancel));
		tipDialog = new MessageDialog(context);
		tipDialog.setTexts(getString(R.string.title_product_delete),
				getString(R.string.title_product_delete_confirm), getString(R.string.button_cancel));

		hideEditAction = currentUser.getInfo().type == 0;
		confirmDialog.setFirstButtonListener(new ProductListRefreshClickListener(this));
		// Starting outside selection mode also clears any selected flags and asks the adapter to
		// refresh.
		setSelectionMode(false);
	}

	@Override
	protected final List parseItems(JSONObject response) {
		return JsonParser.parseProductList(response);
	}

	@Override
	protected final String getRequestUrl() {
		return ApiUrls.PRODUCT_LIST;
	}

	@Override
	protected final RequestParams getRequestParams() {
		UploadParams params = new UploadParams((Activity) context);
		params.put("uid", userId);
		return params;
	}

	// Sends the comma-separated ids of all selected products to the server
	void removeSelectedProducts() {
		String pids;
		// Ids come from the selected flags on the loaded items, not from selectedProducts; with
		// ids 4 and 9 selected the loop yields "4,9", since the first id is set without a comma
		// and each later one is appended after one.
		synchronized (lock) {
			pids = "";
			for (ViewProduct product : (List<ViewProduct>) getItems()) {
				if (product.selected) {
					if (TextUtils.isEmpty(pids)) {
						pids = "" + product.id;
						continue;
					}
					pids = pids + "," + product.id;
				}
			}
		}
		// With nothing selected, no request is made and only a toast appears.
		if (TextUtils.isEmpty(pids)) {
			ToastUtils.showToast(context, R.string.title_product_delete_confirm);
		} else {
			RequestParams params = new UploadParams((Activity) context);
			params.put("pids", pids);
			HttpUtil.getInstance().post(context, true, ApiUrls.PRODUCT_REMOVE, params,
					null, new ProductListSaveCallback(this), new ProductListErrorToast(this), null);
		}
	}

	@Override
	public final boolean onItemLongPressed() {
		// The first long press only enters selection mode and returns false; any later long press
		// while the mode is on returns true.
		if (!selectionMode) {
			setSelectionMode(true);
			return false;
		}
		return true;
	}

	void enableSelectionMode() {
		setSelectionMode(true);
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
	}

	/**
	 * Enabling only relabels the right button to finish in blue. Disabling relabels it to edit in
	 * black, empties selectedProducts, resets every loaded item's selected flag under the lock,
	 * and asks the adapter to refresh.
	 */
	private void setSelectionMode(boolean enabled) {
		if (enabled) {
			setRightResource(R.string.text_finish);
			setButtonTextColor(TextColor.BLUE);
		}else {
			setRightResource(R.string.text_edit);
			setButtonTextColor(TextColor.BLACK);
			selectedProducts.clear();
			synchronized (lock) {
				Iterator<ViewProduct> iterator = getItems().iterator();
				while (iterator.hasNext()) {
					final ViewProduct next = iterator.next();
					next.selected = false;
				}
			}
			getAdapter().refresh();
		}
		selectionMode = enabled;
	}

	@Override
	public void onBackPressed() {
		// Back first leaves selection mode, and it closes the screen only when that mode is
		// already off.
		if (selectionMode) {
			setSelectionMode(false);
		}else {
			finish();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Every close, including the one in onCreate for a missing id, plays the slide-out
		// animation pair.
		overridePendingTransition(R.anim.activity_out_from_right_to_left,
				R.anim.activity_in_from_left_to_right);
	}


	@Override
	protected final void onItemSelected(View itemView, int position, Base item) {
		final ViewProduct product = (ViewProduct) item;
		// Pick mode is checked before selection mode: the tapped product goes back as the "data"
		// extra with RESULT_OK.
		if (pickMode) {
			final Intent data = new Intent();
			data.putExtra("data", product);
			setResult(RESULT_OK, data);
			finish();
			overridePendingTransition(R.anim.activity_out_from_right_to_left,
					R.anim.activity_in_from_left_to_right);
		} else if (selectionMode) {
			final PhotoItemHolder holder = (PhotoItemHolder) itemView.getTag();
			// The overlay's visibility, not the selected flag, decides the toggle: hidden
			// (INVISIBLE or GONE) means select and showing means deselect, and each branch updates
			// the overlay, the flag and selectedProducts together.
			if (holder.topLayout.getVisibility() == View.INVISIBLE || holder.topLayout.getVisibility() == View.GONE) {
				holder.topLayout.setVisibility(View.VISIBLE);
				((ViewProduct) getAdapter().getItem(position)).selected = true;
				selectedProducts.add(((ViewProduct) getAdapter().getItem(position)));
			}else {
				holder.topLayout.setVisibility(View.INVISIBLE);
				((ViewProduct) getAdapter().getItem(position)).selected = false;
				selectedProducts.remove(((ViewProduct) getAdapter().getItem(position)));
			}
		}else {
			// Outside both modes the product opens in ProductInfoActivity under the "info" extra.
			final Intent intent = new Intent(context, ProductInfoActivity.class);
			intent.putExtra("info", product);
			startIntentWithFlags(intent, -1);
			overridePendingTransition(R.anim.activity_in_from_right_to_left,
					R.anim.activity_out_from_right_to_left);
		}
	}

	@Override
	protected final View createItemView(LayoutInflater inflater, Base bean,
			View convertView) {
		final ViewProduct item = (ViewProduct) bean;
		PhotoItemHolder holder;
		// Cells are recycled: a new view is inflated, and its child views are cached in a
		// PhotoItemHolder tag, only when convertView is null; a recycled view reuses that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_productlist_detial,
					null);

			holder = new PhotoItemHolder();
			holder.footerView = convertView.findViewById(R.id.layout_footer);
			holder.contentLayout = (RelativeLayoutCustom) convertView.findViewById(R.id.layout_content);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.image_cover);
			holder.titleText = (TextView) convertView.findViewById(R.id.text_title);
			holder.badgeImage = (ImageView) convertView.findViewById(R.id.image_photo);
			holder.priceText = (TextView) convertView.findViewById(R.id.text_price);
			holder.topLayout = (RelativeLayout) convertView.findViewById(R.id.layout_top);
			holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.layout_bottom);

			// The edit label is hidden only at inflation time, which is enough because
			// hideEditAction is set once in onCreate.
			if (hideEditAction) {
				convertView.findViewById(R.id.text_edit).setVisibility(View.INVISIBLE);
			}

			convertView.setTag(holder);
		} else {
			holder = (PhotoItemHolder) convertView.getTag();
		}

		// Beans with isChecked set, such as the placeholder that updateItems prepends in pick
		// mode, show only the bottom layout and skip all image and text binding.
		if (item.isChecked) {
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.GONE);
		}else {
			holder.contentLayout.setVisibility(View.VISIBLE);
			holder.bottomLayout.setVisibility(View.GONE);

			// Each step below sets its view in every branch, since a recycled view may still carry
			// another product's state.
			if (item.selected) {
				holder.topLayout.setVisibility(View.VISIBLE);
			}else {
				holder.topLayout.setVisibility(View.INVISIBLE);
			}

			// The cell's aspect is sized from the photo's width and height before the image is
			// loaded.
			if (item.photo != null) {
				holder.contentLayout.setAspectSize(item.photo.width, item.photo.height);
				ImageLoaderHelper.getInstance(context).displayImage(item.photo.url, holder.coverImage);
			} else {
				ImageLoaderHelper.getInstance(context).displayImage("", holder.coverImage);
			}
			// The badge uses the avatar url, else the cover url, else an empty url; userInfo,
			// avatar and cover are dereferenced directly, so they must be non-null.
			if (!TextUtils.isEmpty(item.userInfo.avatar.url)) {
				ImageLoaderHelper.getInstance(context).displayImage(item.userInfo.avatar.url, holder.badgeImage);
			}else if (!TextUtils.isEmpty(item.userInfo.cover.url)) {
				ImageLoaderHelper.getInstance(context).displayImage(item.userInfo.cover.url, holder.badgeImage);
			}else {
				ImageLoaderHelper.getInstance(context).displayImage("", holder.badgeImage);
			}
			// The view held as priceText shows the brand, falling back to the nickname, while
			// titleText shows the price.
			if (!TextUtils.isEmpty(item.userInfo.brand)) {
				holder.priceText.setText(item.userInfo.brand);
			}else if (!TextUtils.isEmpty(item.userInfo.nickname)) {
				holder.priceText.setText(item.userInfo.nickname);
			}else {
				holder.priceText.setText("");
			}
			holder.titleText.setText("" + item.price);
			holder.footerView.requestLayout();}
		return convertView;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Message 103 passes selectedProducts to updateItems with refreshing false, so no
		// placeholder is prepended, then closes the dialog and leaves selection mode. That last
		// step empties selectedProducts, so it must come after the updateItems call, or the call
		// would get an empty list.
		switch (msg.what) {
		case 103:
			updateItems(false, selectedProducts, -1);
			confirmDialog.dismiss();
			setSelectionMode(false);
			break;
		}
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	@Override
	protected final void updateItems(boolean refreshing, List items, int total) {
		// A placeholder bean with isChecked true and id -1 is inserted at index 0 only on a
		// refresh in pick mode; calls with refreshing false add none.
		if (pickMode && refreshing) {
			final ViewProduct bean = new ViewProduct();
			bean.isChecked = true;
			bean.id = -1;
			items.add(0, bean);
		}
		super.updateItems(refreshing, items, total);
	}

	@Override
	public final ActivityType getMode() {
		return pickMode ? ActivityType.PUBLISG_PRODUCT : ActivityType.USER;
	}
}
