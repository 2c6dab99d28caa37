/*
 * Drives the login screen under Robolectric against the local test server. Each test opens
 * LoginActivity, fills fields and clicks buttons through the small helpers, then checks the
 * screen's state, the server's store and log, and the activities or broadcasts the screen started.
 * After every click the main looper is idled for a fixed time, and anything that depends on a
 * server reply is awaited through waitFor. SMS codes are read back from the server's log rather
 * than from the app, and smsPdu builds raw PDUs so an incoming-SMS broadcast can be simulated.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.other.OtherLoginActivity;
import com.norrotix.android.show.wxapi.WXEntryActivity;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;

import showserver.Store;

public class LoginActivityTest extends AppTestBase {

	/**
	 * Runs the activity through setup (create, start, resume), then idles the looper so work
	 * posted during startup has run before a test touches the views.
	 */
	private LoginActivity open() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		settle();
		return login;
	}

	private static void settle() {
		// Runs every main-looper task due within the next 500 ms of the looper's clock, so delayed
		// posts started by a click complete before the next step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void click(Activity a, int id) {
		// performClick calls the click listener synchronously; settle then lets anything that
		// listener posted run.
		a.findViewById(id).performClick();
		settle();
	}

	/** Types the phone, presses next and waits for the step the server's answer leads to. */
	private void checkPhone(LoginActivity login, String mobile, View step) {
		type(login, R.id.edt_phone, mobile);
		click(login, R.id.btn_check);
		// Both conditions must hold, the step layout visible and login.transitioning false, so the
		// caller never asserts while the switch between steps is still marked in progress.
		waitFor(() -> step.getVisibility() == View.VISIBLE && !login.transitioning);
	}

	private String smsCode(String mobile) {
		// The code reaches the log asynchronously, so this waits for a match and then scans again;
		// the second scan returns the same code or a later one.
		waitFor(() -> lastCode(mobile) != null);
		return lastCode(mobile);
	}

	/**
	 * Keeps the last match in the whole log, so after repeated requests for one number the newest
	 * code wins. For example, log lines with code 1234 and then code 5678 give "5678". Null means
	 * no code was logged for that number.
	 */
	private String lastCode(String mobile) {
		String code = null;
		for (String line : server.log()) {
			Matcher m = Pattern.compile("sms to " + mobile + ": code (\\d{4})").matcher(line);
			if (m.find()) {
				code = m.group(1);
			}
		}
		return code;
	}

	private void registerOnServer(String mobile) {
		// Seeds the account straight into the store, without the registration screens, so the
		// phone check finds the number registered.
		store.addUser(mobile, "secret1");
	}

	@Test
	public void checkWhetherAPhoneIsRegistered() {
		registerOnServer("13800000001");
		LoginActivity login = open();
		checkPhone(login, "13800000001", login.loginLayout);
		assertEquals(LoginStep.LOGIN, login.state);

		// A fresh activity is used for the unknown number so nothing carries over from the first
		// check.
		LoginActivity other = open();
		checkPhone(other, "13800000002", other.registerLayout);
		assertEquals(LoginStep.REGISTER_NOT_SKIP, other.state);
	}

	@Test
	public void requestAnSmsCodeStartsTheCountdown() {
		LoginActivity login = open();
		checkPhone(login, "13800000003", login.registerLayout);
		click(login, R.id.btn_code);
		assertNotNull(smsCode("13800000003"));
		// The button is disabled while the countdown runs; 61 seconds of looper time carry the
		// countdown past its end, after which the button is enabled again.
		waitFor(() -> !login.sendCodeButton.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(login.sendCodeButton.isEnabled());
	}

	@Test
	public void theCodeIsFilledInFromAnIncomingSms() {
		LoginActivity login = open();
		checkPhone(login, "13800000004", login.registerLayout);
		// Simulates the system SMS broadcast with a PDU from smsPdu; the screen must pick the four
		// digits out of the body and fill the code field.
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { smsPdu("1069000000000000000", "code 4821 for show") });
		login.sendBroadcast(sms);
		settle();
		assertEquals("4821", login.checkCodeInput.getText().toString());

		// Copies the first intent and replaces only the pdus extra, so only the sender differs; a
		// message from that other number must leave 4821 in place.
		Intent stranger = new Intent(sms).putExtra("pdus", new Object[] { smsPdu("13912345678", "code 9999") });
		login.sendBroadcast(stranger);
		settle();
		assertEquals("4821", login.checkCodeInput.getText().toString());
	}

	@Test
	public void registerWithPhoneCodeAndPassword() {
		LoginActivity login = open();
		checkPhone(login, "13800000005", login.registerLayout);
		click(login, R.id.btn_code);
		type(login, R.id.edt_register_code, smsCode("13800000005"));
		type(login, R.id.edt_register_pass, "pass123");
		click(login, R.id.btn_register);
		waitFor(() -> app().getCurrentUser().isLoggedIn());

		Store.User created = store.userByMobile("13800000005");
		assertEquals("pass123", created.password);
		assertEquals(created.id, app().getCurrentUser().getUserId());
		assertEquals(SetModelActivity.class.getName(), nextStarted(login).getComponent().getClassName());
	}

	@Test
	public void logInWithPhoneAndPassword() {
		registerOnServer("13800000006");
		LoginActivity login = open();
		checkPhone(login, "13800000006", login.loginLayout);
		type(login, R.id.edt_login_pass, "wrong");
		click(login, R.id.btn_login);
		// The first attempt is matched in the server log by a /user/login line ending in 1004, and
		// it must leave the user logged out.
		waitFor(() -> server.log().stream().anyMatch(l -> l.startsWith("/user/login") && l.endsWith("1004")));
		assertFalse(app().getCurrentUser().isLoggedIn());

		type(login, R.id.edt_login_pass, "secret1");
		click(login, R.id.btn_login);
		waitFor(login::isFinishing);
		assertTrue(app().getCurrentUser().isLoggedIn());
		// On success the screen finishes with RESULT_OK and has broadcast the login-to-do action
		// with its do extra set to true.
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(shadowOf(app()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.norrotix.android.show.ACTION_LOGIN_TO_DO".equals(i.getAction()) && i.getBooleanExtra("do", false)));
	}

	@Test
	public void aFirstQqSignInCanSkipBindingAPhone() throws Exception {
		LoginActivity login = open();
		click(login, R.id.ll_qq_login);
		Intent qq = nextStarted(login);
		assertEquals(0, qq.getIntExtra("login_type", -1));
		// Runs the OtherLoginActivity the login screen asked for, waits for it to finish with
		// result 1, and feeds that result back as if it were returned to startActivityForResult.
		OtherLoginActivity other = Robolectric.buildActivity(OtherLoginActivity.class, qq).setup().get();
		waitFor(other::isFinishing);
		assertEquals(1, shadowOf(other).getResultCode());
		shadowOf(login).receiveResult(qq, 1, shadowOf(other).getResultIntent());
		waitFor(() -> login.state == LoginStep.REGISTER_CAN_SKIP);
		assertTrue(app().getCurrentUser().isLoggedIn());
		// A first QQ sign-in creates exactly one account on the server and leaves the screen at
		// the skippable bind-phone step.
		assertEquals(1, store.users.size());
		// the new account's picture is QQ's, and it loads
		String avatar = app().getCurrentUser().getInfo().avatar.url;
		assertTrue(avatar.startsWith(server.baseUrl() + "/qq/figure/"));
		// Opens a real HTTP connection to the avatar URL, so the test server must actually serve
		// the picture it handed out.
		assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(avatar).openConnection()).getResponseCode());

		settle();
		click(login, R.id.btn_skip);
		assertEquals(SetModelActivity.class.getName(), nextStarted(login).getComponent().getClassName());
	}

	@Test
	public void forgotPasswordOpensTheResetScreenWithThePhone() {
		registerOnServer("13800000007");
		LoginActivity login = open();
		checkPhone(login, "13800000007", login.loginLayout);
		click(login, R.id.tv_forget);
		Intent reset = nextStarted(login);
		assertEquals(SetPassWordActivity.class.getName(), reset.getComponent().getClassName());
		assertEquals("13800000007", reset.getStringExtra("info"));
	}

	@Test
	public void weChatSignInGoesThroughTheOAuthHostAndEndsLoggedIn() {
		LoginActivity login = open();
		click(login, R.id.ll_wx_login);
		Intent auth = nextStarted(login);
		OtherLoginActivity asking = Robolectric.buildActivity(OtherLoginActivity.class, auth).setup().get();
		// Unlike the QQ flow, this first OtherLoginActivity is not awaited; its result code 2 is
		// read right after setup and handed back to the login screen.
		assertEquals(2, shadowOf(asking).getResultCode());
		shadowOf(login).receiveResult(auth, 2, shadowOf(asking).getResultIntent());

		// WeChat answers through the app's entry activity, which broadcasts the code to the login screen
		Intent answer = shadowOf(app()).getNextStartedActivity();
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		settle();
		// The code broadcast from WXEntryActivity makes the login screen start a second
		// OtherLoginActivity with login_type 1, which finishes with result 1 as in the QQ flow.
		Intent exchange = nextStarted(login);
		assertEquals(1, exchange.getIntExtra("login_type", -1));
		OtherLoginActivity exchanging = Robolectric.buildActivity(OtherLoginActivity.class, exchange).setup().get();
		waitFor(exchanging::isFinishing);
		assertEquals(1, shadowOf(exchanging).getResultCode());
		shadowOf(login).receiveResult(exchange, 1, shadowOf(exchanging).getResultIntent());
		waitFor(() -> app().getCurrentUser().isLoggedIn());
		// The logged-in user's server record must carry a WeChat open id.
		assertNotNull(store.user(app().getCurrentUser().getUserId()).wxOpenId);
	}

	// a GSM SMS-DELIVER PDU in the 7-bit alphabet (ASCII letters and digits)
	static byte[] smsPdu(String sender, String body) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Fixed leading bytes, then the sender's digit count (not its byte count) and a fixed type
		// byte.
		out.write(0x00);
		out.write(0x04);
		out.write(sender.length());
		out.write(0x81);
		// Packs two digits per byte, with the second digit in the high nibble; an odd length fills
		// the last high nibble with 0xF. For "123" this writes 0x21, then 0xF3. Only digits are
		// expected here.
		for (int i = 0; i < sender.length(); i += 2) {
			int low = sender.charAt(i) - '0';
			int high = i + 1 < sender.length() ? sender.charAt(i + 1) - '0' : 0xF;
			out.write(high << 4 | low);
		}
		// Two zero bytes and a fixed seven-byte block come before the body length.
		out.write(0x00);
		out.write(0x00);
		out.write(new byte[] { 0x52, 0x10, 0x71, 0x21, 0x43, 0x65, 0x00 }, 0, 7);
		// The length counts characters, that is 7-bit units, not packed bytes; write(int) keeps
		// only its low eight bits.
		out.write(body.length());
		int bits = 0;
		int buffer = 0;
		// Places each character's low seven bits end to end, least significant first, and writes a
		// byte whenever eight bits are buffered. For "co" (0x63, 0x6F) the buffer is 0x37E3 after
		// the second character, 0xE3 is written, and 0x37 is left with 6 bits.
		for (char c : body.toCharArray()) {
			buffer |= (c & 0x7f) << bits;
			bits += 7;
			while (bits >= 8) {
				out.write(buffer & 0xff);
				buffer >>= 8;
				bits -= 8;
			}
		}
		// Writes the leftover bits as a final zero-padded byte; for "co" that is 0x37, so two
		// characters take two bytes.
		if (bits > 0) {
			out.write(buffer & 0xff);
		}
		return out.toByteArray();
	}
}
