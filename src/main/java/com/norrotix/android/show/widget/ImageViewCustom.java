/*
 * Sets the view's height from its width and a stored height-to-width ratio, so an image keeps its
 * shape at any width. The ratio comes from the layout attribute or is passed to a constructor, and
 * setSourceSize can replace it later.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norrotix.android.show.R;

//按原始宽高比例显示图片
public class ImageViewCustom extends ImageView {	
	//原始图片宽高和比例
	private int sourceWidth;
	private int sourceHeight;
	/**
	 * When the ratio is 0 or less, onMeasure falls back to ordinary ImageView measuring. That is
	 * the case with the one-argument constructor or with no attribute set.
	 */
	private float aspectRatio;//(sourceHeight/sourceWidth)
	
	public ImageViewCustom(Context context) {
		super(context);
	}

	public ImageViewCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public ImageViewCustom(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}
	
	public ImageViewCustom(Context context, float aspectRatio) {
		super(context);
		this.aspectRatio = aspectRatio;
	}
	
	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.imageViewCustomAttrs);
			// Index 0 of the styleable holds the ratio. When it is missing the default 0 turns the
			// fixed-ratio sizing off.
			aspectRatio = a.getFloat(0, 0);
			a.recycle();
		}
	}

	//***设置图片原始尺寸
	public final void setSourceSize(int width, int height) {
		// A zero side is ignored, which avoids a divide by zero and keeps the earlier ratio.
		if (height == 0 || width == 0) {
			return;
		}
		sourceWidth = width;
		sourceHeight = height;
		// Dividing as a double keeps the fraction. An 800x600 source gives 0.75, where integer
		// division of 600 by 800 would give 0.
		aspectRatio = (float) (sourceHeight / (double) sourceWidth);
		requestLayout();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (aspectRatio > 0) {
			// The height spec is rebuilt as EXACTLY width times ratio, and the width spec passes
			// through. For example, width 400 with ratio 0.75 forces height 300.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * aspectRatio), MeasureSpec.EXACTLY));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
