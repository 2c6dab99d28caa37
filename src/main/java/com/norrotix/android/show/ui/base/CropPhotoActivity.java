/*
 * In-app crop screen built on the SoundCloud crop library's base activity. It receives aspect,
 * size and output extras from BaseActivity.startAppCrop and customises only the title bar, the
 * action text font and the closing animation.
 */
package com.norrotix.android.show.ui.base;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soundcloud.android.crop.CropImageActivityAbs;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.Fonts;
import com.norrotix.android.show.widget.BarUserBase;
import com.norrotix.android.show.widget.ItemType;

public class CropPhotoActivity extends CropImageActivityAbs {

	public CropPhotoActivity() {
	}

	@Override
	public final boolean addTitleBar(Context context, LinearLayout linearlayout) {
		BarUserBase barbase = new BarUserBase(context);
		barbase.setContentType(ItemType.NONE);
		barbase.setName(getString(R.string.create_crop_photo));
		barbase.setClickListener(new CropCancelClickListener(this));
		// -1 is MATCH_PARENT for both width and height, so the bar fills the given container.
		linearlayout.addView(barbase, -1, -1);
		return true;
	}

	@Override
	public final void styleActionText(TextView textview) {
		textview.setTypeface(Fonts.boldFont);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_right_out);
	}

}
