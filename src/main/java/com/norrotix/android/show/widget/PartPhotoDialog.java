/*
 * Base for the photo tag dialogs: a centred window 320 dp wide and as tall as its content. It
 * remembers the tag and tag view it was opened for. Subclasses supply the layout, and callers open
 * it with showForTag rather than show, so that these fields are set before any listener reads
 * them.
 */
package com.norrotix.android.show.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.PartPhotoTag;
import com.norrotix.android.show.util.DensityUtil;

public class PartPhotoDialog extends Dialog
{
	final ImageViewTag owner;
	
	protected PartPhotoTag partTag;
	protected View targetView;
	
	public PartPhotoDialog(ImageViewTag owner, Context context) {
		super(context, R.style.ShowDialog);
		this.owner = owner;
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = DensityUtil.dpToPx(context, 320.0F);
		params.height = -2;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}
	
	public void showForTag(PartPhotoTag tag, View targetView) {
		partTag = tag;
		this.targetView = targetView;
		super.show();
	}
}
