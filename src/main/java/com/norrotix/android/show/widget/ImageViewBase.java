/*
 * Draws the image into an offscreen layer, then paints the subclass's mask over it with DST_IN.
 * Only pixels under the mask's opaque areas survive when the layer is merged back.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按子类给出的遮罩（createMask）裁剪图片的 ImageView。
 */
public abstract class ImageViewBase extends ImageView {

	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ImageViewBase(Context context) {
		super(context);
		init();
	}

	public ImageViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ImageViewBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// DST_IN keeps the already drawn image and scales it by the mask's alpha, discarding the
		// mask's colour.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	/**
	 * 与视图同大小的遮罩，不透明的部分保留。
	 */
	public abstract Bitmap createMask();

	@Override
	protected void onDraw(Canvas canvas) {
		// A zero-sized view would give an empty layer, so nothing is drawn.
		if (getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		super.onDraw(canvas);
		canvas.drawBitmap(createMask(), 0, 0, maskPaint);
		canvas.restoreToCount(layer);
	}
}
