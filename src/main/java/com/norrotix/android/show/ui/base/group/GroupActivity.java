/*
 * Hosts embedded child activities through a LocalActivityManager whose lifecycle follows this
 * activity: onCreate builds it, and onResume, onPause and onDestroy forward each event to it.
 * Subclasses start children by id with startChildActivity and may call loadAnimations to fill the
 * four slide animations, which stay null until then.
 */
package com.norrotix.android.show.ui.base.group;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norrotix.android.show.R;
import com.norrotix.android.show.ui.base.BaseActivity;

/**
 * ActivityGroup父类, 替代父类ActivityGroup
 * 统一处理开启嵌套子Activity方式
 */
public abstract class GroupActivity extends BaseActivity {

	private LocalActivityManager localActivityManager;

	// 切换动画效果
	protected Animation enterAnimation;
	protected Animation exitAnimation;
	protected Animation enterBackAnimation;
	protected Animation exitBackAnimation;

	// 判断是否调用finish
	private boolean finishing = false;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// 初始化LocalActivityManager
		localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(pSavedInstanceState);
	}

	@Override
	public void finish() {
		// Set before super.finish so the later pause and destroy dispatches pass true; if the
		// activity is destroyed without finish, children receive false.
		finishing = true;
		super.finish();
	}

	@Override
	protected void onResume() {
		super.superOnResume();
		localActivityManager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.superOnPause();
		localActivityManager.dispatchPause(finishing);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		localActivityManager.dispatchDestroy(finishing);
	}

	protected final Window startChildActivity(String pId, Intent pIntent) {
		return localActivityManager.startActivity(pId, pIntent);
	}
	
	protected final LocalActivityManager getLocalActivityManager() {
		return localActivityManager;
	}

	protected final void loadAnimations() {
		enterAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		exitAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
		enterBackAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
		exitBackAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
	}
}
