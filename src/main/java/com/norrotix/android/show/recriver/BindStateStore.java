/*
 * Saves the push binding result in the default SharedPreferences under "bind_flag": "ok" for true,
 * "not" for false. commit writes synchronously on the calling thread.
 */
package com.norrotix.android.show.recriver;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class BindStateStore {
	public static String		bindFlag	= "";

	public static void saveBindState(Context context, boolean state) {
		String flag = state ? "ok" : "not";

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("bind_flag", flag);
		editor.commit();
	}
}
