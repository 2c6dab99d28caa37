package com.norrotix.android.show.util;

/**
 * 需要限制频率的操作。
 */
public enum ActionType {
	/**
	 * 获取修改手机号、密码用的验证码
	 */
	UPDATE
}
