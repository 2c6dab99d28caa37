package com.norrotix.android.show.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.norrotix.android.show.app.Fonts;

/**
 * Bold-font RadioButton whose registered checked-change listener is a RadioColorListener, attached
 * through super in initView. The overridden public setter only stores the caller's listener in
 * checkedListener, so the internal listener stays registered. The package-private fields can be
 * read by same-package code, such as that listener. setChecked only delegates to the superclass.
 */
public class TypeRadioButtonLTXHEvent extends RadioButton {
	int onColor = Color.parseColor("#03c4c9");
	int offColor = Color.parseColor("#FFFFFF");
	OnCheckedChangeListener checkedListener;

	public TypeRadioButtonLTXHEvent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public TypeRadioButtonLTXHEvent(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TypeRadioButtonLTXHEvent(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		setTypeface(Fonts.boldFont);
		super.setOnCheckedChangeListener(new RadioColorListener(this));
	}

	@Override
	public void setChecked(boolean check) {
		super.setChecked(check);
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.checkedListener = listener;
	}

}
