/*
 * A RelativeLayout whose height follows its measured width times an aspect ratio (height over
 * width). The ratio starts at 0.6 and may come from the constructor, from an XML attribute, or
 * from setAspectSize, which recomputes it and asks for a new layout. A ratio of zero or less falls
 * back to normal measuring.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.norrotix.android.show.R;

public class RelativeLayoutCustom extends RelativeLayout {
	/**
	 * Height divided by width; 0.6 turns a 500px width into a 300px height.
	 */
	private float aspectRatio = 0.6f;
	private int aspectHeight;
	private int aspectWidth;

	public RelativeLayoutCustom(Context context) {
		super(context);
	}

	public RelativeLayoutCustom(Context context, float aspectRatio) {
		super(context);
		this.aspectRatio = aspectRatio;
	}

	public RelativeLayoutCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public RelativeLayoutCustom(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {

		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs,
					R.styleable.relativeLayoutCustomAttrs);

			// Reads the styleable's first entry; if the attribute is absent it yields 0, which
			// replaces the 0.6 default and turns aspect sizing off.
			aspectRatio = array.getFloat(0, 0.0f);

			array.recycle();
		}
	}

	public final void setAspectSize(int width, int height) {
		// A zero side is ignored, which avoids dividing by zero and keeps the earlier ratio.
		if (height == 0 || width == 0) {
			return;
		}

		aspectWidth = width;
		aspectHeight = height;

		// A 1920 by 1080 size gives 1080 / 1920 = 0.5625.
		aspectRatio = (float) ((double) aspectHeight / aspectWidth);

		// The ratio only takes effect in onMeasure, so a new measure pass is needed.
		requestLayout();
	}

	@SuppressWarnings("SuspiciousNameCombination")
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height follows the width by the aspect ratio.
		if (aspectRatio > 0.0) {
			// The parent's height spec is replaced by an EXACTLY spec; the cast truncates, so
			// 0.5625 times 1001 = 563.06 gives 563px.
			super.onMeasure(
					widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(
							(int) (aspectRatio * MeasureSpec
									.getSize(widthMeasureSpec)),
							MeasureSpec.EXACTLY));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
