/*
 * Customises the crop screen supplied by the crop library. It builds its title bar from
 * BarUserBase with no bar style and the cropping title, and sends bar events to a CropBarListener.
 * It also sets the app typeface on action text and plays the app's own transition when the screen
 * closes.
 */
package com.norrotix.android.show.ui.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soundcloud.android.crop.CropImageActivityAbs;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.AppFonts;
import com.norrotix.android.show.widget.BarStyle;
import com.norrotix.android.show.widget.BarUserBase;

public class CorpPhotoActivity extends CropImageActivityAbs {

	@Override
	public final boolean addTitleBar(Context context, LinearLayout layout) {
		BarUserBase bar = new BarUserBase(context);
		bar.setStyle(BarStyle.NONE);
		bar.setTitle(getString(R.string.CropImage_action_cropping));
		bar.setBarListener(new CropBarListener(this));
		layout.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return true;
	}

	@Override
	public final void styleActionText(TextView textView) {
		textView.setTypeface(AppFonts.typeface);
	}

	@Override
	public void finish() {
		super.finish();
		// The transition must be set right after finish() so it replaces the default exit
		// animation.
		overridePendingTransition(R.anim.my_in, R.anim.my_out);
	}
	
	

}
