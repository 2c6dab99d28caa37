/*
 * Bold-font EditText with a 20 dp clear icon: a release inside the icon's area empties the text
 * and shows the keyboard. initView builds the icon and registers an EditTextWatcher and a
 * FocusDrawableListener, each given this view. setTextWatcher and setDrawable only store values in
 * package-private fields that same-package code can reach.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.norrotix.android.show.R;
import com.norrotix.android.show.app.Fonts;
import com.norrotix.android.show.util.DensityUtil;
import com.norrotix.android.show.util.KeyboardUtils;
import com.norrotix.android.show.util.ResourceUtil;

public class TypeEditTextLTXH extends EditText {
	Drawable clearIcon;
	Drawable drawable;
	private Rect bounds;
	private Context context;
	TextWatcher textWatcher;
	private int iconSize;
	
	public final void setDrawable(Drawable drawable){
		this.drawable = drawable;
	}
	
	public final Drawable getDrawable(){
		return drawable;
	}
	
	public final Drawable getClearIcon(){
		return clearIcon;
	}

	public TypeEditTextLTXH(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TypeEditTextLTXH(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TypeEditTextLTXH(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		setTypeface(Fonts.boldFont);
		this.context = context;
		iconSize = DensityUtil.dpToPx(context, 20);
		clearIcon = ResourceUtil.getDrawableWithBounds(this.context,
				R.drawable.serach_delete, iconSize, iconSize);
		addTextChangedListener(new EditTextWatcher(this));
		setOnFocusChangeListener(new FocusDrawableListener(this));
	}

	public final void setTextWatcher(TextWatcher watcher) {
		this.textWatcher = watcher;
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP
				&& clearIcon != null) {
			// Bounds come from the 20 dp square set in initView and are read again on every
			// release.
			bounds = clearIcon.getBounds();
			int x = (int) event.getX();
			int y = (int) event.getY();
			// a tap on the clear icon at the right edge empties the field
			if (x >= getWidth() - getPaddingRight() - bounds.width() - 10
					&& x <= getWidth() - getPaddingRight() + 10
					&& y >= getPaddingTop() - 10
					&& y <= getHeight() - getPaddingBottom() + 10) {
				// The hit box is the icon width to the left of the right padding, widened by 10 px
				// on each side: width 600, right padding 20 and a 60 px icon accept x from 510 to
				// 590. Vertically it spans the padded height plus 10 px.
				setText("");
				KeyboardUtils.showKeyboard(this);
				// Turned into a cancel before the base class sees it, so this release ends the
				// gesture instead of acting as a normal tap.
				event.setAction(MotionEvent.ACTION_CANCEL);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void finalize() throws Throwable {
		clearIcon = null;
		bounds = null;
		super.finalize();
	}

}
