/*
 * Lets the user pick one of three photo slots shown as pager pages, choose an image through a
 * two-button dialog, and passes the file with the slot index on to the tag screen. onCreate builds
 * the three pages from one layout, tags each with its position, and sizes each page's image view
 * from the current user's photos whose id matches that position. A page click records
 * selectedIndex before the dialog opens, and onFileSelected later sends that index with the chosen
 * file.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.PhotoPagerAdapter;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.widget.ImageViewTag;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.ListDialog;

import java.io.File;
import java.util.ArrayList;

public class AddHomePagerSelectActivity extends TitleBaseActivity implements View.OnClickListener {

	private ViewPager pager;
	private LayoutInflater inflater;
	private PhotoPagerAdapter pagerAdapter;
	private ArrayList pages = new ArrayList();
	private int selectedIndex;
	ArrayList titleViews = new ArrayList();
	ArrayList tagViews = new ArrayList();

	/**
	 * Indexed by page position; only the first entry is used here, as the starting title.
	 */
	int[] titleResIds = {R.string.txt_wash,
			R.string.txt_cut, R.string.txt_style};

	/**
	 * Label text for each page, indexed like pages, so its length must match the page count.
	 */
	int[] textResIds = {R.string.txt_wash_text,
			R.string.txt_cut_text, R.string.txt_style_text};

	ListDialog actionDialog2;

	UserMyself user;

	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_home_page_select);
		user = ((AppContext) getApplication()).getCurrentUser();
		setTitleText(getString(titleResIds[0]));
		setButtonStyle(ItemType.NONE);
		setLeftClickListener(new AddHomePagerSelectFinishListener(this));

		pager = (ViewPager) findViewById(R.id.vp_add_home_pager);
		inflater = LayoutInflater.from(context);
		pages = new ArrayList();
		// Three pages, one per entry in the two resource arrays; a larger count would run past
		// them.
		for (int i = 0; i < 3; i++) {
			View pager = inflater.inflate(R.layout.item_user_image, null);
			titleViews.add((TextView) pager.findViewById(R.id.tv_image_label));
			((TextView) titleViews.get(i)).setText(textResIds[i]);
			pager.setOnClickListener(this);
			// The position tag is read back as an Integer by onClick to know which slot was
			// tapped.
			pager.setTag(i);
			pages.add(pager);
		}
		pagerAdapter = new PhotoPagerAdapter(pages);
		pager.setAdapter(pagerAdapter);

		for (int i = 0; i < pages.size(); i++) {
			final ImageViewTag tagView = (ImageViewTag) ((View) pages
					.get(i)).findViewById(R.id.iv_image_show);
			for (PartShowPhoto photo : (ArrayList<PartShowPhoto>) user.getInfo().photos) {
				// A photo whose id equals the page position sizes that page, for example photo id
				// 1 sizes the middle page; if several match, the last one wins, and with none the
				// view keeps its default size.
				if (photo.id == i) {
					tagView.setImageSize(photo.photo.width, photo.photo.height);
				}
			}
			tagView.setTag(false);
			tagViews.add(tagView);
		}

		setShowChooser(true);
		pager.setOnPageChangeListener(new PagerPageListener(this));
		setResultCallback(new PhotoLoadOnFocus(this));
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.PUBLISH_SHOW;
	}

	@Override
	public void onClick(View v) {
		selectedIndex = (Integer) v.getTag();
		// The dialog is built once and reused; selectedIndex is updated before each show, so the
		// picked file goes to the page last tapped.
		if (actionDialog2 == null) {
			actionDialog2 = new ListDialog(context);
			actionDialog2.addButton(getString(R.string.str_image_pick),
					new PickImageClickListener(this));
			actionDialog2.addButton(getString(R.string.str_image_select),
					new SelectPhotosClickListener(this));

		}
		actionDialog2.show();
	}


	@Override
	protected final boolean isCameraEnabled() {
		return true;
	}

	@Override
	protected final void onFileSelected(File file) {
		// A null file and a path that is not an existing regular file both give the same not-found
		// toast.
		if (file == null) {
			ToastUtils.showToast(context, R.string.str_image_not_found);
		} else if (file.isFile() && file.exists()) {
			Intent intent = new Intent(context, AddHomePagerTagActivity.class);
			intent.putExtra("file", file.getAbsolutePath());
			intent.putExtra("index", selectedIndex);
			startIntentWithFlags(intent, -1);
			overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_in);
		} else {
			ToastUtils.showToast(context, R.string.str_image_not_found);
		}
	}
}
