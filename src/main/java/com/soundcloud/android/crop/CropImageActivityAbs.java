package com.soundcloud.android.crop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's own base for its crop screen, on android-crop's CropImageActivity: the subclass puts
 * its title bar above the crop view (addTitleBar(Context, LinearLayout) returns true when it did, and then
 * the library's cancel button gives way to the bar's) and styles the action texts (styleActionText(TextView)).
 */
public abstract class CropImageActivityAbs extends CropImageActivity {

	public abstract boolean addTitleBar(Context context, LinearLayout barContainer);

	public abstract void styleActionText(TextView actionText);

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		View cancel = findViewById(R.id.btn_cancel);
		View done = findViewById(R.id.btn_done);
		styleActionText((TextView) ((ViewGroup) cancel).getChildAt(0));
		styleActionText((TextView) ((ViewGroup) done).getChildAt(0));

		LinearLayout barContainer = new LinearLayout(this);
		if (addTitleBar(this, barContainer)) {
			cancel.setVisibility(View.GONE);
			ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
			View cropPage = content.getChildAt(0);
			content.removeView(cropPage);
			LinearLayout page = new LinearLayout(this);
			page.setOrientation(LinearLayout.VERTICAL);
			page.addView(barContainer, LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			page.addView(cropPage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			content.addView(page);
		}
	}
}
