/*
 * Bottom-aligned row of icon-over-title tabs that open other screens through the hosting
 * HomeActivity. Each tab is a vertical layout whose view id is its title's string resource id.
 * onClick maps that id to an Intent, starts it through HomeActivity.startIntent and applies a
 * slide-in transition. The context must be a HomeShowActivity, and its parent is cast to
 * HomeActivity; if either cast fails, initView throws.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrotix.android.show.R;
import com.norrotix.android.show.ui.ActionActivity;
import com.norrotix.android.show.ui.DisplayListActivity;
import com.norrotix.android.show.ui.HomeActivity;
import com.norrotix.android.show.ui.HomeShowActivity;
import com.norrotix.android.show.ui.NewsListActivity;
import com.norrotix.android.show.ui.RankActivity;
import com.norrotix.android.show.util.DensityUtil;

public class TagHome extends LinearLayout implements OnClickListener {
	// icon width/height pairs in dp, indexed by tab
	private float[] iconSizes = new float[] {
			20F, 20.66F,
			22F, 23.33F,
			20.33F, 18.33F,
			13.33F, 19F,
			21.33F, 21.33F,
	};
	private LinearLayout rankLayout1;
	private LinearLayout rankLayout2;
	private LinearLayout displayLayout;
	private HomeActivity homeActivity;

	public TagHome(Context context) {
		super(context);
		initView(context);
	}

	public TagHome(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TagHome(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		homeActivity = (HomeActivity) ((HomeShowActivity) context).getParent();
		setBackgroundColor(Color.parseColor("#FAFAFA"));
		setOrientation(HORIZONTAL);
		// The last argument picks an icon size pair; only pairs 1, 2 and 4 are used, and pair 0's
		// height of 20.66 dp serves as the reference in addTab.
		addTab(context, R.string.tag_home_rank_product, R.drawable.bg_show_tag_ranking, 1);
		addTab(context, R.string.tag_home_rank_constructor, R.drawable.bg_show_tag_new, 2);
		addTab(context, R.string.tag_home_display, R.drawable.bg_show_tag_beautiful, 4);
	}

	private void addTab(Context context, int id, int drawableRid,  int iconSizeIndex) {
		LinearLayout layout = new LinearLayout(context);
		layout.setId(id);
		layout.setOrientation(VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

		ImageView biIcon = new ImageView(context);
		biIcon.setBackgroundResource(drawableRid);
		// Pair index i reads width iconSizes[2i] and height iconSizes[2i+1]; index 1 gives 22 by
		// 23.33 dp.
		layout.addView(biIcon, new LayoutParams(DensityUtil.dpToPx(context, iconSizes[iconSizeIndex * 2]), DensityUtil.dpToPx(context, iconSizes[iconSizeIndex * 2 + 1])));

		TypeTextViewLTXH title = new TypeTextViewLTXH(context);
		title.setTextColor(Color.parseColor("#5AC3CE"));
		title.setTextSize(10);
		title.setText(id);
		title.setGravity(Gravity.CENTER);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Subtracting half the height difference from pair 0 puts every icon's vertical centre 5 +
		// 20.66/2 dp above its title: index 1 gives 5 − (23.33 − 20.66)/2 ≈ 3.67 dp, and index 2
		// gives about 6.17 dp.
		params.topMargin = DensityUtil.dpToPx(context, 5 - (iconSizes[iconSizeIndex * 2 + 1] - iconSizes[1]) / 2);
		params.bottomMargin = DensityUtil.dpToPx(context, 5);
		layout.addView(title, params);
		// Width 1 with weight 1 splits the row equally among the tabs.
		LayoutParams lpParams = new LayoutParams(1, LayoutParams.FILL_PARENT);
		lpParams.weight = 1;
		addView(layout, lpParams);
		layout.setOnClickListener(this);
	}

	public void onClick(View v) {
		// Ids without a case return early and skip the transition; each matched case breaks out to
		// the transition call.
		switch (v.getId()) {
		case R.string.tag_home_rank_product:
			Intent toRank = new Intent(getContext(), RankActivity.class);
			// Both rank tabs open RankActivity; the value under TYPE_EXTRA_KEY chooses products or
			// constructors.
			toRank.putExtra(RankActivity.TYPE_EXTRA_KEY, RankActivity.TYPE_PRODUCTS);
			homeActivity.startIntent(toRank);
			break;
		case R.string.tag_home_rank_constructor:
			Intent toRankS = new Intent(getContext(), RankActivity.class);
			toRankS.putExtra(RankActivity.TYPE_EXTRA_KEY, RankActivity.TYPE_CONSTRUCTORS);
			homeActivity.startIntent(toRankS);
			break;
		case R.string.tag_home_news:
			homeActivity.startIntent(new Intent(getContext(),NewsListActivity.class));
			break;
		case R.string.tag_home_action:
			homeActivity.startIntent(new Intent(getContext(), ActionActivity.class));
			break;
		case R.string.tag_home_display:
			homeActivity.startIntent(new Intent(getContext(), DisplayListActivity.class));
			break;
		default:
			return;
		}
		homeActivity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}
}
