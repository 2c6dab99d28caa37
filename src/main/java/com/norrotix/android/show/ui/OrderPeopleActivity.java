/*
 * Edits the order contact name, phone and address. Each is prefilled from the extra of the same
 * name, and saveAndFinish returns all three under those names with RESULT_OK. Leaving without
 * saving finishes with no result set.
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

public class OrderPeopleActivity extends TitleBaseActivity {

	EditText nameInput;
	EditText phoneInput;
	EditText addressInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_people);
		setTitleResource(R.string.order_people_title);
		setButtonStyle(ItemType.TEXT_VIEW_BLACK);
		setLeftClickListener(new OrderPeopleCloseClickListener(this));
		setRightResource(R.string.order_edit_done);
		setRightClickListener(new OrderPeopleRefreshClickListener(this));
		nameInput = (EditText) findViewById(R.id.input_order_name);
		phoneInput = (EditText) findViewById(R.id.input_order_phone);
		addressInput = (EditText) findViewById(R.id.input_order_address);
		String name = getIntent().getStringExtra("name");
		String phone = getIntent().getStringExtra("phone");
		String address = getIntent().getStringExtra("address");
		// A missing or empty extra becomes "" with the cursor at 0. Otherwise the cursor is placed
		// after the text, so "Ann" puts it at 3.
		nameInput.setText(TextUtils.isEmpty(name) ? "" : name);
		nameInput.setSelection(TextUtils.isEmpty(name) ? 0 : name.length());
		phoneInput.setText(TextUtils.isEmpty(phone) ? "" : phone);
		phoneInput.setSelection(TextUtils.isEmpty(phone) ? 0 : phone.length());
		addressInput.setText(TextUtils.isEmpty(address) ? "" : address);
		addressInput.setSelection(TextUtils.isEmpty(address) ? 0 : address.length());
	}

	@Override
	public final void handleMessage(Message msg) {}
	
	final void saveAndFinish() {
		String name = nameInput.getText().toString();
		String phone = phoneInput.getText().toString();
		String address = addressInput.getText().toString();
		Intent intent = new Intent();
		// All three values are returned even when empty, so the caller always finds each key.
		intent.putExtra("name", name);
		intent.putExtra("phone", phone);
		intent.putExtra("address", address);
		// The result is set before finish so it reaches the caller.
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public void finish() {
		super.finish();
		// The exit animation is the same slide-out used by the other order screens.
		overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_right_out);
	}
	
	@Override
	protected final boolean isSwipeBackEnabled() {return true;}
	
	@Override
	public final ActivityType getMode() {return ActivityType.PAY;}
}
