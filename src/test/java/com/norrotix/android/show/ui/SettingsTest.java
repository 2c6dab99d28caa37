/*
 * Exercises the screens that edit the profile and the account: text editors, the résumé, watermark
 * upload, phone binding, password reset and change, the settings menu, the update check, logout
 * and feedback. Helpers set the activity class on the given intent, build the activity, and idle
 * the main looper for 400 ms after opening it and after each click, so that posted work finishes
 * before the asserts. Server effects are checked in two ways: through the Store objects the server
 * changes, and through server.log() lines. Those lines also carry the SMS codes, which the tests
 * read back and type in.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.ViewPhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import showserver.Store;

/** The screens that edit my profile and my account, started as their callers start them. */
public class SettingsTest extends AppTestBase {

	private <T extends Activity> T open(Class<T> type, Intent intent) {
		// Setting the class on the intent lets callers pass either a bare Intent or one captured
		// with nextStarted; the settle that follows lets the requests made on start complete.
		T screen = Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
		settle();
		return screen;
	}

	private static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	private static String toast() {
		// Reads the text inside the toast's own view, so it only works for toasts built with a
		// text_content view; it fails if no toast has been shown yet.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_content)).getText().toString();
	}

	private String smsCode(String mobile) {
		String sent = "sms to " + mobile + ": code ";
		// First waits until some line for this number exists, so the code is read only after the
		// send request has been handled.
		waitFor(() -> server.log().stream().anyMatch(l -> l.startsWith(sent)));
		// Takes the last matching line, so a resent code wins over an earlier one; for example,
		// "sms to M: code 4821" for mobile M yields "4821".
		return server.log().stream().filter(l -> l.startsWith(sent)).reduce((a, b) -> b).get().substring(sent.length());
	}

	private boolean requested(String path) {
		// The space after the path keeps a path from matching a longer path that starts with it,
		// such as "/user/update" against "/user/update_nickname".
		return server.log().stream().anyMatch(l -> l.startsWith(path + " "));
	}

	/**
	 * Reads a whole response body; it is used to prove that URLs built by the app are really
	 * served.
	 */
	private static byte[] fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	/** What a row of the profile's data tab starts: what 101 the nickname, 102 the signature. */
	private static Intent textEditor(int what, String info) {
		// where is always 102 here, and what alone selects the field; both fields share the same
		// title and hint.
		return new Intent().putExtra("where", 102).putExtra("what", what).putExtra("title", "昵称").putExtra("info", info)
				.putExtra("hint", "请输入");
	}

