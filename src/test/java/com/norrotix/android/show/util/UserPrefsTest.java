/*
 * Round-trips a fully populated UserMyself through UserPrefs and checks each field after loading,
 * including nested avatar and intro values. It then saves people info, clears the user, and checks
 * the logged-out defaults.
 */
package com.norrotix.android.show.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.bean.BasePeopleInfo;
import com.norrotix.android.show.bean.UserMyself;

import org.junit.Test;

public class UserPrefsTest extends AppTestBase {

	@Test
	public void userRoundTripAndClear() {
		UserMyself user = new UserMyself();
		user.setLoggedIn(true);
		user.setToken("t-1");
		user.setUserId(42);
		user.getInfo().nickname = "小明";
		user.getInfo().brand = "明品牌";
		user.getInfo().phone = "13800000000";
		user.getInfo().avatar.url = "http://host/a.jpg";
		user.getInfo().intro.edu = "美院";
		user.getInfo().age = 25;
		user.getInfo().sex = 1;
		user.getInfo().confirm = 2;
		user.getInfo().level = 7;
		UserPrefs prefs = UserPrefs.getInstance(app());
		// The loaded user must match the saved one field by field, so any field that saveUser does
		// not write would show up below.
		prefs.saveUser(user);

		UserMyself loaded = prefs.loadUser();
		assertTrue(loaded.isLoggedIn());
		assertEquals("t-1", loaded.getToken());
		assertEquals(42, loaded.getUserId());
		assertEquals("小明", loaded.getInfo().nickname);
		assertEquals("明品牌", loaded.getInfo().brand);
		assertEquals("13800000000", loaded.getInfo().phone);
		assertEquals("http://host/a.jpg", loaded.getInfo().avatar.url);
		assertEquals("美院", loaded.getInfo().intro.edu);
		assertEquals(25, loaded.getInfo().age);
		assertEquals(1, loaded.getInfo().sex);
		assertEquals(2, loaded.getInfo().confirm);
		assertEquals(7, loaded.getInfo().level);

		// People info is saved before clearUser so the final assertion shows that clearing the
		// user also empties it.
		prefs.savePeopleInfo(new BasePeopleInfo("张三", "13900000000", "北京"));
		prefs.clearUser();
		UserMyself cleared = prefs.loadUser();
		assertFalse(cleared.isLoggedIn());
		// After clearing, the user id reads -1 and the people-info name reads the empty string,
		// not null.
		assertEquals(-1, cleared.getUserId());
		assertEquals("", prefs.loadPeopleInfo().name);
	}
}
