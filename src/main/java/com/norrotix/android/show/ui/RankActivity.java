/*
 * Hosts two embedded child activities, a product ranking and a constructor ranking, as the pages
 * of a ViewPager driven by a pair of radio tabs. onCreate maps the "type" extra to a title, two
 * tab labels and a rank type for each child; any other value finishes the activity before a layout
 * is set. Each child is started through startChildActivity and its window's decor view becomes a
 * page. Tab clicks, checked changes and page swipes go to separate listener classes that are given
 * this activity, and onDestroy clears the pages only if onCreate got that far.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.PhotoPagerAdapter;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.group.GroupActivity;
import com.norrotix.android.show.widget.BarTitle;
import com.norrotix.android.show.widget.FixedDurationScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * @title RankActivity
 * 라깅 리스트
 */
public class RankActivity extends GroupActivity {
	/**
	 * Key both for the type read here and for the rank type passed on to each child.
	 */
	public static String TYPE_EXTRA_KEY = "type";
	public static int TYPE_PRODUCTS = 1;
	public static int TYPE_CONSTRUCTORS = 2;

	private int titleRes;
	private int productsTabTextRes;
	private int constructorsTabTextRes;
	private BarTitle titleBar;
	private RadioGroup tabGroup;

	RadioButton productsTab;
	RadioButton constructorsTab;
	/**
	 * The first tab starts with firstTabColor and the second with secondTabColor, applied at the
	 * end of onCreate.
	 */
	int firstTabColor = Color.parseColor("#F9F9F9");
	int secondTabColor = Color.parseColor("#03C4C9");
	/**
	 * Rank types sent to the children as their "type" extra; the children fall back to 5 and 6,
	 * the TYPE_PRODUCTS values, when it is missing.
	 */
	private int constructorRankType;
	private int productRankType;
	
	ViewPager viewPager;

	private List pageViews;

	private PhotoPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// -1 when absent, which matches neither type and so finishes the activity.
		int type = intent.getIntExtra(TYPE_EXTRA_KEY, -1);

		if (type == TYPE_PRODUCTS) {
			titleRes = R.string.rank_product_title;
			productsTabTextRes = R.string.rank_for_women;
			constructorsTabTextRes = R.string.rank_for_men;
			constructorRankType = 5;
			productRankType = 6;
		} else if (type == TYPE_CONSTRUCTORS) {
			titleRes = R.string.rank_constructor;
			productsTabTextRes = R.string.rank_like_constructor;
			constructorsTabTextRes = R.string.rank_following_constructor;
			constructorRankType = 15;
			productRankType = 24;
		} else {
			finish();
			// Returning here skips setContentView and all view setup, leaving pageViews null for
			// onDestroy.
			return;
		}
		setContentView(R.layout.view_rank);

		titleBar = (BarTitle) findViewById(R.id.bar_title);
		titleBar.setTitleRes(titleRes);
		titleBar.setClickListener(new RankCloseClickListener(this));

		pageViews = new ArrayList();
		viewPager = (ViewPager) findViewById(R.id.photo_pager);
		tabGroup = (RadioGroup) findViewById(R.id.tab_group);
		productsTab = (RadioButton) findViewById(R.id.products_tab);
		constructorsTab = (RadioButton) findViewById(R.id.constructors_tab);
		
		// Each page is the decor view of an embedded child activity.
		Intent mIntent = null;
		View view = null;
		Window window = null;

		// The products page is added first, so it is page 0 and lines up with productsTab; the
		// constructors page is page 1.
		mIntent = new Intent(context, RankProductsActivity.class);
		mIntent.putExtra(TYPE_EXTRA_KEY, productRankType);
		window = startChildActivity("RankingProductsActivity", mIntent);
		view = window.getDecorView();
		pageViews.add(view);

		mIntent = new Intent(context, RankConstructorActivity.class);
		mIntent.putExtra(TYPE_EXTRA_KEY, constructorRankType);
		window = startChildActivity("RankingConstructorActivity", mIntent);
		view = window.getDecorView();
		pageViews.add(view);

		// A limit of 5 is more than the two pages, so both stay attached and neither child's view
		// is torn down when off screen.
		viewPager.setOffscreenPageLimit(5);
		pagerAdapter = new PhotoPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);

		FixedDurationScroller.setViewPagerScroller(viewPager);

		productsTab.setText(productsTabTextRes);
		constructorsTab.setText(constructorsTabTextRes);

		productsTab.setOnClickListener(new RankProductsTabClickListener(this));
		constructorsTab.setOnClickListener(new RankConstructorsTabClickListener(this));
		tabGroup.setOnCheckedChangeListener(new RankCheckedChangeListener(this));

		viewPager.setOnPageChangeListener(new RankPageChangeListener(this));
		viewPager.setCurrentItem(0);

		productsTab.setTextColor(firstTabColor);
		constructorsTab.setTextColor(secondTabColor);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_left_out, R.anim.base_slide_right_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nothing was set up when onCreate finished early on an unknown type.
		if (pageViews == null) {
			return;
		}
		
		pageViews.clear();
		
		// The adapter is told the page list is now empty before the pager's views are removed.
		pagerAdapter.notifyDataSetChanged();
		viewPager.removeAllViews();
		
		viewPager.destroyDrawingCache();
	}

	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.HOME;
	}

}
