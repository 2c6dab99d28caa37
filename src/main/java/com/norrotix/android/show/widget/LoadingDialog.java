/*
 * Centred progress dialog whose image background runs a frame animation, with a settable message
 * line. The animation is started in the constructor and again on every window focus change.
 */
package com.norrotix.android.show.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotix.android.show.R;

public final class LoadingDialog extends Dialog{
	public LoadingDialog(Context context) {
		super(context,R.style.ProgressDialog);
		setContentView(R.layout.dialog_progress);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		ImageView loadingImg = (ImageView) findViewById(R.id.loadingImageView);
		// The background must be an AnimationDrawable or this cast throws.
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
		animationDrawable.start();
	}
    
    
	public final void setMessage(String message) {
		((TextView) findViewById(R.id.id_tv_loadingmsg)).setText(message);
	}

	/**
	 * Runs on gaining and losing focus alike, since hasFocus is ignored, so the animation is
	 * started again once the window is shown.
	 */
	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		ImageView loadingImg = (ImageView) findViewById(R.id.loadingImageView);
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
		animationDrawable.start();
	}
}
