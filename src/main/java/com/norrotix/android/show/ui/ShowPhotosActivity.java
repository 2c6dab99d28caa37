/*
 * Full-screen photo viewer: it builds one page per PartShowPhoto in the "data" extra and starts
 * each image load at once. Each page has a loading listener, which gets the photo view, progress
 * bar and failure label, and a progress listener, which only drives the bar. All pages are built
 * in onCreate and handed to PhotoPagerAdapter as a fixed list. A tap on any photo ends the
 * activity.
 */
package com.norrotix.android.show.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.PhotoPagerAdapter;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.widget.CircularSeekBar;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 全屏看图：data 中每张图一页，加载时显示进度，点一下关闭。
 */
public class ShowPhotosActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_photos);
		ArrayList<PartShowPhoto> photos = getIntent().getParcelableArrayListExtra("data");
		ArrayList<View> pages = new ArrayList<View>();
		// The null check sits in the loop condition, so a missing extra gives zero pages and an
		// empty pager instead of a crash.
		for (int i = 0; photos != null && i < photos.size(); i++) {
			// Inflated with no parent; the pager adapter attaches the page when it is shown.
			View page = getLayoutInflater().inflate(R.layout.item_vp_image, null);
			PhotoView photoView = (PhotoView) page.findViewById(R.id.iv_photo);
			CircularSeekBar progressBar = (CircularSeekBar) page.findViewById(R.id.crl_view);
			TextView label = (TextView) page.findViewById(R.id.tv_load_failed);
			// true until the photo is first revealed (see PhotoLoading*Runnable)
			photoView.setTag(true);
			photoView.setOnPhotoTapListener(new PhotoTapFinishListener(this));
			// Loading starts for every photo here, not when its page is first shown.
			ImageLoaderHelper.getInstance(context).displayImageWithListeners(photos.get(i).photo.url, photoView,
					new PhotoLoadingListener(this, photoView, progressBar, label),
					new PhotoProgressListener(this, progressBar));
			pages.add(page);
		}
		((ViewPager) findViewById(R.id.vp_photos)).setAdapter(new PhotoPagerAdapter(pages));
	}

	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}
}
