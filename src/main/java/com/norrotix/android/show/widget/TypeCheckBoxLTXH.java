/*
 * CheckBox that sets Fonts.boldFont in each constructor, after the superclass has applied any XML
 * attributes, so inflated and code-built instances share the bold typeface.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.norrotix.android.show.app.Fonts;

public class TypeCheckBoxLTXH extends CheckBox {

	public TypeCheckBoxLTXH(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(Fonts.boldFont);
	}

	public TypeCheckBoxLTXH(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Fonts.boldFont);
	}

	public TypeCheckBoxLTXH(Context context) {
		super(context);
		setTypeface(Fonts.boldFont);
	}
	
}
