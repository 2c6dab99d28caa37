/*
 * Shows one product from the "info" extra as a photo pager with sliding title and bottom bars,
 * page counter, prev/next arrows, like/look/comment counters, share menu and buy entry. onCreate
 * binds views and listeners, draws the passed product at once, then requests full product info;
 * postProduct hands a newer product to the handler, which replaces the field and redraws titles
 * and pages. bottomBar's tag holds whether the bars are shown, which toggleBars flips and
 * updateArrows reads. The favorite and look toggles post add or cancel requests, and the share
 * bitmap and file are cached, then released on menu dismissal or destroy.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.PhotoPagerAdapter;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.BasePhoto;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.BitmapUtils;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.BarShareTran;
import com.norrotix.android.show.widget.BottomMenuDialog;
import com.norrotix.android.show.widget.CircularSeekBar;

import java.io.File;
import java.util.ArrayList;

public class ProductInfoActivity extends BaseActivity {
	/**
	 * Creates pageViews here, but onCreate assigns a new list, and that later list is the one the
	 * pager adapter holds.
	 */
	public ProductInfoActivity() {
		super();
		pageViews = new ArrayList<View>();
	}

	/**
	 * Handler code for a product delivered by postProduct.
	 */
	private final static int PAGE_RESET_0 = 101;

	private PhotoPagerAdapter pagerAdapter;
	ArrayList pageViews;
	private TextView nameText;
	TextView pageNumberText, pageCountText;
	private LinearLayout commentLayout, buyLayout,
			otherInfoLayout;
	/**
	 * Shared by every photo page; onCreate must create it before refreshProductViews attaches it
	 * to each page.
	 */
	public View.OnClickListener pageClickListener;
	ViewProduct product;
	private LayoutInflater inflater;
	BarShareTran titleBar;
	ViewPager pager;
	BottomMenuDialog shareMenu;
	LinearLayout bottomBar;
	private RelativeLayout prevButton, nextButton;
	private LinearLayout favoriteLayout;
	CheckBox favoriteCheckBox;
	TextView goodCountText;
	private LinearLayout lookLayout;
	CheckBox lookCheckBox;
	private TextView lookCountText;

	/**
	 * Share texts, set by updateTitles each time the product changes.
	 */
	String titleText, subtitleText, shareUrl, defaultText;
	/**
	 * Loaded lazily by prepareShareImage and recycled in dismissShareMenu and onDestroy.
	 */
	Bitmap shareBitmap;
	File shareFile;
	private TextView commentCountText;
	private View saleDivider;
	/**
	 * markDataChanged only sets it to true; nothing here resets it.
	 */
	boolean interactive;

	/**
	 * obj must be a ViewProduct, because handleMessage casts it and redraws with it.
	 */
	final void postProduct(Object obj) {
		sendMessage(PAGE_RESET_0, obj);
	}

	final void markDataChanged() {
		interactive = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_product_info);
		
		// The layout is set before this check, so a missing product finishes the activity after
		// inflating it.
		product = getIntent().getParcelableExtra("info");
		if (product == null) {
			finish();
			return;
		}

		inflater = LayoutInflater.from(context);
		titleBar = (BarShareTran) findViewById(R.id.titleBar);
		titleBar.setDefaultLabel();
		pager = (ViewPager) findViewById(R.id.photo_pager);
		pager.requestLayout();
		pageViews = new ArrayList<View>();
		// refreshProductViews clears and refills this same list, then notifies the adapter.
		pagerAdapter = new PhotoPagerAdapter(pageViews);
		pager.setAdapter(pagerAdapter);
		nameText = (TextView) findViewById(R.id.name);
		/* Like buttons */
		favoriteLayout = (LinearLayout) findViewById(R.id.favorite_layout);
		favoriteCheckBox = (CheckBox) findViewById(R.id.favoriteCheckBox);
		goodCountText = (TextView) findViewById(R.id.good_count);
		lookLayout = (LinearLayout) findViewById(R.id.look_tab_layout);
		lookCheckBox = (CheckBox) findViewById(R.id.lookCheckBox);
		lookCountText = (TextView) findViewById(R.id.look_count);
		commentLayout = (LinearLayout) findViewById(R.id.comment_tab_layout);
		commentCountText = (TextView) findViewById(R.id.comment_count);
		/* Like buttons */
		buyLayout = (LinearLayout) findViewById(R.id.login_layout);
		otherInfoLayout = (LinearLayout) findViewById(R.id.other_info_layout);
		shareMenu = new BottomMenuDialog(context);
		pageNumberText = (TextView) findViewById(R.id.pageNumberText);
		pageCountText = (TextView) findViewById(R.id.pageCountText);
		saleDivider = findViewById(R.id.sale_layout_divider);
		prevButton = (RelativeLayout) findViewById(R.id.prevButton);
		nextButton = (RelativeLayout) findViewById(R.id.nextButton);
		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		// True means the bars are shown; toggleBars and updateArrows unbox this tag, so it must be
		// set before either runs.
		bottomBar.setTag(true);
		updateTitles();

		titleBar.setLeftClickListener(new ProductInfoFinishClick(this));
		titleBar.setRightClickListener(new ProductInfoDialogClickListener(this));
		favoriteLayout.setOnClickListener(new ProductFavoriteClickListener(this));
		lookLayout.setOnClickListener(new ProductLookClickListener(this));
		buyLayout.setOnClickListener(new ProductLoginClickListener(this));
		otherInfoLayout.setOnClickListener(new ProductTabClickListener(this));
		pageClickListener = new ProductRefreshClickListener(this);
		pager.setOnPageChangeListener(new ProductPageChangeListener(this));
		shareMenu.setItemClickListeners(new ProductShareClickListener(this),
				new ProductInfoShareClick(this),
				new ProductInfoSaveClick(this),
				new ProductInfoWeiboClick(this));
		commentLayout.setOnClickListener(new ProductInfoTabClick(this));
		prevButton.setOnClickListener(new ProductInfoPrevClick(this));
		nextButton.setOnClickListener(new ProductInfoNextClick(this));

		// Draws the product from the intent now; the product-info reply arrives later through the
		// load callback.
		refreshProductViews();

		RequestParams params = new UploadParams(((Activity) context));
		params.put("pid", product.id);
		HttpUtil.getInstance().post(context, true, ApiUrls.PRODUCT_INFO, params, null, new ProductInfoLoadCallback(ProductInfoActivity.this), new ProductInfoErrorCallback(ProductInfoActivity.this), null);
	}

	/**
	 * Brand wins over nickname, and both fall back to the generic product title; the title takes
	 * the front suffix and the subtitle the behind suffix, e.g. brand X gives X plus the front
	 * string. The share link is built even when userInfo is null.
	 */
	private void updateTitles() {
		if (product == null) {
			return;
		}
		if (product.userInfo != null && !TextUtils.isEmpty(product.userInfo.brand)) {
			titleText = product.userInfo.brand + getString(R.string.product_title_front_nickname);
			subtitleText = product.userInfo.brand + getString(R.string.product_title_behind_nickname);
		} else if (product.userInfo != null && !TextUtils.isEmpty(product.userInfo.nickname)) {
			titleText = product.userInfo.nickname + getString(R.string.product_title_front_nickname);
			subtitleText = product.userInfo.nickname + getString(R.string.product_title_behind_nickname);
		} else {
			titleText = getString(R.string.product_title);
			subtitleText = getString(R.string.product_title);

		}
		// The share link is built from the product's puid.
		shareUrl = "http://m.shop.example/p/" + product.puid;
		defaultText = getString(R.string.product_title);
	}

	final void startOrder() {
		// Passes the current product under "info", the same key this activity reads.
		Intent intent = new Intent(context, OrderBuyActivity.class);
		intent.putExtra("info", product);
		startIntentWithFlags(intent, -1);
		overridePendingTransition(R.anim.slide_left_in, R.anim.stay);
	}

	/**
	 * Moves by offset only when the result is a valid index: with 3 pages at position 2, offset +1
	 * gives 3 and is ignored. Nothing happens while the pager has no child views.
	 */
	final void movePage(int offset) {
		if (pager.getChildCount() != 0) {
			int position = pager.getCurrentItem() + offset;
			if (position >= 0 && position < pageViews.size()) {
				pager.setCurrentItem(position);
			}
		}
	}

	/**
	 * 显示或隐藏标题栏与底栏
	 */
	final void toggleBars() {
		// A zero height means the bar is not laid out yet; skipping then keeps the tag in step
		// with the bars. Hiding slides the bottom bar down and the title bar up by their own
		// heights with acceleration; showing returns both to 0 with deceleration, over 200 ms each
		// way.
		if (bottomBar.getHeight() != 0) {
			boolean shown = (Boolean) bottomBar.getTag();
			if (shown) {
				AnimatorSet set = new AnimatorSet();
				set.play(ObjectAnimator.ofFloat(bottomBar, "TranslationY", new float[]{bottomBar.getHeight()}));
				set.play(ObjectAnimator.ofFloat(titleBar, "TranslationY", new float[]{-titleBar.getHeight()}));
				set.setDuration(200L);
				set.setInterpolator(new AccelerateInterpolator());
				set.start();
			} else {
				AnimatorSet set = new AnimatorSet();
				set.play(ObjectAnimator.ofFloat(bottomBar, "TranslationY", new float[]{0.0F}));
				set.play(ObjectAnimator.ofFloat(titleBar, "TranslationY", new float[]{0.0F}));
				set.setDuration(200L);
				set.setInterpolator(new DecelerateInterpolator());
				set.start();
			}
			bottomBar.setTag(!shown);
			updateArrows(pager.getCurrentItem());
		}
	}

	/**
	 * With bars shown, prev hides on the first photo and next on the last: with 3 photos, position
	 * 0 hides prev and position 2 hides next since 3 >= 3. With bars hidden, both arrows stay
	 * invisible.
	 */
	protected final void updateArrows(int position) {
		if ((Boolean) bottomBar.getTag()) {
			prevButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
			nextButton.setVisibility(position + 1 >= product.photos.size() ? View.INVISIBLE : View.VISIBLE);
		} else {
			prevButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg == null) {
			return;
		} else if (msg.what == PAGE_RESET_0) {
			// The cast assumes postProduct was given a ViewProduct; titles are rebuilt before the
			// pages so the share texts match the new product.
			product = (ViewProduct) msg.obj;
			updateTitles();
			refreshProductViews();
		}
	}

	/**
	 * Nulling the bitmap after recycle makes the next prepareShareImage load a fresh one.
	 */
	protected final void dismissShareMenu() {
		shareMenu.dismiss();
		if (shareBitmap != null) {
			shareBitmap.recycle();
			shareBitmap = null;
		}
	}

	/**
	 * The "good", "look" and "comment" extras carry likeCount, lookCount and commentCount, the same
	 * fields shown on the three counters.
	 */
	protected final void openOtherInfo(int index) {
		// index is passed through unchanged to the opened screen together with the product and its
		// three counts.
		Intent intent;
		intent = new Intent(context, ProductInfoOtherActivity.class);
		intent.putExtra("data", product);
		intent.putExtra("good", product.likeCount);
		intent.putExtra("look", product.lookCount);
		intent.putExtra("comment", product.commentCount);
		intent.putExtra("title", getString(R.string.forward_list));
		intent.putExtra("index", index);
		startIntentWithFlags(intent, -1);
		overridePendingTransition(R.anim.slide_left_in, R.anim.stay);
	}

	final void prepareShareImage() {
		// The check and the load run under one lock on the activity, so concurrent callers load
		// the bitmap only once.
		synchronized (this) {
			if (shareBitmap != null) {
				return;
			}
			shareBitmap = BitmapUtils.loadAvatarFromProduct(context, product);
		}
	}

	/**
	 * Fills the bitmap first if needed, then writes it under the same lock; each call replaces
	 * shareFile.
	 */
	final void saveShareImage() {
		if (shareBitmap == null) {
			prepareShareImage();
		}
		synchronized (this) {
			shareFile = BitmapUtils.saveShareImage(shareBitmap);
		}
	}

	/**
	 * Rebuilds every photo page on each call, so a newer product replaces all old pages. A null
	 * product leaves the views as they are.
	 */
	private void refreshProductViews() {
		if (product == null) {
			return;
		}
		// The buy layout and its divider are shown only when isSale equals 1.
		if (product.isSale == 1) {
			saleDivider.setVisibility(View.VISIBLE);
			buyLayout.setVisibility(View.VISIBLE);
		} else {
			saleDivider.setVisibility(View.GONE);
			buyLayout.setVisibility(View.GONE);
		}
		pageViews.clear();
		View inner;
		ImageView innerImage;
		CircularSeekBar innerBar;
		TextView innerText;
		// Each entry is cast to PartShowPhoto; a page is tagged with its index so the shared click
		// listener can tell pages apart.
		for (int i = 0; i < product.photos.size(); i++) {
			BasePhoto ban = ((PartShowPhoto) product.photos.get(i)).photo;

			inner = inflater.inflate(R.layout.circular_seek_image_pager, null);
			innerImage = (ImageView) inner.findViewById(R.id.innerImage);
			innerImage.setTag(true);
			innerBar = (CircularSeekBar) inner.findViewById(R.id.circular_seek_bar);
			innerText = (TextView) inner.findViewById(R.id.image_percentage);
			ImageLoaderHelper.getInstance(context).displayImageWithListeners(ban.url,
					innerImage,
					new ProductInfoImageListener(ProductInfoActivity.this, innerImage, innerBar, innerText),
					new SeekBarImageProgressListener(ProductInfoActivity.this, innerBar));
			inner.setTag(i);
			inner.setOnClickListener(pageClickListener);
			pageViews.add(inner);
		}
		pagerAdapter.notifyDataSetChanged();
		// Shows the current position plus one, or "0" with no pages: 4 photos at position 0 read
		// "1" of "4".
		pageNumberText.setText(pageViews.size() > 0 ? (pager.getCurrentItem() + 1) + "" : "0");
		pageCountText.setText(pageViews.size() + "");
		updateArrows(pager.getCurrentItem());
		if (product.photos.size() > 0) {
			nameText.setText(((PartShowPhoto) product.photos.get(0)).text);
		}
		// A zero count shows the counter's label text instead of the number.
		if (product.likeCount == 0) {
			goodCountText.setText(R.string.good);
		} else {
			goodCountText.setText("" + product.likeCount);
		}
		if (product.lookCount == 0) {
			lookCountText.setText(R.string.look);
		} else {
			lookCountText.setText("" + product.lookCount);
		}
		if (product.commentCount == 0) {
			commentCountText.setText(R.string.comment);
		} else {
			commentCountText.setText("" + product.commentCount);
		}

		// The favorite box mirrors liked, and the look box mirrors looked.
		favoriteCheckBox.setChecked(product.liked);
		lookCheckBox.setChecked(product.looked);
		// Brand wins over nickname; if both are empty the title bar label stays as it was.
		if (product.userInfo != null) {
			if (!TextUtils.isEmpty(product.userInfo.brand)) {
				titleBar.setLabel(product.userInfo.brand);
			} else if (!TextUtils.isEmpty(product.userInfo.nickname)) {
				titleBar.setLabel(product.userInfo.nickname);
			}
		}
	}

	final void changeFavorite(boolean favorite) {
		// Adds or cancels by the flag; the request carries the current user's id, the product id
		// and type 1, and the callback receives the requested state.
		String url = favorite ? ApiUrls.FAVORITE_ADD : ApiUrls.FAVORITE_CANCEL;
		RequestParams params = new UploadParams((Activity) context);
		params.put("uid", ((AppContext) getApplication()).getCurrentUser().getUserId());
		params.put("pid", product.id);
		params.put("type", 1);
		HttpUtil.getInstance().post(context, true, url, params, null, new ProductLikeCallback(ProductInfoActivity.this, favorite),
				new ProductErrorCallback(ProductInfoActivity.this), null);
	}

	protected final void changeLook(boolean pleaseCheck) {
		String url;
		if (pleaseCheck) {
			url = ApiUrls.FOLLOW_ADD;
		} else {
			url = ApiUrls.FOLLOW_CANCEL;
		}
		// Sends the product id as fuid with type 1; the callback receives the requested state.
		RequestParams params = new UploadParams((Activity) context);
		params.put("fuid", product.id);
		params.put("type", 1);
		HttpUtil.getInstance().post(context, true, url, params, null, new ProductCheckCallback(ProductInfoActivity.this, pleaseCheck),
				new ProductToastCallback(ProductInfoActivity.this), null);
	}

	@Override
	public void onBackPressed() {
		// Goes through the overridden finish, so going back also plays the slide-out animation.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles only a bitmap not yet recycled and deletes the saved share file if it still
		// exists.
		if (shareBitmap != null && !shareBitmap.isRecycled()) {
			shareBitmap.recycle();
		}
		if (shareFile != null && shareFile.exists()) {
			shareFile.delete();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// The transition is set right after finishing, keeping this screen still while the next
		// one slides right out.
		overridePendingTransition(R.anim.stay, R.anim.slide_right_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// A successful result for request 254 starts the order screen.
			if (requestCode == 254) {
				startOrder();
			}
		}
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		// Enables the swipe-back gesture for this screen.
		return true;
	}

	@Override
	public final ActivityType getMode() {
		// Reports HOME as this activity's mode.
		return ActivityType.HOME;
	}
}
