/*
 * A mutable static flag, false unless code sets it at runtime.
 */
package com.norrotix.android.show.app;

/**
 * 调试开关：打开时微信使用调试应用的参数。
 */
public final class DebugSettings {
	public static boolean debugEnabled = false;
}