	@Test
	public void editATextAndReturnIt() {
		// With where set to 101 and no login, the editor only returns the text; the assert below
		// checks that no nickname update was requested.
		SetTextActivity text = open(SetTextActivity.class, new Intent().putExtra("where", 101).putExtra("what", 101)
				.putExtra("info", "林"));
		type(text, R.id.edit_text, "林美");
		click(text, R.id.text_save);
		assertTrue(text.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
		assertEquals("林美", shadowOf(text).getResultIntent().getStringExtra("data"));
		assertFalse(requested("/user/update_nickname"));
	}

	@Test
	public void editMyNicknameAndSignature() {
		Store.User u = loginAs("13800000001");
		SetTextActivity nickname = open(SetTextActivity.class, textEditor(101, "用户0001"));
		type(nickname, R.id.edit_text, "林美");
		click(nickname, R.id.text_save);
		// The save first goes to the server, so the test waits for the finish before reading the
		// Store.
		waitFor(nickname::isFinishing);
		assertEquals("林美", u.nickname);
		assertEquals("林美", shadowOf(nickname).getResultIntent().getStringExtra("data"));
		// the me tab reloads me from the server
		assertTrue(shadowOf(app()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH".equals(i.getAction())));

		SetTextActivity signature = open(SetTextActivity.class, textEditor(102, "签名"));
		type(signature, R.id.edit_text, "Lin Studio");
		// The signature editor saves from the title bar's right option rather than from text_save.
		click(signature, R.id.l_bar_option_right);
		waitFor(signature::isFinishing);
		assertEquals("Lin Studio", u.brand);
	}

	@Test
	public void viewAndEditMyResume() {
		Store.User u = loginAs("13800000001");
		SetIntroActivity intro = open(SetIntroActivity.class, new Intent().putExtra("hint", app().getCurrentUser().getInfo().intro)
				.putExtra("title", "履历").putExtra("look_myself", true));
		// Opened with look_myself, the fields start disabled; the first tap on the right option
		// enables them and the second tap saves.
		assertFalse(intro.etEdu.isEnabled());
		click(intro, R.id.l_bar_option_right);
		assertTrue(intro.etEdu.isEnabled());
		type(intro, R.id.et_edu, "美术学院");
		type(intro, R.id.et_work, "独立设计师");
		click(intro, R.id.l_bar_option_right);
		waitFor(intro::isFinishing);
		assertEquals("美术学院", u.intro.get("edu"));
		// A field that was left blank reaches the server as an empty string.
		assertEquals("", u.intro.get("win"));
		assertEquals("独立设计师", app().getCurrentUser().getInfo().intro.work);
	}

	private static void clickListItem(int index) {
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttons_container)).getChildAt(index).performClick();
	}

	/** Picks the file in the album the seal screen opens. */
	private void pick(SetSealActivity seal, File photo) {
		click(seal, R.id.activity_pickphoto_root);
		clickListItem(0);
		// The album is never run: its request is answered with a one-photo list under "data" that
		// carries both the file path and the file Uri.
		IntentForResult album = shadowOf(seal).getNextStartedActivityForResult();
		ViewPhotoInfo picked = new ViewPhotoInfo();
		picked.path = photo.getPath();
		picked.uri = Uri.fromFile(photo).toString();
		ArrayList<ViewPhotoInfo> photos = new ArrayList<ViewPhotoInfo>();
		photos.add(picked);
		shadowOf(seal).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("data", photos));
	}

	@Test
	public void uploadAWatermarkPickedFromTheAlbum() throws Exception {
		Store.User u = loginAs("13800000001");
		SetSealActivity seal = open(SetSealActivity.class, new Intent());
		File photo = new File(app().getCacheDir(), "seal.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// An 80 by 40 JPEG, so the stored seal width can be checked as 80.
			Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		pick(seal, photo);
		click(seal, R.id.text_save);
		waitFor(seal::isFinishing);
		assertEquals(80, u.seal.width);
		// The cached seal URL must equal the URL that the store builds for the photo it saved.
		assertEquals(store.photoJson(u.seal).getString("url"), app().getCurrentUser().getInfo().seal.url);
	}

	@Test
	public void aWatermarkIsSentOnlyWhenOneIsChosenAndAtMostTenMegabytes() throws Exception {
		Store.User u = loginAs("13800000001");
		SetSealActivity seal = open(SetSealActivity.class, new Intent());
		// Saving before any photo is picked only shows a toast.
		click(seal, R.id.text_save);
		assertEquals("图片不存在，请重新选择", toast());

		File big = new File(app().getCacheDir(), "big.jpg");
		try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
			// 10485761 bytes is 10 × 1024 × 1024 + 1, one byte over ten megabytes, so the size
			// check must reject this file before any upload.
			file.setLength(10485761L);
		}
		pick(seal, big);
		click(seal, R.id.text_save);
		assertEquals("图片不能超过10M", toast());
		assertFalse(requested("/user/seal_upload"));
		assertNull(u.seal);
	}

