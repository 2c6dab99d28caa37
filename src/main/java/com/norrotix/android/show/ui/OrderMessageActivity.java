/*
 * Edits the order message. The text comes prefilled from the "info" extra, and saveAndFinish
 * returns it under "data" with RESULT_OK. Finishing any other way leaves the default canceled
 * result.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import com.norrotix.android.show.R;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.widget.ItemType;

public class OrderMessageActivity extends TitleBaseActivity {

	EditText messageInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_message);
		setTitleResource(R.string.order_message_title);
		setButtonStyle(ItemType.TEXT_VIEW_BLACK);
		setLeftClickListener(new OrderMessageCloseClickListener(this));
		setRightResource(R.string.order_edit_done);
		setRightClickListener(new OrderMessageRefreshClickListener(this));
		messageInput = (EditText) findViewById(R.id.input_order_message);
		String message = getIntent().getStringExtra("info");
		if (!TextUtils.isEmpty(message)) {
			messageInput.setText(message);
			// Selecting the whole prefilled text means typing replaces it.
			messageInput.setSelection(0, message.length());
		}
	}

	@Override
	public final void handleMessage(Message msg) {}
	
	final void saveAndFinish() {
		String message = messageInput.getText().toString();
		Intent intent = new Intent();
		// The text is returned even when it is empty.
		intent.putExtra("data", message);
		// The result is set before finish so the caller receives it.
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_right_out);
	}
	
	@Override
	protected final boolean isSwipeBackEnabled() {return true;}
	
	@Override
	public final ActivityType getMode() {return ActivityType.PAY;}
}
