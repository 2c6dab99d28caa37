/*
 * Single-field text editor opened with where, what, hint, info and title extras. On submit the
 * text either goes back to the caller or is posted to the server as the nickname or the brand,
 * chosen by the what code.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ItemType;

public class SetTextActivity extends TitleBaseActivity {
	private Button confirmButton;
	EditText inputField;

	private String hintText;
	private String infoText;
	private String titleText;
	/**
	 * Both codes default to -1, and if either one is missing, onCreate closes the screen.
	 */
	int whereCode;
	int whatCode;

	String resultText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);

		whereCode = getIntent().getIntExtra("where", -1);
		whatCode = getIntent().getIntExtra("what", -1);
		hintText = getIntent().getStringExtra("hint");
		infoText = getIntent().getStringExtra("info");
		titleText = getIntent().getStringExtra("title");

		if (whereCode == -1 || whatCode == -1) {
			finish();
			return;
		}
		setTitleText(titleText);
		setButtonStyle(ItemType.TEXT_VIEW_BLUE);
		setRightResource(R.string.button_save);
		setLeftClickListener(new TextFinishClickListener(this));
		setRightClickListener(new TextSaveClickListener(this));

		confirmButton = (Button) findViewById(R.id.text_save);
		inputField = (EditText) findViewById(R.id.edit_text);
		// The hint and the prefilled text are applied only when non-empty, and prefilled text puts
		// the cursor at its end.
		if (!TextUtils.isEmpty(hintText)) {
			inputField.setHint(hintText);
		}
		if (!TextUtils.isEmpty(infoText)) {
			inputField.setText(infoText);
			inputField.setSelection(infoText.length());
		}
		confirmButton.setOnClickListener(new TextSubmitClickListener(this));
		// TextDelayedRunnable runs on the handler 300 ms after creation.
		handler.postDelayed(new TextDelayedRunnable(this), 300);
	}

	@Override
	public final void handleMessage(Message msg) {
	}

	// Where code 101 returns the text to the caller, otherwise it is saved on the server
	void submitText() {
		resultText = inputField.getText().toString();
		// Empty input cancels with RESULT_CANCELED rather than showing an error.
		if (TextUtils.isEmpty(resultText)) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (whereCode == 101) {
			returnResult();
		} else {
			String text = inputField.getText().toString();
			if (TextUtils.isEmpty(text)) {
				ToastUtils.showToast(context, R.string.text_input_empty);
			} else {
				String url;
				String paramName;
				// What code 101 saves the nickname and 102 the brand; any other code returns
				// without a request.
				switch (whatCode) {
				case 101:
					url = ApiUrls.UPDATE_NICKNAME;
					paramName = "nickname";
					break;
				case 102:
					url = ApiUrls.UPDATE_BRAND;
					paramName = "brand";
					break;
				default:
					return;
				}
				RequestParams params = new UploadParams((Activity) context);
				params.put(paramName, text);
				HttpUtil.getInstance().post(context, true, url, params,
						null, new TextSaveCallback(this), new TextErrorToast(this), null);
			}
		}
	}

	/**
	 * Sends resultText, as read in submitText, back under the "data" extra with RESULT_OK and
	 * closes the screen.
	 */
	protected final void returnResult() {
		final Intent data = new Intent();
		data.putExtra("data", resultText);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_out_from_right_to_left,
				R.anim.activity_in_from_left_to_right);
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
