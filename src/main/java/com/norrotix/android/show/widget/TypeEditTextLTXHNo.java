/*
 * EditText that sets Fonts.boldFont in every constructor after superclass setup, without the clear
 * icon, watcher or focus listener that TypeEditTextLTXH adds.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.norrotix.android.show.app.Fonts;

public class TypeEditTextLTXHNo extends EditText {

	public TypeEditTextLTXHNo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(Fonts.boldFont);
	}

	public TypeEditTextLTXHNo(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Fonts.boldFont);
	}

	public TypeEditTextLTXHNo(Context context) {
		super(context);
		setTypeface(Fonts.boldFont);
	}
	
}
