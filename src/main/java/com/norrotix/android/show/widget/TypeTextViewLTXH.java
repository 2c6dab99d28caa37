/*
 * TextView that sets Fonts.boldFont in each constructor after superclass setup; TagConstructor and
 * TagHome build their tab labels from it.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norrotix.android.show.app.Fonts;

public class TypeTextViewLTXH extends TextView {

	public TypeTextViewLTXH(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(Fonts.boldFont);
	}

	public TypeTextViewLTXH(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Fonts.boldFont);
	}

	public TypeTextViewLTXH(Context context) {
		super(context);
		setTypeface(Fonts.boldFont);
	}
	
}
