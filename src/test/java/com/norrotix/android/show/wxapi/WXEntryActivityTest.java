/*
 * Checks where WXEntryActivity sends the user when WeChat opens one of this app's messages. open
 * builds the entry screen from an SDK message intent carrying extInfo, asserts that it finishes at
 * once, and returns whatever it started. Types 1, 2 and 3 open the user, product and news screens
 * with the given id. An unknown type or a body that is not JSON starts AppStart only while no app
 * screen is open; once a news screen exists, nothing is started.
 */
package com.norrotix.android.show.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.app.AppStart;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.NewsInfoActivity;
import com.norrotix.android.show.ui.ProductInfoActivity;
import com.norrotix.android.show.ui.UserInfoActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WXEntryActivityTest extends AppTestBase {

	/** WeChat opens a message of this app: what WXEntryActivity starts for its extInfo. */
	private Intent open(String extInfo) {
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
				WXAPIFactory.showMessageIntent(app(), WXEntryActivity.class, extInfo)).setup().get();
		// The entry screen never stays open, whatever it starts.
		assertTrue(entry.isFinishing());
		return nextStarted(entry);
	}

	@Test
	public void anOpenedMessageOpensTheUserProductOrNewsItNames() {
		Intent user = open("{\"type\":1,\"id\":11}");
		assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
		assertEquals(11, ((UserInfo) user.getParcelableExtra("info")).id);

		Intent product = open("{\"type\":2,\"id\":12}");
		assertEquals(ProductInfoActivity.class.getName(), product.getComponent().getClassName());
		assertEquals(12, ((ViewProduct) product.getParcelableExtra("info")).id);

		Intent news = open("{\"type\":3,\"id\":13}");
		assertEquals(NewsInfoActivity.class.getName(), news.getComponent().getClassName());
		// News opens with show_type 1 and the id as a plain int extra, while users and products
		// get a parcelable "info" object.
		assertEquals(1, news.getIntExtra("show_type", 0));
		assertEquals(13, news.getIntExtra("id", 0));
	}

	@Test
	public void anUnknownOrBrokenMessageStartsTheAppOnlyWhenNoneOfItsScreensIsOpen() {
		// A type outside 1 to 3 and a body that cannot be parsed both fall back to AppStart here,
		// because no screen of the app is open yet.
		assertEquals(AppStart.class.getName(), open("{\"type\":9,\"id\":1}").getComponent().getClassName());
		assertEquals(AppStart.class.getName(), open("not json").getComponent().getClassName());

		// This news screen stays open for the rest of the test, so the app now counts as running.
		Robolectric.buildActivity(NewsInfoActivity.class, new Intent(app(), NewsInfoActivity.class).putExtra("id", 1))
				.setup();
		Intent unknown = open("{\"type\":9,\"id\":1}");
		// Either no intent or one without a target component is accepted; in both cases the user
		// simply returns to the open screen.
		assertTrue(unknown == null || unknown.getComponent() == null);
		assertNull(open("not json"));
	}
}
