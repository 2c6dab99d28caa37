/*
 * Brand tab of the user page: it loads the user for the "id" extra and rebuilds the photo pager
 * from that user's homepage photos. onCreate sets up the pager, the arrows and the retry view,
 * then requests the user. The load listener stores the reply with setUserInfo, and refreshUserInfo
 * then creates a page, tag view and image load for each photo. The pager listener, the arrow
 * buttons (through movePage) and the retry views (through retryLoad) call back into these static
 * helpers, while updateArrows keeps the arrows in step with the page.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.PhotoPagerAdapter;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.CircularSeekBar;
import com.norrotix.android.show.widget.ImageViewTag;

import java.util.ArrayList;

/**
 * Brand tab inside UserInfoActivity: the user's homepage photos (extra "id") with their tags, one
 * page each, with previous / next buttons and a page counter.
 */
public class UserInfoBrandActivity extends BaseActivity {

	/**
	 * Null until the first successful load, and replaced on every reload.
	 */
	UserInfo userInfo;
	/**
	 * -1 when the "id" extra is missing, and that value is sent to the server as is.
	 */
	private int userId;
	private LayoutInflater inflater;
	private ViewPager pager;
	private PhotoPagerAdapter pagerAdapter;
	// One page view per photo, tagged with its PartShowPhoto, and the photo's tag view.
	ArrayList pageViews = new ArrayList();
	/**
	 * Index i here belongs to the same photo as index i in pageViews and in userInfo.photos;
	 * refreshUserInfo fills all of them in one loop.
	 */
	ArrayList tagViews = new ArrayList();
	/**
	 * Shows the 1-based page number; it reads "0" when there are no pages.
	 */
	TextView indexView;
	TextView totalView;
	TextView titleView;
	private View prevButton;
	private View nextButton;
	private View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_constructor_info_brand);
		userId = getIntent().getIntExtra("id", -1);
		inflater = LayoutInflater.from(context);

		pager = (ViewPager) findViewById(R.id.vp_cos);
		pagerAdapter = new PhotoPagerAdapter(pageViews);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new BrandPageChangeListener(this));
		indexView = (TextView) findViewById(R.id.tv_index);
		totalView = (TextView) findViewById(R.id.tv_index_total);
		titleView = (TextView) findViewById(R.id.tv_brand_title);
		prevButton = findViewById(R.id.rl_left);
		nextButton = findViewById(R.id.rl_right);
		emptyView = findViewById(R.id.tv_refresh);
		prevButton.setOnClickListener(new BrandPrevClickListener(this));
		nextButton.setOnClickListener(new BrandNextClickListener(this));
		emptyView.setOnClickListener(new BrandRetryClickListener(this));
		// No pages exist yet, so both arrows start invisible: position 0 with size 0 fails both
		// tests.
		updateArrows(0);

		// Requested only after every view is found, because the callbacks write to those views.
		loadUserInfo();
	}

	private void loadUserInfo() {
		RequestParams params = new UploadParams((Activity) context);
		params.put("uid", userId);
		HttpUtil.getInstance().post(context, false, ApiUrls.USER_INFO, params, null,
				new UserInfoBrandLoadListener(this), new BrandErrorCallback(this), null);
	}

	/**
	 * Static entry point for BrandRetryClickListener, used by both the empty view and each page's
	 * failure label.
	 */
	static void retryLoad(UserInfoBrandActivity activity) {
		activity.loadUserInfo();
	}

	/**
	 * Must run before refreshUserInfo, which reads photos from this field.
	 */
	static void setUserInfo(UserInfoBrandActivity activity, UserInfo info) {
		activity.userInfo = info;
	}

	/**
	 * Rebuilds one page per homepage photo. The first page gets its tags once it has been laid
	 * out; the others get theirs when selected.
	 */
	static void refreshUserInfo(UserInfoBrandActivity activity) {
		// Both lists are cleared first so a reload replaces the pages rather than adding to them.
		activity.pageViews.clear();
		activity.tagViews.clear();
		for (int i = 0; i < activity.userInfo.photos.size(); i++) {
			PartShowPhoto photo = (PartShowPhoto) activity.userInfo.photos.get(i);
			View page = activity.inflater.inflate(R.layout.item_vp_constructor, null);
			ImageViewTag tagView = (ImageViewTag) page.findViewById(R.id.iv_tag);
			CircularSeekBar progressBar = (CircularSeekBar) page.findViewById(R.id.crl_view);
			TextView failedView = (TextView) page.findViewById(R.id.tv_noload);
			failedView.setOnClickListener(new BrandRetryClickListener(activity));
			// The tag view gets the photo's real size before any pixels arrive, so tag positions
			// can be placed on it.
			tagView.setImageSize(photo.photo.width, photo.photo.height);
			// False marks tags not yet bound; the page listener binds them when the page is
			// selected.
			tagView.setTag(Boolean.valueOf(false));
			ImageView imageView = tagView.getImageView();
			imageView.setTag(Boolean.valueOf(true));
			ImageLoaderHelper.getInstance(activity.context).displayImageWithListeners(photo.photo.url, imageView,
					new BrandImageLoadListener(activity, imageView, progressBar, failedView),
					new BrandImageProgressListener(activity, progressBar));
			page.setTag(photo);
			activity.pageViews.add(page);
			activity.tagViews.add(tagView);
		}
		// Called only after both lists are complete, so the adapter never sees a partial list.
		activity.pagerAdapter.notifyDataSetChanged();
		if (activity.pageViews.size() > 0) {
			PartShowPhoto first = (PartShowPhoto) activity.userInfo.photos.get(0);
			ImageViewTag tagView = (ImageViewTag) activity.tagViews.get(0);
			activity.titleView.setText(first.text);
			// Marked first, so the page listener below leaves these tags to the runnable.
			tagView.setTag(Boolean.valueOf(true));
			// Posted so the runnable runs after the first page has been laid out.
			activity.handler.post(new BrandImageBindRunnable(activity, tagView, first));
		} else {
			activity.titleView.setText("");
		}
		// Returns to page 0 after every reload, matching the "1" written next.
		activity.pager.setCurrentItem(0);
		activity.indexView.setText(activity.pageViews.size() > 0 ? "1" : "0");
		activity.totalView.setText("" + activity.pageViews.size());
		activity.emptyView.setVisibility(activity.pageViews.size() > 0 ? View.GONE : View.VISIBLE);
		activity.updateArrows(0);
	}

	/**
	 * The offset is relative to the current page; a target outside the pages is ignored.
	 */
	static void movePage(UserInfoBrandActivity activity, int offset) {
		// For example, on page 2 of 3 with offset +1 the target is 3, which fails the size check,
		// so nothing moves.
		int position = activity.pager.getCurrentItem() + offset;
		if (position >= 0 && position < activity.pageViews.size()) {
			activity.pager.setCurrentItem(position);
		}
	}

	/**
	 * INVISIBLE keeps the arrows' space, so the layout does not shift. With position 0 and 3
	 * pages, prev is hidden and next shows, since 1 < 3.
	 */
	final void updateArrows(int position) {
		prevButton.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
		nextButton.setVisibility(position + 1 < pageViews.size() ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		((UserInfoActivity) getParent()).setEditable(pager.getCurrentItem() == 0);
	}

	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}
}
