/*
 * Persists the signed-in user's profile and app settings in two SharedPreferences files.
 * preference_user holds every UserMyself field under fixed user_* keys. preference_set holds the
 * launch flag, the verification-code timestamps, a download id, the last code, the home-pager flag
 * and the contact name, phone and address. A lazily created singleton built from the application
 * context owns both files. saveUser, loadUser and clearUser must use the same key names and types;
 * loadUser falls back to defaults for any key never written. Every write uses commit, which writes
 * synchronously.
 */
package com.norrotix.android.show.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.norrotix.android.show.bean.BasePeopleInfo;
import com.norrotix.android.show.bean.UserMyself;

/**
 * 用来存储User和PeopleInfo
 * 
 */
public final class UserPrefs {

	private static UserPrefs instance;

	private static final Object lock = new Object();

	/**
	 * The first call creates the instance. Later calls ignore their context, since only its
	 * application context is used.
	 */
	public static UserPrefs getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null)
					instance = new UserPrefs(context);
			}
		}
		return instance;
	}

	private final SharedPreferences userPrefs;

	public void setDownloadId(long downloadId) {
		Editor editor = settingsPrefs.edit();
		editor.putLong("download_id", downloadId);
		editor.commit();
	}

	/**
	 * Returns -1 when no download id was ever stored.
	 */
	public long getDownloadId() {
		return settingsPrefs.getLong("download_id", -1);
	}

	public void setLoginCodeTime(long time) {
		Editor editor = settingsPrefs.edit();
		editor.putLong("get_code_time_login", time);
		editor.commit();
	}

	/**
	 * Returns 0 when no time has been stored; the update variant below behaves the same way.
	 */
	public long getLoginCodeTime() {
		return settingsPrefs.getLong("get_code_time_login", 0);
	}

	public void setUpdateCodeTime(long time) {
		Editor editor = settingsPrefs.edit();
		editor.putLong("get_code_time_update", time);
		editor.commit();
	}

	public long getUpdateCodeTime() {
		return settingsPrefs.getLong("get_code_time_update", 0);
	}

	/**
	 * Stays true until markNotFirstLaunch commits false.
	 */
	public boolean isFirstLaunch() {
		return settingsPrefs.getBoolean("is_first_string", true);
	}

	public void markNotFirstLaunch() {
		Editor editor = settingsPrefs.edit();
		editor.putBoolean("is_first_string", false);
		editor.commit();
	}

	/**
	 * Returns 4 when nothing is stored. The key string must stay exactly "last_cade", or
	 * previously saved values are lost.
	 */
	public int getLastCode() {
		return settingsPrefs.getInt("last_cade", 4);
	}

	public void setLastCode(int code) {
		Editor editor = settingsPrefs.edit();
		editor.putInt("last_cade", code);
		editor.commit();
	}

	/**
	 * Assigned in the constructor together with userPrefs, even though it is declared below the
	 * methods that use it.
	 */
	private final SharedPreferences settingsPrefs;

	/**
	 * Mode 0 is Context.MODE_PRIVATE. Both files come from the application context, so the
	 * singleton does not hold on to the caller.
	 */
	private UserPrefs(Context context) {
		userPrefs = context.getApplicationContext()
				.getSharedPreferences("preference_user", 0);
		settingsPrefs = context.getApplicationContext().getSharedPreferences(
				"preference_set", 0);
	}

	/**
	 * user.getInfo() and its avatar, cover, confirmImage and intro objects must be non-null.
	 * A NullPointerException before commit leaves nothing written. Keys must match loadUser and
	 * clearUser exactly.
	 */
	public void saveUser(UserMyself user) {
		Editor editor = userPrefs.edit();

		// following is stored under user_model and fansCount under user_follows; loadUser reads
		// these same pairings, so renaming only one side loses the value.
		editor.putInt("user_model", user.getInfo().following);
		editor.putBoolean("user_login", user.isLoggedIn());
		editor.putBoolean("user_local", user.isVerified());
		editor.putString("user_token", user.getToken());
		editor.putInt("user_id", user.getUserId());
		
		editor.putString("user_nickName", user.getInfo().nickname);
		editor.putString("user_head_url", user.getInfo().avatar.url);
		editor.putInt("user_head_width", user.getInfo().avatar.width);
		editor.putInt("user_head_height", user.getInfo().avatar.height);
		editor.putString("user_head_bg_url", user.getInfo().cover.url);
		editor.putInt("user_head_bg_width", user.getInfo().cover.width);
		editor.putInt("user_head_bg_height", user.getInfo().cover.height);
		editor.putString("user_brand", user.getInfo().brand);
		editor.putString("user_phone", user.getInfo().phone);
		editor.putInt("user_follows", user.getInfo().fansCount);
		editor.putInt("user_fans", user.getInfo().fans);
		editor.putInt("user_products", user.getInfo().products);
		editor.putInt("user_messages", user.getInfo().messages);
		editor.putInt("user_confirm", user.getInfo().confirm);
		editor.putString("user_confirm_name", user.getInfo().username);
		editor.putString("user_confirm_confirm_url", user.getInfo().confirmImage.url);
		editor.putInt("user_confirm_confirm_width", user.getInfo().confirmImage.width);
		editor.putInt("user_confirm_confirm_height", user.getInfo().confirmImage.height);
		editor.putString("user_confirm_company", user.getInfo().company);
		editor.putString("user_confirm_school", user.getInfo().school);
		editor.putInt("user_confirm_age", user.getInfo().age);
		editor.putInt("user_confirm_sex", user.getInfo().sex);
		editor.putString("user_intro_edu", user.getInfo().intro.edu);
		editor.putString("user_intro_win", user.getInfo().intro.win);
		editor.putString("user_intro_work", user.getInfo().intro.work);
		editor.putString("user_intro_other", user.getInfo().intro.other);
		editor.putInt("user_level", user.getInfo().level);
		editor.putString("user_level_readable", user.getInfo().levelReadable);
		editor.putInt("user_integral", user.getInfo().integral);
		editor.putInt("user_beans", user.getInfo().beans);
		editor.putString("user_fcode", user.getInfo().fcode);

		editor.commit();
	}

	public UserMyself loadUser() {
		// Relies on a new UserMyself having non-null getInfo(), avatar, cover, confirmImage and
		// intro objects, since their fields are assigned directly.
		UserMyself user = new UserMyself();

		// With no saved user, this yields logged out, an empty token and user id -1.
		user.setLoggedIn(userPrefs.getBoolean("user_login", false));
		user.setVerified(userPrefs.getBoolean("user_local", false));
		user.setToken(userPrefs.getString("user_token", ""));
		user.setUserId(userPrefs.getInt("user_id", -1));

		user.getInfo().following = userPrefs.getInt("user_model", -1);
		user.getInfo().nickname = userPrefs.getString("user_nickName", "");
		user.getInfo().avatar.url = userPrefs.getString("user_head_url", "");
		user.getInfo().avatar.width = userPrefs.getInt("user_head_width", 0);
		user.getInfo().avatar.height = userPrefs.getInt("user_head_height", 0);
		user.getInfo().cover.url = userPrefs.getString("user_head_bg_url", "");
		user.getInfo().cover.width = userPrefs.getInt("user_head_bg_width", 0);
		user.getInfo().cover.height = userPrefs.getInt("user_head_bg_height", 0);
		user.getInfo().brand = userPrefs.getString("user_brand", "");
		user.getInfo().phone = userPrefs.getString("user_phone", "");
		user.getInfo().fansCount = userPrefs.getInt("user_follows", 0);
		user.getInfo().fans = userPrefs.getInt("user_fans", 0);
		user.getInfo().products = userPrefs.getInt("user_products", 0);
		user.getInfo().messages = userPrefs.getInt("user_messages", 0);
		// When the keys are missing, confirm and sex default to 3 and levelReadable defaults to
		// 设计师.
		user.getInfo().confirm = userPrefs.getInt("user_confirm", 3);
		user.getInfo().username = userPrefs.getString("user_confirm_name", "");
		user.getInfo().confirmImage.url = userPrefs.getString("user_confirm_confirm_url", "");
		user.getInfo().confirmImage.width = userPrefs.getInt("user_confirm_confirm_width", 0);
		user.getInfo().confirmImage.height = userPrefs.getInt("user_confirm_confirm_height", 0);
		user.getInfo().company = userPrefs.getString("user_confirm_company", "");
		user.getInfo().school = userPrefs.getString("user_confirm_school", "");
		user.getInfo().age = userPrefs.getInt("user_confirm_age", 0);
		user.getInfo().sex = userPrefs.getInt("user_confirm_sex", 3);
		user.getInfo().intro.edu = userPrefs.getString("user_intro_edu", "");
		user.getInfo().intro.win = userPrefs.getString("user_intro_win", "");
		user.getInfo().intro.work = userPrefs.getString("user_intro_work", "");
		user.getInfo().intro.other = userPrefs.getString("user_intro_other", "");
		user.getInfo().level = userPrefs.getInt("user_level", 0);
		user.getInfo().levelReadable = userPrefs.getString("user_level_readable", "设计师");
		user.getInfo().integral = userPrefs.getInt("user_integral", 0);
		user.getInfo().beans = userPrefs.getInt("user_beans", 0);
		user.getInfo().fcode = userPrefs.getString("user_fcode", "");

		return user;
	}

	public void clearUser() {
		Editor editor = userPrefs.edit();
		// These values are what loadUser returns after logout, and some differ from its
		// missing-key defaults: user_model 0 vs -1, age 18 vs 0, level_readable "" vs 设计师.
		editor.putInt("user_model", 0);
		editor.putBoolean("user_login", false);
		editor.putBoolean("user_local", false);
		editor.putString("user_token", "");
		editor.putInt("user_id", -1);
		editor.putString("user_nickName", "");
		editor.putString("user_head_url", "");
		editor.putInt("user_head_width", 0);
		editor.putInt("user_head_height", 0);
		editor.putString("user_head_bg_url", "");
		editor.putInt("user_head_bg_width", 0);
		editor.putInt("user_head_bg_height", 0);
		editor.putString("user_brand", "");
		editor.putString("user_phone", "");
		editor.putInt("user_follows", 0);
		editor.putInt("user_fans", 0);
		editor.putInt("user_products", 0);
		editor.putInt("user_messages", 0);
		editor.putInt("user_confirm", 3);
		editor.putString("user_confirm_name", "");
		editor.putString("user_confirm_confirm_url", "");
		editor.putString("user_confirm_company", "");
		editor.putString("user_confirm_school", "");
		editor.putInt("user_confirm_age", 18);
		editor.putInt("user_confirm_sex", 3);
		editor.putString("user_intro_edu", "");
		editor.putString("user_intro_win", "");
		editor.putString("user_intro_work", "");
		editor.putString("user_intro_other", "");
		editor.putInt("user_level", 0);
		editor.putString("user_level_readable", "");
		editor.putInt("user_integral", 0);
		editor.putInt("user_beans", 0);
		editor.putString("user_fcode", "");

		// The contact fields in preference_set are blanked too. The two files commit separately,
		// settings first, so they are not updated as one unit.
		Editor peopleEditor = settingsPrefs.edit();
		peopleEditor.putString("PEOPLE_INFO_NAME", "");
		peopleEditor.putString("PEOPLE_INFO_PHONE", "");
		peopleEditor.putString("PEOPLE_INFO_ADDRESS", "");
		peopleEditor.commit();
		
		editor.commit();

	}

	/**
	 * basePeopleInfo must be non-null. Passing a null field to putString removes that key, so
	 * loadPeopleInfo then returns "" for it.
	 */
	public void savePeopleInfo(BasePeopleInfo basePeopleInfo) {
		Editor editor = settingsPrefs.edit();
		editor.putString("PEOPLE_INFO_NAME", basePeopleInfo.name);
		editor.putString("PEOPLE_INFO_PHONE", basePeopleInfo.phone);
		editor.putString("PEOPLE_INFO_ADDRESS", basePeopleInfo.address);
		editor.commit();
	}

	public BasePeopleInfo loadPeopleInfo() {
		BasePeopleInfo basePeopleInfo = new BasePeopleInfo();
		basePeopleInfo.name = settingsPrefs.getString("PEOPLE_INFO_NAME", "");
		basePeopleInfo.phone = settingsPrefs.getString("PEOPLE_INFO_PHONE", "");
		basePeopleInfo.address = settingsPrefs.getString("PEOPLE_INFO_ADDRESS", "");
		return basePeopleInfo;
	}
	
	/**
	 * Defaults to true; nothing in this class writes true back after setHomePagerNotSet.
	 */
	public boolean isHomePagerSet(){
		return settingsPrefs.getBoolean("HOME_PAGER_HAD_SET", true);
	}
	
	public void setHomePagerNotSet(){
		Editor editor = settingsPrefs.edit();
		editor.putBoolean("HOME_PAGER_HAD_SET", false);
		editor.commit();
	}
}
