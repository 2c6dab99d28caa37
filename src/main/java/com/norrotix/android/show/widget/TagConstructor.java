/*
 * Horizontal bar of five equal-width text tabs, one of them highlighted at a time. Each tab's view
 * id equals its label's string resource id. onClick uses that id to reset every tab to the normal
 * style, enlarge and recolour the chosen one, then forward the click to the listener set by
 * setOnTagClickListener. setState switches between a five-tab and a three-tab layout and reselects
 * the second tab.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrotix.android.show.R;

public class TagConstructor extends LinearLayout implements OnClickListener {
	private float selectedTextSize = 16;
	private float normalTextSize = 14;
	private int selectedColor = Color
			.parseColor("#03c4c9");
	private int normalColor = Color.parseColor("#BCBCBC");
	private TextView initView;
	private TextView tabB;
	private TextView tabC;
	private TextView tabD;
	private TextView tabE;
	private OnClickListener tagClickListener;
	/**
	 * Id of the last clicked tab; it is -1 only until the constructor makes its initial selection.
	 */
	private int selectedId = -1;

	public TagConstructor(Context context) {
		super(context);
		initView(context);
	}

	public TagConstructor(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TagConstructor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		setBackgroundColor(Color.parseColor("#F9F9F9"));
		setOrientation(HORIZONTAL);
		initView = new TypeTextViewLTXH(context);
		tabB = new TypeTextViewLTXH(context);
		tabC = new TypeTextViewLTXH(context);
		tabD = new TypeTextViewLTXH(context);
		tabE = new TypeTextViewLTXH(context);

		// the string resource also serves as the view id
		styleTextView(initView, R.string.tag_constructor_brand);
		styleTextView(tabB, R.string.tag_constructor_works);
		styleTextView(tabC, R.string.tag_constructor_data);
		styleTextView(tabD, R.string.tag_constructor_intro);
		styleTextView(tabE, R.string.tag_constructor_interact);

		// Width 1 with weight 1 splits the width equally among the visible tabs: 1080 px gives 216
		// each, or 360 each when setState hides two.
		LayoutParams params = new LayoutParams(1, LayoutParams.MATCH_PARENT);
		params.weight = 1;
		addView(initView, params);
		addView(tabB, params);
		addView(tabC, params);
		addView(tabD, params);
		addView(tabE, params);

		initView.setOnClickListener(this);
		tabB.setOnClickListener(this);
		tabC.setOnClickListener(this);
		tabD.setOnClickListener(this);
		tabE.setOnClickListener(this);

		// Selects the first tab during construction; no listener can be set yet, so nothing is
		// notified.
		onClick(initView);
	}

	private void styleTextView(TextView textView, int id) {
		textView.setText(id);
		textView.setTextColor(normalColor);
		textView.setTextSize(normalTextSize);
		textView.setGravity(Gravity.CENTER);
		// onClick's switch matches on this id, so a tab added here needs a matching case there.
		textView.setId(id);
	}

	public final void setOnTagClickListener(OnClickListener listener) {
		this.tagClickListener = listener;
	}

	public void onClick(View v) {
		int id = selectedId = v.getId();

		// Every tab is reset first so at most one keeps the selected style; an id with no case
		// leaves all normal, yet the listener is still called.
		initView.setTextSize(normalTextSize);
		initView.setTextColor(normalColor);
		tabB.setTextSize(normalTextSize);
		tabB.setTextColor(normalColor);
		tabC.setTextSize(normalTextSize);
		tabC.setTextColor(normalColor);
		tabD.setTextSize(normalTextSize);
		tabD.setTextColor(normalColor);
		tabE.setTextSize(normalTextSize);
		tabE.setTextColor(normalColor);

		switch (id) {
		case R.string.tag_constructor_brand:
			initView.setTextSize(selectedTextSize);
			initView.setTextColor(selectedColor);
			break;
		case R.string.tag_constructor_works:
			tabB.setTextSize(selectedTextSize);
			tabB.setTextColor(selectedColor);
			break;
		case R.string.tag_constructor_data:
			tabC.setTextSize(selectedTextSize);
			tabC.setTextColor(selectedColor);
			break;
		case R.string.tag_constructor_intro:
			tabD.setTextSize(selectedTextSize);
			tabD.setTextColor(selectedColor);
			break;
		case R.string.tag_constructor_interact:
			tabE.setTextSize(selectedTextSize);
			tabE.setTextColor(selectedColor);
			break;
		}
		// Called after restyling, so the listener sees the new selection; setState reaches it too,
		// through onClick(tabB).
		if (tagClickListener != null)
			tagClickListener.onClick(v);
	}

	/**
	 * NORMAL hides the first and fourth tabs and relabels tabB, and CONSTRATOR shows them again
	 * and restores the label; both select tabB and notify the listener.
	 */
	public final void setState(ViewMode mode) {
		switch (mode) {
		case NORMAL:
			initView.setVisibility(GONE);
			tabD.setVisibility(GONE);
			// Only the label changes. The view id stays R.string.tag_constructor_works, so onClick still matches tabB.
			tabB.setText(R.string.tag_constructor_products);
			onClick(tabB);
			return;
		case CONSTRATOR:
			initView.setVisibility(VISIBLE);
			tabD.setVisibility(VISIBLE);
			tabB.setText(R.string.tag_constructor_works);
			onClick(tabB);
			return;
		default:
			break;
		}
		// A mode without a case selects tabB, unless initView is selected.
		if (selectedId != R.string.tag_constructor_brand) {
			onClick(tabB);
		}
	}

}
