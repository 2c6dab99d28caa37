/*
 * TextView that sets Fonts.mainFont in each constructor, after the superclass has applied any XML
 * attributes, so inflated and code-built instances share the main typeface.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norrotix.android.show.app.Fonts;

public class TypeTextViewLTH extends TextView {

	public TypeTextViewLTH(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(Fonts.mainFont);
	}

	public TypeTextViewLTH(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Fonts.mainFont);
	}

	public TypeTextViewLTH(Context context) {
		super(context);
		setTypeface(Fonts.mainFont);
	}
	
}
