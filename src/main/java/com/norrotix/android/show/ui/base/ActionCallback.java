package com.norrotix.android.show.ui.base;

/**
 * 点击Dialog的回调
 */
public interface ActionCallback {
	/**
	 * 回调方法
	 */
	void onAction();
}
