/*
 * Wraps a screen under a shared title bar: onCreate installs the bar layout, and the title and
 * right-button setters forward to the bar view. Content goes into one of two slots, a full-size
 * frame filled by inflateContent or a scroll container filled by the overridden setContentView
 * calls. All setters and content calls use views found in onCreate, so they must run after it.
 */
package com.norrotix.android.show.ui.base.title;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norrotix.android.show.R;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.widget.BarUserBase;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.OverScrollView;
import com.norrotix.android.show.widget.TextColor;

/**
 * 顶部title基础类
 */
public abstract class TitleBaseActivity extends BaseActivity {
	private BarUserBase barUserBase;
	private FrameLayout contentFrame;
	private LinearLayout outerLayout;
	private OverScrollView overScrollView;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Calls the parent's setContentView directly, because the override in this class would use
		// overScrollView, which is still null at this point.
		super.setContentView(R.layout.base_title_bar_layout);
		barUserBase = (BarUserBase) findViewById(R.id.viewTitleBar);
		contentFrame = (FrameLayout) findViewById(R.id.viewTitleBarContentFrame);
		outerLayout = (LinearLayout) findViewById(R.id.viewTitleBarOuterLayout);
		overScrollView = (OverScrollView) findViewById(R.id.scrollView);
		overScrollView.disableOverScroll();
	}

	public final void setTitleResource(int pResId) {
		barUserBase.setName(getString(pResId));
	}
	
	public final void setTitleText(String pText) {
		barUserBase.setName(pText);
	}

	public final void setButtonTextColor(TextColor pTextColor) {
		barUserBase.setDetailColor(pTextColor);
	}

	public final void setButtonStyle(ItemType pItemType) {
		barUserBase.setContentType(pItemType);
	}

	public final void setLeftClickListener(View.OnClickListener pListener) {
		barUserBase.setClickListener(pListener);
	}

	public final void setRightClickListener(View.OnClickListener pListener) {
		barUserBase.setContentClickListener(pListener);
	}

	public final void setRightResource(int pResId) {
		barUserBase.setDetail(getString(pResId));
	}

	public final void setRightText(String pText) {
		barUserBase.setDetail(pText);
	}

	public final void setRightVisible(boolean pVisible) {
		barUserBase.setContentVisible(pVisible);
	}

	/**
	 * 布局中只填充View到FrameLayout中
	 * 加载布局到顶部TitleBar下面
	 * 
	 * @param pLayoutResID
	 *            the resource ID to be inflated.
	 * @see BaseActivity#setContentView(int)
	 */
	public final void inflateContent(int pLayoutResID) {
		View view = LayoutInflater.from(context).inflate(pLayoutResID, null);
		// -1 is MATCH_PARENT for both width and height, so the view fills the frame.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
		contentFrame.addView(view, params);
		// The scroll container is hidden so that the frame content is what the user sees.
		overScrollView.setVisibility(View.INVISIBLE);
	}

	/**
	 * 将布局填充到顶部TitleBar下面的滚动容器中
	 * 
	 * @param pLayoutResID
	 *            Resource ID to be inflated.
	 * @see BaseActivity#setContentView(View, ViewGroup.LayoutParams)
	 */
	@Override
	public void setContentView(int pLayoutResID) {
		// Inflating with a null parent drops the root's own layout params, and the chain below
		// gives it MATCH_PARENT on both sides.
		setContentView(LayoutInflater.from(context).inflate(pLayoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(-1, -1));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// Keeps at most one child in the scroll container: an earlier content view is removed
		// before the new one is added, so a second call replaces the content rather than stacking
		// it.
		if (overScrollView.getChildCount() == 1) {
			overScrollView.removeAllViews();
		}
		overScrollView.addView(view, params);
	}
	
}
