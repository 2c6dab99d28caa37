/*
 * Shows four resume text fields, edu, win, work and other, filled from a PartIntro passed as the
 * hint extra, and all four start disabled. When look_myself is set, a right title button gets
 * SetIntroToggleListener and submitted starts false. Otherwise no button is shown and empty fields
 * read std_none. saveIntro posts all four values in one update request, or simply finishes when
 * all are empty.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.PartIntro;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ItemType;

/**
 * 显示个人信息.
 */
public class SetIntroActivity extends TitleBaseActivity {
	
	/**
	 * Set to false in onCreate only for the owner's view.
	 */
	boolean submitted;
	private PartIntro intro;
	private String title;
	private boolean lookMyself;

	EditText etEdu;
	EditText etWin;
	EditText etWork;
	EditText etOther;

	/**
	 * Casts the application to AppContext and asks it to refresh the current user.
	 */
	static void refreshAppUser(SetIntroActivity activity) {
		((AppContext) activity.getApplication()).refreshUser();
	}

	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_edit_resume);
		
		lookMyself = getIntent().getBooleanExtra("look_myself", false);
		// intro is read below without a null check, so the intent must carry a hint extra.
		intro = (PartIntro) getIntent().getParcelableExtra("hint");
		title = getIntent().getStringExtra("title");

		setTitleText(title);
		if (lookMyself) {
			setButtonStyle(ItemType.TEXT_VIEW_BLUE);
			setRightResource(R.string.modify);
			submitted = false;
			setRightClickListener(new SetIntroToggleListener(this));
		} else {
			setButtonStyle(ItemType.NONE);
		}

		setLeftClickListener(new SetIntroBackListener(this));

		etEdu = (EditText) findViewById(R.id.et_edu);
		etWin = (EditText) findViewById(R.id.et_win);
		etWork = (EditText) findViewById(R.id.et_work);
		etOther = (EditText) findViewById(R.id.et_other);

		// For the owner an empty field stays blank. For anyone else it shows std_none.
		if (!TextUtils.isEmpty(intro.edu)) {
			etEdu.setText(intro.edu);
		} else if (!lookMyself) {
			etEdu.setText(R.string.std_none);
		}
		if (!TextUtils.isEmpty(intro.win)) {
			etWin.setText(intro.win);
		} else if (!lookMyself) {
			etWin.setText(R.string.std_none);
		}
		if (!TextUtils.isEmpty(intro.work)) {
			etWork.setText(intro.work);
		} else if (!lookMyself) {
			etWork.setText(R.string.std_none);
		}
		if (!TextUtils.isEmpty(intro.other)) {
			etOther.setText(intro.other);
		} else if (!lookMyself) {
			etOther.setText(R.string.std_none);
		}

		// Every field starts read-only whatever the viewer.
		etEdu.setEnabled(false);
		etWin.setEnabled(false);
		etWork.setEnabled(false);
		etOther.setEnabled(false);
	}

	/**
	 * Submit the edited intro, or close when every field is empty.
	 */
	protected final void saveIntro() {
		final String edu = etEdu.getText().toString();
		final String win = etWin.getText().toString();
		final String work = etWork.getText().toString();
		final String other = etOther.getText().toString();
		// Any one non-empty field is enough to submit. All four are sent, with empty ones as empty
		// strings.
		if (!TextUtils.isEmpty(edu) || !TextUtils.isEmpty(win)
				|| !TextUtils.isEmpty(work) || !TextUtils.isEmpty(other)) {
			final RequestParams params = new UploadParams((Activity) context);
			params.put("edu", edu);
			params.put("win", win);
			params.put("work", work);
			params.put("other", other);
			// The four sent values also go to SetIntroSaveCallback together with the activity.
			HttpUtil.getInstance().post(context, true,
					ApiUrls.UPDATE_INTRO, params, null,
					new SetIntroSaveCallback(this, edu, win, work, other),
					new SetIntroErrorCallback(this), null);
		} else {
			finish();
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.hold, R.anim.push_right_out);
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.USER;
	}

}
