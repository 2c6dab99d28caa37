/*
 * Shows the shop screen inside the home tab host. Each type, category and scene view is wired to
 * onClick, which turns the clicked view into extras for a BuyListActivity intent started through
 * the parent HomeActivity. Background images are loaded from assets by handleMessage once the
 * delayed message posted in onCreate arrives, and back presses go to the parent.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;

public class HomeBuyActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * firstRowIds and secondRowIds run parallel to rowTitles. A view at index i in either row gets
	 * the title rowTitles[i] and the list id i + 18, except the last index, which maps to 27.
	 */
	private int[] firstRowIds = {
			R.id.tab_type_sw, R.id.tab_type_xx, R.id.tab_type_pt, 
			R.id.tab_type_bh, R.id.tab_type_lx, R.id.tab_type_sm, 
	};
	
	private int[] secondRowIds = {
			R.id.label_type_sw, R.id.label_type_xx, R.id.label_type_pt, 
			R.id.label_type_bh, R.id.label_type_lx, R.id.label_type_sm, 
	};
	
	private int[] rowTitles = {
			R.string.label_type_sw, R.string.label_type_xx, R.string.label_type_pt, 
			R.string.label_type_bh, R.string.label_type_lx, R.string.label_type_sm, 
	};
	
	/**
	 * Indexed by the fall-through counter in onClick, from category_1 (0) to category_4 (3).
	 */
	private int[] categoryTitles = {
			R.string.label_category_man, R.string.label_category_woman, R.string.label_category_boy_girl, R.string.label_others, 
	};
	
	/**
	 * Indexed by scene minus 1, where class_sw, class_xx and class_pt give scenes 1, 2 and 3.
	 */
	private int[] sceneTitles = {
			R.string.label_scene_quotidian, R.string.label_scene_suit, R.string.label_scene_suit
	};
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Loads fixed asset images into their views, then falls through to default, which only
		// breaks.
		case 0x65:
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_id_18_v2.jpg", (ImageView) findViewById(R.id.image_qz));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_id_19_v2.jpg", (ImageView) findViewById(R.id.image_gjq));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_id_20_v2.jpg", (ImageView) findViewById(R.id.image_pz));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_id_21_v2.jpg", (ImageView) findViewById(R.id.image_mhkhpl));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_id_22_v2.jpg", (ImageView) findViewById(R.id.image_wz));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_id_xx_v2.jpg", (ImageView) findViewById(R.id.image_qt));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_calss_man_v2.jpg", (ImageView) findViewById(R.id.image_full_1));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_calss_woman_v2.jpg", (ImageView) findViewById(R.id.image_full_2));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_calss_child_v2.jpg", (ImageView) findViewById(R.id.image_full_3));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_calss_other_v2.jpg", (ImageView) findViewById(R.id.image_full_0));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_type_sw_v2.jpg", (ImageView) findViewById(R.id.image_full_sw));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_type_xx_v2.jpg", (ImageView) findViewById(R.id.image_full_xx));
			ImageLoaderHelper.getInstance(context)
				.displayImage("assets://image/bg_buy_type_pt_v2.jpg", (ImageView) findViewById(R.id.image_full_pt));
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy);
		for (int id : firstRowIds) {
			findViewById(id).setOnClickListener(this);
		}
		
		for (int id : secondRowIds) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.category_1).setOnClickListener(this);
		findViewById(R.id.category_2).setOnClickListener(this);
		findViewById(R.id.category_3).setOnClickListener(this);
		findViewById(R.id.category_4).setOnClickListener(this);
		findViewById(R.id.class_sw).setOnClickListener(this);
		findViewById(R.id.class_xx).setOnClickListener(this);
		findViewById(R.id.class_pt).setOnClickListener(this);
		// Image loading waits 400 ms and happens when message 0x65 reaches handleMessage.
		handler.sendEmptyMessageDelayed(0x65, 400);
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.NONE;
	}

	@Override
	public void onBackPressed() {
		// Hands the press to the parent activity so its double-press exit rule also applies on
		// this tab.
		this.getParent().onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// tag serves as the row index for type views and as the fall-through counter for category
		// and scene views.
		int tag = 0;
		Intent listIntent = new Intent(context, BuyListActivity.class);
		int vid = v.getId();
		boolean found = false;
		for (int i=0;i<firstRowIds.length;++i) {
			if (vid == firstRowIds[i]) {
				found = true;
				listIntent.putExtra("had_tag", false);
		    	int countId = tag = i;
		    	// The last index jumps ahead by 4: index 5 gives 5 + 4 + 18 = 27, while index 2
		    	// gives 20.
		    	if (tag == firstRowIds.length - 1) {
		    		countId += 4;
		    	}
		    	listIntent.putExtra("id", countId + 18);
		    	listIntent.putExtra("title", rowTitles[tag]);
				break;
			}
		}
		// Label views map exactly like the first row, and the found check skips them once a
		// first-row view has matched.
		for (int i=0;i<secondRowIds.length;++i) {
			if (!found) {
				if (vid == secondRowIds[i]) {
					found = true;
					listIntent.putExtra("had_tag", false);
			    	int countId = tag = i;
			    	if (tag == secondRowIds.length - 1) {
			    		countId += 4;
			    	}
			    	listIntent.putExtra("id", countId + 18);
			    	listIntent.putExtra("title", rowTitles[tag]);
					break;
				}
			}
		}
		
		// Type views send had_tag false; category and scene views send had_tag true.
		if (!found) {
			switch (v.getId()) {
			// Cases fall through, adding 1 at each step. For category_3, tag becomes 2, giving the
			// title categoryTitles[2] and category 3.
			case R.id.category_4:
				tag += 1;
			case R.id.category_3:
				tag += 1;
			case R.id.category_2:
				tag += 1;
			case R.id.category_1:
				listIntent.putExtra("title", categoryTitles[tag]);
				listIntent.putExtra("category", tag + 1);
				listIntent.putExtra("had_tag", true);
				break;
				
			// Scenes use the same fall-through: class_xx makes tag 2, giving sceneTitles[1] and
			// scene 2.
			case R.id.class_pt:
				tag += 1;
			case R.id.class_xx:
				tag += 1;
			case R.id.class_sw:
				tag += 1;
				listIntent.putExtra("title", sceneTitles[tag - 1]);
				listIntent.putExtra("scene", tag);
				listIntent.putExtra("had_tag", true);
				break;
			// Any other view returns without starting an activity.
			default:
				return;
			}
		}
		((HomeActivity)getParent()).startIntentWithFlags(listIntent, -1);
		((HomeActivity)getParent()).overridePendingTransition(R.anim.activity_enter, R.anim.activity_enter_back);
	}
}
