/*
 * Bold-font CheckBox whose registered checked-change listener is a CheckBoxColorListener, attached
 * through super in initView. The overridden public setter only stores the caller's listener in
 * checkedListener, so the internal listener stays registered. The fields are package-private, so
 * same-package code such as that listener can read them.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.norrotix.android.show.app.Fonts;

public class TypeCheckBoxLTXHEvent extends CheckBox {
	int onColor = Color.parseColor("#03c4c9");
	int offColor = Color.parseColor("#FFFFFF");
	OnCheckedChangeListener checkedListener;

	public TypeCheckBoxLTXHEvent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public TypeCheckBoxLTXHEvent(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TypeCheckBoxLTXHEvent(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		setTypeface(Fonts.boldFont);
		super.setOnCheckedChangeListener(new CheckBoxColorListener(this));
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.checkedListener = listener;
	}

}
