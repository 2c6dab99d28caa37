/*
 * Drives the account-type screen and the identity-confirmation screen under Robolectric, checking
 * both the views and the Store records that the server changes. Each test logs in, builds an
 * activity through its whole lifecycle with setup(), and clicks through the local click helper so
 * that posted work runs. It then reads the next started intent, the activity result or the Store
 * user. The confirmation tests also replace one server route to force a failure, and they hand a
 * SetTextActivity result back with receiveResult.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import showserver.ShowServer;
import showserver.Store;

public class SetModelConfirmTest extends AppTestBase {

	/**
	 * Clicks the view, then advances the main looper by 400 ms so that delayed posts the click
	 * schedules have run before the test asserts.
	 */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	/**
	 * Throws ClassCastException if the id names a view that is not a TextView.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void chooseADesignerAccountThenOrdinary() {
		Store.User me = loginAs("13800000010");
		SetModelActivity model = Robolectric.buildActivity(SetModelActivity.class).setup().get();
		// confirm_back makes the server set the account type to 1, as asserted below, before the
		// confirmation screen is started; the start only follows the server reply, so the test
		// waits for it.
		click(model, R.id.confirm_back);
		waitFor(() -> shadowOf(model).peekNextStartedActivity() != null);
		assertEquals(1, me.model);
		Intent confirm = nextStarted(model);
		assertEquals(SetConfirmActivity.class.getName(), confirm.getComponent().getClassName());
		// Reached this way, the confirmation screen is told that it may be skipped.
		assertTrue(confirm.getBooleanExtra("can_skip", false));

		// A separate screen instance: confirm_done finishes it with RESULT_OK instead of starting
		// the confirmation screen.
		SetModelActivity ordinary = Robolectric.buildActivity(SetModelActivity.class).setup().get();
		click(ordinary, R.id.confirm_done);
		assertTrue(ordinary.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(ordinary).getResultCode());
	}

	@Test
	public void loadMyConfirmationData() {
		Store.User me = loginAs("13800000011");
		// These values are put straight into the server's confirmation map for this user, so the
		// get_data load has something to bind.
		me.confirm.put("uname", "王芳");
		me.confirm.put("company", "织造坊");
		me.confirm.put("university", "美术学院");
		app().getCurrentUser().getInfo().confirm = 0;
		SetConfirmActivity confirm = Robolectric.buildActivity(SetConfirmActivity.class,
				new Intent().putExtra("get_data", true)).setup().get();
		// The name field is only filled once the server answers, so the test waits on it; the
		// company and the cached school come from the same reply.
		waitFor(() -> "王芳".equals(text(confirm, R.id.user_confirm_name)));
		assertEquals("织造坊", text(confirm, R.id.user_confirm_company));
		assertEquals("美术学院", app().getCurrentUser().getInfo().school);

		// confirmation sent already and the screen not skippable: submit stays locked, also when
		// the data fails to load and no reply binds the user again
		server.route("/user/confirm_info", r -> {
			// From here on, every request to this path fails with code 1 and this message, and the
			// screen shows the message as a toast.
			throw new ShowServer.ApiError(1, "网络不给力");
		});
		SetConfirmActivity failed = Robolectric.buildActivity(SetConfirmActivity.class,
				new Intent().putExtra("get_data", true)).setup().get();
		// The toast marks that the failed reply has been handled, so the lock on the submit button
		// can be checked.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertFalse(failed.findViewById(R.id.user_confirm_submit).isClickable());
	}

	@Test
	public void submitMyIdentityConfirmation() throws Exception {
		Store.User me = loginAs("13800000012");
		SetConfirmActivity confirm = Robolectric.buildActivity(SetConfirmActivity.class,
				new Intent().putExtra("can_skip", true)).setup().get();
		// Tapping the name row starts SetTextActivity; the test builds that editor itself from the
		// captured intent.
		click(confirm, R.id.user_confirm_name_layout);
		Intent edit = nextStarted(confirm);
		SetTextActivity text = Robolectric.buildActivity(SetTextActivity.class, edit).setup().get();
		((EditText) text.findViewById(R.id.edit_text)).setText("李雷");
		click(text, R.id.text_save);
		// Delivers the editor's result to the confirmation screen; without this step the name
		// field would not change.
		shadowOf(confirm).receiveResult(edit, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
		assertEquals("李雷", text(confirm, R.id.user_confirm_name));
		((TextView) confirm.findViewById(R.id.user_confirm_company)).setText("李记");
		((TextView) confirm.findViewById(R.id.user_confirm_school)).setText("服装学院");

		// Sex and photo are still unchosen, so this submit sends nothing and the user's
		// confirmation map stays empty.
		click(confirm, R.id.user_confirm_submit);
		assertEquals(0, me.confirm.size());

		click(confirm, R.id.user_confirm_sex_layout);
		// Confirming the sex dialog without changing it picks the default, which the server later
		// stores as 1.
		confirm.sexDialog.findViewById(R.id.button_confirm).performClick();
		// Writes a four-byte file into the cache directory and passes it straight to
		// onFileSelected, skipping the picker.
		File work = new File(app().getCacheDir(), "work.png");
		try (FileOutputStream out = new FileOutputStream(work)) {
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		}
		confirm.onFileSelected(work);
		// With every field set, the submit goes through: the cached username changes to the typed
		// name, and the Store holds the school, sex 1 and level 1.
		click(confirm, R.id.user_confirm_submit);
		waitFor(() -> "李雷".equals(app().getCurrentUser().getInfo().username));
		assertEquals("服装学院", me.confirm.get("university"));
		assertEquals(1, me.confirm.get("sex"));
		assertEquals(1, me.level);
	}
}
