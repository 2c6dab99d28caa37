/*
 * Base activity that wraps each screen in a shared frame holding a BarUserBase title bar, a
 * FrameLayout container and an OverScrollView. onCreate inflates the frame, reads the logged-in
 * user from AppContext and looks up the views. The bar setters and content methods therefore work
 * only after super.onCreate has run. Content passed to any setContentView overload goes into the
 * scroll view. setContentLayout instead puts a full-size view in the container and hides the
 * scroll view.
 */
package com.norrotix.android.show.ui.base.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norrotix.android.show.R;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.UserBean;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.widget.BarListener;
import com.norrotix.android.show.widget.BarStyle;
import com.norrotix.android.show.widget.BarUserBase;
import com.norrotix.android.show.widget.OverScrollView;

/**
 * 
 * 带登录用户头部自定义的BaseActivity
 * 
 */
public abstract class TitleBaseActivity extends BaseActivity {

	private BarUserBase actionBar;
	private FrameLayout contentContainer;
	private LinearLayout contentLayout;
	private OverScrollView scrollView;

	public UserBean user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the superclass directly because the overrides below redirect into scrollView,
		// which is still null at this point.
		super.setContentView(R.layout.ui_base_activity_title);
		// The user is read once here, so a later change in AppContext is not seen unless this
		// field is reassigned.
		user = ((AppContext) getApplication()).getUser();
		actionBar = (BarUserBase) findViewById(R.id.action_bar);
		contentContainer = (FrameLayout) findViewById(R.id.content_container);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		scrollView = (OverScrollView) findViewById(R.id.content_scrollview);
		scrollView.init();
	}

	public final void setBarStyle(BarStyle type) {
		actionBar.setStyle(type);
	}

	public final void setBarTitle(String str) {
		actionBar.setTitle(str);
	}

	public final void setBarTitle(int title) {
		actionBar.setTitle(getString(title));
	}

	public final void setLeftClickListener(View.OnClickListener listener) {
		actionBar.setLeftClickListener(listener);
	}

	public final void setRightClickListener(View.OnClickListener listener) {
		actionBar.setRightClickListener(listener);
	}

	public final void setRightText(int id) {
		actionBar.setRightText(getString(id));
	}

	public final void setRightText(String name) {
		actionBar.setRightText(name);
	}

	public final void resetBar() {
		actionBar.reset();
	}

	public final void setBarEnabled(boolean enabled) {
		actionBar.setBarEnabled(enabled);
	}

	public final void setBarListener(BarListener listener) {
		actionBar.setBarListener(listener);
	}

	public final void setContentLayout(int layoutId) {
		// Inflating with a null parent drops the layout root's own layout attributes, so explicit
		// full-size params are passed below.
		View contentView = LayoutInflater.from(context).inflate(layoutId, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		contentContainer.addView(contentView, params);
		// The scroll view is made INVISIBLE rather than GONE, so it is hidden but still takes part
		// in layout.
		scrollView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(LayoutInflater.from(context).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Every content path ends here.
	 */
	@Override
	public void setContentView(View view,
			android.view.ViewGroup.LayoutParams params) {
		// A scroll view holds one direct child, so an existing child is removed first and the
		// newest view replaces it.
		if (scrollView.getChildCount() == 1) {
			scrollView.removeAllViews();
		}
		scrollView.addView(view, params);
	}
}
