/*
 * Sends real posts through HttpUtil to the in-process server and records each callback in seen as
 * text, in call order: "ok" with the reply's data object, "error" with a message, or "finish".
 * Each case waits for "finish" and then checks the first entry. The first test covers four
 * outcomes in turn: success, a server error code with the server's message, a body that cannot be
 * parsed, and no server. The second test shows that a not-logged-in reply opens the login screen
 * and that the login broadcast posts the same request again.
 */
package com.norrotix.android.show.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.ui.LoginActivity;
import com.norrotix.android.show.ui.SetModelActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import showserver.Store;

/** The reply handling every request goes through, on real requests to the server. */
public class ApiResponseHandlerTest extends AppTestBase {

	/**
	 * Shared by every post in a test and cleared between cases, so seen.get(0) is always the
	 * current request's first callback.
	 */
	private final List<String> seen = new ArrayList<String>();

	/**
	 * All three callbacks append to seen, and finish is added after ok or error, which is why
	 * waiting on "finish" is enough.
	 */
	private void post(SetModelActivity activity, String url, UploadParams params) {
		HttpUtil.getInstance().post(activity, false, url, params, null,
				(json, desc) -> seen.add("ok " + json.optJSONObject("data")),
				message -> seen.add("error " + message), () -> seen.add("finish"));
	}

	@Test
	public void successOtherCodeBadBodyAndNoServer() {
		SetModelActivity activity = Robolectric.buildActivity(SetModelActivity.class).setup().get();
		UploadParams params = new UploadParams(activity);
		params.put("mobile", "13800000020");
		post(activity, ApiUrls.CHECK_MOBILE_URL, params);
		waitFor(() -> seen.contains("finish"));
		// A well-formed mobile number succeeds, and the data object comes back with an empty
		// mobile field.
		assertEquals("ok {\"mobile\":\"\"}", seen.get(0));

		seen.clear();
		params.put("mobile", "123");
		post(activity, ApiUrls.CHECK_MOBILE_URL, params);
		waitFor(() -> seen.contains("finish"));
		assertEquals("error 手机号码格式不正确", seen.get(0));

		seen.clear();
		// A page that is not an API reply fails to parse, which gives the parse error message
		// rather than a server error.
		post(activity, ApiUrls.HOST + "/pages/about", params);
		waitFor(() -> seen.contains("finish"));
		assertEquals("error 解析服务器数据异常，请稍后重试", seen.get(0));

		seen.clear();
		// The server is stopped for this last case only; nothing after it needs the server.
		server.stop();
		post(activity, ApiUrls.CHECK_MOBILE_URL, params);
		waitFor(() -> seen.contains("finish"));
		assertEquals("error 连接服务器出现异常，请检查网络后重试", seen.get(0));
	}

	@Test
	public void notLoggedInOpensLoginAndTheRequestIsPostedAgainAfterIt() {
		SetModelActivity activity = Robolectric.buildActivity(SetModelActivity.class).setup().get();
		UploadParams params = new UploadParams(activity);
		post(activity, ApiUrls.GET_USER_INFO, params);
		waitFor(() -> seen.contains("finish"));
		// No "ok" entry at all: the not-logged-in reply is turned into a login prompt rather than
		// a success.
		assertNull(seen.stream().filter(s -> s.startsWith("ok")).findFirst().orElse(null));
		Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

		seen.clear();
		Store.User me = loginAs("13800000021");
		me.confirm.put("uname", "韩梅");
		// The login broadcast with do set to true reposts the remembered request, and because the
		// user is now logged in, the reply carries the uname set just above.
		activity.sendBroadcast(new Intent("com.norrotix.android.show.ACTION_LOGIN_TO_DO").putExtra("do", true));
		waitFor(() -> seen.contains("finish"));
		assertEquals(true, seen.get(0).contains("韩梅"));
	}
}
