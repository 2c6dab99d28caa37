/*
 * Shows the chosen image file on the tagging screen, sized from the file's own bounds, with a next
 * button in the title bar. It needs an "index" and a "file" extra and closes at once if either is
 * missing.
 */
package com.norrotix.android.show.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.norrotix.android.show.R;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.widget.ImageViewTag;
import com.norrotix.android.show.widget.ItemType;

public class AddHomePagerTagActivity extends TitleBaseActivity {

	ImageViewTag imageView;
	int index;
	String filePath;

	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.act_add_home_page_tag);
		index = getIntent().getIntExtra("index", -1);
		filePath = getIntent().getStringExtra("file");
		// An index of -1 means the extra was absent, so the screen closes without setting up any
		// views.
		if (index == -1 || TextUtils.isEmpty(filePath)) {
			finish();
		} else {
			setTitleResource(R.string.str_image_tag);
			setButtonStyle(ItemType.TEXT_VIEW_BLACK);
			setLeftClickListener(new BackClickListener(this));
			setRightText(getString(R.string.str_next));
			imageView = (ImageViewTag) findViewById(R.id.iv_pager);

			String imagePath = filePath;
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Only the image bounds are decoded, so no pixels are allocated; outWidth and
			// outHeight are -1 if the file cannot be decoded.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			imageView.setImageSize(options.outWidth, options.outHeight);

			setRightClickListener(new TagNextClickListener(this));

			// The loader is given a file URI built from the local path.
			ImageLoaderHelper.getInstance(context).displayImage("file://" + filePath, imageView.getImageView());
		}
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

}
