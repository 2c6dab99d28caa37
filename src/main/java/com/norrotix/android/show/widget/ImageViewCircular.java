/*
 * Supplies a mask bitmap for ImageViewBase. createMask fills an oval spanning the view's current
 * width and height with opaque black on a transparent ARGB bitmap. The mask is a circle only when
 * the view is square.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形Bitmap处理
 */
public class ImageViewCircular extends ImageViewBase {

	/* 构造函数 */
	public ImageViewCircular(Context context) {
		super(context);
	}
	public ImageViewCircular(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ImageViewCircular(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final Bitmap createMask() {
		// 重绘出一个新的圆型 Bitmap
		Bitmap output = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);// 获得画布
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿画笔
		paint.setColor(0xff000000);
		float tW = getWidth();
		float tH = getHeight();
		// The oval is inscribed in the full bounds, so a 100x60 view gets a 100x60 ellipse rather
		// than a circle.
		canvas.drawOval(new RectF(0, 0, tW, tH), paint);
		return output;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
