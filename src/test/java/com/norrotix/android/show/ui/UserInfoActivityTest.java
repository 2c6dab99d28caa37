package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.UserInfo;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import com.norrotix.android.show.RealTabHost;

import showserver.Store;

@Config(shadows = { RealTabHost.class, RealTabHost.Spec.class })
public class UserInfoActivityTest extends AppTestBase {

	private UserInfoActivity open(Store.User u) {
		Intent intent = new Intent(app(), UserInfoActivity.class).putExtra("info", new UserInfo(u.id));
		UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
		System.out.println("A widgets=" + page.tabHost.getTabWidget().getTabCount());
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("B widgets=" + page.tabHost.getTabWidget().getTabCount());
		new UserInfoTabsSetter(page).run();
		System.out.println("C widgets=" + page.tabHost.getTabWidget().getTabCount());
		waitFor(() -> page.actionEnabled);
		return page;
	}

	private static void frames() {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	@Test
	public void explore() {
		Store.User me = loginAs("13800000001");
		Store.User her = store.addUser("13800000002", "secret1");
		her.brand = "Her Brand";
		her.model = 1;
		her.intro.put("edu", "Art school");
		JSONObject tag = new JSONObject().put("tag", "Silk").put("type", 1).put("x", 0.3).put("y", 0.4);
		her.homepage.add(new JSONObject().put("seq", 1).put("desc", "First look")
				.put("avatar", store.photoJson(new Store.Photo("seed-a.png", 640, 640))).put("tags", new JSONArray().put(tag)));
		her.homepage.add(new JSONObject().put("seq", 2).put("desc", "Second look")
				.put("avatar", store.photoJson(new Store.Photo("seed-b.png", 640, 640))).put("tags", new JSONArray()));
		Store.Product p = new Store.Product();
		p.id = store.nextId();
		p.uid = her.id;
		p.title = "Coat";
		store.products.put(p.id, p);
		UserInfoActivity page = open(her);
		frames();
		System.out.println("TABS current=" + page.tabHost.getCurrentTab() + " view=" + page.tabHost.getCurrentView() + " widgets=" + page.tabHost.getTabWidget().getTabCount() + " content=" + page.tabHost.getTabContentView().getChildCount());
		try { java.lang.reflect.Field f = com.norrotix.android.show.ui.base.group.GroupActivity.class.getDeclaredField("localActivityManager"); f.setAccessible(true);
		android.app.LocalActivityManager m = (android.app.LocalActivityManager) f.get(page); System.out.println("LAM current=" + m.getCurrentActivity() + " products=" + m.getActivity("products")); } catch (Exception e) { throw new RuntimeException(e); }
		page.findViewById(R.string.tag_constructor_brand).performClick();
		waitFor(() -> true);
		frames();
		View cur = page.tabHost.getCurrentView();
		System.out.println("BRAND title=" + ((TextView) cur.findViewById(R.id.tv_brand_title)).getText());
		System.out.println("BRAND total=" + ((TextView) cur.findViewById(R.id.tv_index_total)).getText());
		cur.findViewById(R.id.rl_right).performClick();
		frames();
		System.out.println("BRAND title=" + ((TextView) cur.findViewById(R.id.tv_brand_title)).getText() + " idx=" + ((TextView) cur.findViewById(R.id.tv_index)).getText());
		page.findViewById(R.string.tag_constructor_data).performClick();
		frames();
		cur = page.tabHost.getCurrentView();
		System.out.println("DATA nick=" + ((TextView) cur.findViewById(R.id.part_text_nickname_value)).getText());
		page.findViewById(R.string.tag_constructor_intro).performClick();
		frames();
		cur = page.tabHost.getCurrentView();
		System.out.println("INTRO name=" + ((TextView) cur.findViewById(R.id.part_text_name_value)).getText());
		page.findViewById(R.string.tag_constructor_interact).performClick();
		frames();
		waitFor(() -> true);
		frames();
		cur = page.tabHost.getCurrentView();
		System.out.println("INTERACT good=" + ((TextView) cur.findViewById(R.id.good_count)).getText());
	}
}