	@Test
	public void bindANewPhoneWithTheCodeFilledInFromTheSms() {
		Store.User u = loginAs("13800000001");
		SetPhoneActivity phone = open(SetPhoneActivity.class, new Intent().putExtra("type", 1).putExtra("info", u.mobile));
		type(phone, R.id.input_phone, "13900000002");
		// Sends the code request for the new number; the button is then disabled, and the wait
		// below depends on that.
		click(phone, R.id.get_code_text);
		String code = smsCode("13900000002");
		waitFor(() -> !phone.getCodeButton.isEnabled());
		// Delivers an incoming SMS broadcast whose body contains the code; the screen must read
		// the code out of it and fill the code field.
		phone.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] { LoginActivityTest.smsPdu("5550100123", "code " + code) }));
		settle();
		assertEquals(code, phone.codeInput.getText().toString());
		// another code may be asked for only a minute later, on this screen or a new one
		assertFalse(open(SetPhoneActivity.class, new Intent().putExtra("type", 1)).getCodeButton.isEnabled());

		// The right option binds the new number, updates the Store, and returns the number as the
		// result data.
		click(phone, R.id.l_bar_option_right);
		waitFor(phone::isFinishing);
		assertEquals("13900000002", u.mobile);
		assertEquals("13900000002", shadowOf(phone).getResultIntent().getStringExtra("data"));
	}

	@Test
	public void resetAForgottenPassword() {
		// No login here: the number comes in "info", so the code goes to it without a phone field
		// being filled.
		Store.User u = store.addUser("13800000002", "secret1");
		SetPassWordActivity reset = open(SetPassWordActivity.class, new Intent().putExtra("info", u.mobile));
		click(reset, R.id.get_code_text);
		type(reset, R.id.input_code, smsCode(u.mobile));
		type(reset, R.id.input_pass_word, "newpass1");
		click(reset, R.id.l_bar_option_right);
		waitFor(reset::isFinishing);
		assertEquals("newpass1", u.password);
		assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
	}

	@Test
	public void changeMyPasswordFromTheSettings() {
		Store.User u = loginAs("13800000001");
		SetSettingActivity settings = open(SetSettingActivity.class, new Intent());
		click(settings, R.id.layout_password);
		SetPassWordActivity change = open(SetPassWordActivity.class, nextStarted(settings));
		// Started from the settings, the change screen hides the phone field and sends the code to
		// the logged-in user's number.
		assertEquals(View.GONE, change.phoneInput.getVisibility());
		click(change, R.id.get_code_text);
		type(change, R.id.input_code, smsCode(u.mobile));
		type(change, R.id.input_pass_word, "newpass1");
		click(change, R.id.l_bar_option_right);
		waitFor(change::isFinishing);
		assertEquals("newpass1", u.password);
		assertEquals("密码设置成功", toast());
	}

	@Test
	public void theScreensCheckTheirFieldsBeforeSending() {
		Store.User u = loginAs("13800000001");
		SetTextActivity nickname = open(SetTextActivity.class, textEditor(101, u.nickname));
		// Three invalid inputs, none of which may reach the server: an empty nickname cancels the
		// editor, a ten-digit phone number is rejected, and a code without a password is rejected.
		type(nickname, R.id.edit_text, "");
		click(nickname, R.id.text_save);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(nickname).getResultCode());

		SetPhoneActivity phone = open(SetPhoneActivity.class, new Intent().putExtra("type", 1));
		type(phone, R.id.input_phone, "1390000000");
		click(phone, R.id.get_code_text);
		assertEquals("请输入正确的手机号码", toast());

		SetPassWordActivity password = open(SetPassWordActivity.class, new Intent().putExtra("forget", false));
		type(password, R.id.input_code, "1234");
		click(password, R.id.l_bar_option_right);
		assertEquals("请输入密码", toast());

		// An extra settle gives any late request the time to reach the log before the log is
		// checked.
		settle();
		assertFalse(requested("/user/update_nickname") || requested("/sms/send_code") || requested("/user/update_password"));
		assertEquals("secret1", u.password);
	}

	@Test
	public void theHelpPageComesFromTheServer() throws Exception {
		loginAs("13800000001");
		SetSettingActivity settings = open(SetSettingActivity.class, new Intent());
		click(settings, R.id.layout_help);
		SetWebViewActivity help = open(SetWebViewActivity.class, nextStarted(settings));
		// The help screen loads a server page; the test takes the last URL loaded into the WebView
		// and fetches it to check the heading.
		String url = shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals(server.baseUrl() + "/pages/help", url);
		assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("<h1>帮助</h1>"));
	}

	@Test
	public void rateTheAppInAMarketAndOpenTheFeedbackForm() {
		loginAs("13800000001");
		SetSettingActivity settings = open(SetSettingActivity.class, new Intent());
		// layout_samrt starts a market details intent for the app's package, and layout_advice
		// starts the feedback screen.
		click(settings, R.id.layout_samrt);
		assertEquals(Uri.parse("market://details?id=com.norrotix.android.show"), nextStarted(settings).getData());
		click(settings, R.id.layout_advice);
		assertEquals(SetAdviceActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
	}

	@Test
	public void checkForAnUpdateAndDownloadIt() throws Exception {
		loginAs("13800000001");
		SetSettingActivity settings = open(SetSettingActivity.class, new Intent());
		click(settings, R.id.layout_update);
		// The update dialog only appears after the version reply, and its message is the title
		// from the seeded app_version.
		waitFor(() -> settings.updateDialog != null && settings.updateDialog.isShowing());
		assertEquals(store.seed.getJSONObject("app_version").getString("title"),
				((TextView) settings.updateDialog.findViewById(R.id.text_message)).getText().toString());
		settings.updateDialog.findViewById(R.id.button_confirm).performClick();

		// Confirming the dialog queues a DownloadManager request; the first row's URI must point
		// at the server, and the body fetched from it must start with 'P'.
		Cursor download = ((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
		assertTrue(download.moveToFirst());
		String url = download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI));
		assertEquals(server.baseUrl() + "/files/app-2.apk", url);
		assertEquals('P', fetch(url)[0]);
	}

	@Test
	public void theUpdateCheckTellsAForcedUpdateFromNoUpdate() {
		loginAs("13800000001");
		// With update set to 1, the same check shows the forced-update dialog instead of the
		// normal one.
		store.seed.getJSONObject("app_version").put("update", 1);
		SetSettingActivity settings = open(SetSettingActivity.class, new Intent());
		click(settings, R.id.layout_update);
		waitFor(() -> settings.forceUpdateDialog != null && settings.forceUpdateDialog.isShowing());
		settings.forceUpdateDialog.dismiss();

		// Setting newversion to 1 makes the next check show the latest-version dialog, and the
		// forced dialog must stay closed.
		store.seed.getJSONObject("app_version").put("newversion", 1);
		click(settings, R.id.layout_update);
		waitFor(() -> settings.latestDialog != null && settings.latestDialog.isShowing());
		assertFalse(settings.forceUpdateDialog.isShowing());
	}

	@Test
	public void logOut() {
		loginAs("13800000001");
		// The token is read before logging out, because the log line is matched against it
		// afterwards.
		String token = app().getCurrentUser().getToken();
		SetSettingActivity settings = open(SetSettingActivity.class, new Intent());
		click(settings, R.id.text_save);
		waitFor(settings::isFinishing);
		assertFalse(app().getCurrentUser().isLoggedIn());
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		// The logout request must carry the token as its first parameter, and its log line must
		// end with the result 0.
		assertTrue(server.log().stream().anyMatch(l -> l.startsWith("/user/logout {token=" + token) && l.endsWith("-> 0")));
	}

	@Test
	public void sendFeedback() {
		Store.User u = loginAs("13800000001");
		SetAdviceActivity advice = open(SetAdviceActivity.class, new Intent());
		// The send option stays invisible until the field has text, and typing shows it.
		assertEquals(View.INVISIBLE, advice.findViewById(R.id.l_bar_option_right).getVisibility());
		type(advice, R.id.view_advice_content, "希望增加夜间模式");
		assertEquals(View.VISIBLE, advice.findViewById(R.id.l_bar_option_right).getVisibility());
		click(advice, R.id.l_bar_option_right);
		waitFor(advice::isFinishing);
		assertEquals("感谢您的反馈", toast());
		assertTrue(server.log().contains("advice from user " + u.id + ": 希望增加夜间模式"));
	}

	@Test
	public void enterSendsTheFeedbackOnlyWhenThereIsSome() {
		loginAs("13800000001");
		SetAdviceActivity advice = open(SetAdviceActivity.class, new Intent());
		View field = advice.findViewById(R.id.view_advice_content);
		// Enter on the empty field sends nothing; once there is text, Enter submits the feedback
		// and the screen finishes.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
		assertFalse(requested("/advice/submit"));
		type(advice, R.id.view_advice_content, "夜间模式");
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		waitFor(advice::isFinishing);
		assertTrue(requested("/advice/submit"));
	}
}
