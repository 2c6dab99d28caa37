package com.norrotix.android.show.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仿QQ群图片的环形加载条
 */
public class CircularSeekBar extends View {
	private Context context;
	
	// 环形加载条的进度
	private int progress;
	
	// 环形加载条的最大值
	private int max;
	
	// the x and y coordinate of the center of the circle
	private float centerX;
	private float centerY;
	
	private float radius;
	
	// the rect that we draw the arc against
	private RectF arcBounds;
	
	private int viewWidth;
	private int viewHeight;
	
	// the x and y coordinate of the left-most edge of the visualization rect
	private float arcLeft;
	// the x and y coordinate of the right-most edge of the visualization rect
	private float arcRight;
	// the x and y cooridante of the top-most edge of the visualization rect
	private float arcTop;
	// the x and y coordinate of the bottom-most edge of the visualization rect
	private float arcBottom;
	
	// the angle at which we are to draw the arc
	private int sweepAngle;
	
	// the start angle of the arc
	private int startAngle;
	
	private int strokeWidth;
	
	private Paint progressPaint;
	private Paint backgroundPaint;

	public CircularSeekBar(Context context) {
		super(context);
		sweepAngle = 0;
		// Canvas angles start at 3 o'clock and run clockwise, so 270 starts the arc at 12 o'clock.
		startAngle = 270;
		strokeWidth = 10;
		max = 100;
		arcBounds = new RectF();
		progressPaint = new Paint();
		backgroundPaint = new Paint();
		
		progressPaint.setColor(Color.parseColor("#ff33b5e5"));
		backgroundPaint.setColor(Color.GRAY);
		progressPaint.setAntiAlias(true);
		backgroundPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
		backgroundPaint.setStrokeWidth(strokeWidth);
		this.context = context;
	}

	public CircularSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		sweepAngle = 0;
		startAngle = 270;
		strokeWidth = 10;
		max = 100;
		arcBounds = new RectF();
		progressPaint = new Paint();
		backgroundPaint = new Paint();
		
		progressPaint.setColor(Color.parseColor("#ff33b5e5"));
		backgroundPaint.setColor(Color.GRAY);
		progressPaint.setAntiAlias(true);
		backgroundPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
		backgroundPaint.setStrokeWidth(strokeWidth);
		this.context = context;
	}
	
	public CircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		sweepAngle = 0;
		startAngle = 270;
		strokeWidth = 10;
		max = 100;
		arcBounds = new RectF();
		progressPaint = new Paint();
		backgroundPaint = new Paint();
		
		progressPaint.setColor(Color.parseColor("#ff33b5e5"));
		backgroundPaint.setColor(Color.GRAY);
		progressPaint.setAntiAlias(true);
		backgroundPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
		backgroundPaint.setStrokeWidth(strokeWidth);
		this.context = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();
		
		int view_size;
		
		if(viewWidth > viewHeight) {
			view_size = viewHeight;
		} else {
			view_size = viewWidth;
		}
		
		centerX = viewWidth / 2;
		centerY = viewHeight / 2;
		
		// The stroke is centred on the circle's path, so taking strokeWidth off the radius keeps
		// the ring inside the shorter side. For a 200x120 view: size 120, radius 60-10=50, centre
		// (100,60), bounds (50,10,150,110).
		radius = (view_size / 2) - strokeWidth;
		
		arcLeft = centerX - radius;
		arcRight = centerX + radius;
		arcTop = centerY - radius;
		arcBottom = centerY + radius;
		arcBounds.set(arcLeft, arcTop, arcRight, arcBottom);
		
		// Changing geometry here only affects drawing, so the view is redrawn with the new bounds.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The full grey circle is drawn first so the progress arc paints over it.
		canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
		canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint);
		super.onDraw(canvas);
	}
	
	/**
	 * 
	 * @param progress 当前进度值
	 * @param max 最大值
	 */
	public final void setProgress(int progress, int max) {
		// "changed" is true when max differs from the previous max. A new max alone also
		// recomputes the sweep.
		boolean changed = this.max != max;
		this.max = max;

		// If don't change the progress, do not change the drawing status.
		if (changed || progress != this.progress) {
			this.progress = progress;
			// The progress fraction of a full turn, e.g. 25 of 100 gives 90 degrees. With max
			// 0 the double division gives Infinity or NaN, which the cast turns into
			// Integer.MAX_VALUE or 0.
			sweepAngle = (int) (((double) this.progress / (double) this.max) * 360);
			invalidate();
		}
	}
	
	@Override
	public void setBackgroundColor(int color) {
		// Only recolours the ring track, not the View background. It shows on the next draw.
		backgroundPaint.setColor(color);
	}
}
