/*
 * Shows one order that arrives as a Parcelable under the "info" extra, fills the screen from it in
 * bindOrder, and then posts its id to ApiUrls.ORDER_INFO. The listener and callback helpers built
 * in onCreate receive this activity, and the package-level methods here act on the shared order,
 * loadingDialog, resultCode and needsRefresh fields. A broadcast receiver for the pay-result
 * action is registered in onCreate and unregistered in onDestroy. finish() always hands resultCode
 * and resultIntent back to the caller, and needsRefresh changes what the back key closes.
 */
package com.norrotix.android.show.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewOrder;
import com.norrotix.android.show.bean.ViewOrder.Operations;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.SignUtil;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.LoadingDialog;
import com.norrotix.android.show.widget.FourButtonDialog;

public class OrderInfoActivity extends TitleBaseActivity {

	private TextView orderNumberView;
	private TextView orderStatusView;
	private TextView contactNameView;
	private TextView contactPhoneView;
	private TextView contactAddressView;
	private TextView productSellerView;
	private TextView sellerButtonView;
	private ImageView productImageView;
	private TextView productTitleView;
	private TextView productSpecView;
	private TextView productCountView;
	private TextView productPriceView;
	private TextView refundHintView;
	private TextView productStatusView;
	private TextView remarkView;
	private TextView noteView;
	private LinearLayout operationsContainer;
	private LinearLayout statusHintLayout;
	/**
	 * Taken from the launching intent and read by every binding and request method, so it must be
	 * non-null once onCreate passes its null check.
	 */
	ViewOrder order;
	LoadingDialog loadingDialog;
	FourButtonDialog payMethodDialog;
	private OrderInfoPayReceiver payReceiver;
	/**
	 * When set, onActivityResult does not reopen the loading dialog after a result with request
	 * code 241.
	 */
	boolean payResultReceived;
	
	/**
	 * Set by onPaySucceeded and checked in onBackPressed.
	 */
	boolean needsRefresh = false;
	/**
	 * Stays RESULT_CANCELED until markOrderChanged sets it, and is passed to setResult in
	 * finish().
	 */
	int resultCode = RESULT_CANCELED;
	Intent resultIntent = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_info);
		order = getIntent().getParcelableExtra("info");
		// Without an order the activity finishes at once, so no views are looked up and
		// payReceiver stays null.
		if (order == null) {
			finish();
		} else {
			setTitleResource(R.string.order_info_title);
			setLeftClickListener(new OrderInfoBackClickListener(this));
			loadingDialog = new LoadingDialog(context);
			// Back can cancel the dialog, but touching outside it cannot.
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setMessage(getString(R.string.pay_confirming));
			payMethodDialog = new FourButtonDialog(context);
			payMethodDialog.setTextResIds(R.string.pay_dialog_title, R.string.pay_dialog_message, R.string.pay_dialog_confirm, R.string.pay_dialog_cancel);
			orderNumberView = (TextView) findViewById(R.id.view_order_number);
			orderStatusView = (TextView) findViewById(R.id.view_order_status);
			contactNameView = (TextView) findViewById(R.id.view_contact_name);
			contactPhoneView = (TextView) findViewById(R.id.view_contact_phone);
			contactAddressView = (TextView) findViewById(R.id.view_contact_address);
			productSellerView = (TextView) findViewById(R.id.view_product_seller);
			sellerButtonView = (TextView) findViewById(R.id.button_product_seller);
			productImageView = (ImageView) findViewById(R.id.view_product_image);
			productTitleView = (TextView) findViewById(R.id.view_product_title);
			productSpecView = (TextView) findViewById(R.id.view_product_spec);
			productPriceView = (TextView) findViewById(R.id.view_product_price);
			productCountView = (TextView) findViewById(R.id.view_product_count);
			refundHintView = (TextView) findViewById(R.id.view_product_refund_hint);
			productStatusView = (TextView) findViewById(R.id.view_product_status);
			remarkView = (TextView) findViewById(R.id.view_order_remark);
			noteView = (TextView) findViewById(R.id.view_note);
			operationsContainer = (LinearLayout) findViewById(R.id.layout_operations_container);
			statusHintLayout = (LinearLayout) findViewById(R.id.layout_payment_hint);
			payReceiver = new OrderInfoPayReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.norrotix.android.show.ACTION_PAY_RESULT");
			// The matching unregisterReceiver in onDestroy checks for null, which skips it when
			// the early-finish path never registered anything.
			registerReceiver(payReceiver, filter);
			sellerButtonView.setOnClickListener(new OrderInfoUserClickListener(this));
			productImageView.setOnClickListener(new OrderInfoProductClickListener(this));
			productTitleView.setOnClickListener(new OrderInfoProductTagClickListener(this));
			findViewById(R.id.button_contact_modify).setOnClickListener(new OrderInfoReloadClickListener(this));
			findViewById(R.id.button_payment).setOnClickListener(new OrderInfoDialogShowClickListener(this));
			payMethodDialog.setFirstButtonListener(new OrderInfoRetryClickListener(this));			
			
			// Binding before the request means the intent's copy of the order is shown while the
			// request runs.
			bindOrder();
			UploadParams params = new UploadParams(this);
			// Only the order id is sent here, without the time and sig pair that
			// requestOrderUpdate and requestOrderPayment add.
			params.put("order_id", order.orderId);
			HttpUtil.getInstance().post(
					context, 
					false,
					ApiUrls.ORDER_INFO,
					params,
					null,
					new OrderInfoUpdateCallback(this),
					new OrderInfoErrorCallback(this),
					null);
		}
	}

	@Override
	public final void handleMessage(Message msg) {}
	
	/**
	 * A null user is ignored. CLEAR_TOP plus SINGLE_TOP brings back an existing UserInfoActivity
	 * in the task instead of stacking a new one.
	 */
	protected final void openUserInfo(UserInfo user) {
		if (user != null) {
			Intent intent = new Intent(context, UserInfoActivity.class);
			intent.putExtra("info", user);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startIntentWithFlags(intent, -1);			
		}
	}
	
	/**
	 * This follows the same pattern as openUserInfo, but for ProductInfoActivity.
	 */
	protected final void openProductInfo(ViewProduct product) {
		if (product != null) {
			Intent intent = new Intent(context, ProductInfoActivity.class);
			intent.putExtra("info", product);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startIntentWithFlags(intent, -1);
		}
	}
	
	final void bindOrder() {
		// Each null or empty string field is shown as "".
		orderNumberView.setText(TextUtils.isEmpty(order.orderId) ? "" : order.orderId);
		orderStatusView.setText(ViewOrder.getStatusText(context, order.status));
		contactNameView.setText(TextUtils.isEmpty(order.name) ? "" : order.name);
		contactPhoneView.setText(TextUtils.isEmpty(order.mobile) ? "" : order.mobile);
		contactAddressView.setText(TextUtils.isEmpty(order.address) ? "" : order.address);
		// Only the first product is displayed. An empty list clears the product texts and hides
		// the refund hint.
		if (order.products.size() > 0) {
			ViewProduct product = order.products.get(0);
			// The product is stored as the tag of both clickable views.
			productImageView.setTag(product);
			productTitleView.setTag(product);
			if (product.userInfo != null) {
				productSellerView.setText(TextUtils.isEmpty(product.userInfo.getDisplayName()) ? "" : product.userInfo.getDisplayName());
				sellerButtonView.setTag(product.userInfo);
			} else {
				productSellerView.setText("");
				sellerButtonView.setTag(null);
			}
			ImageLoaderHelper.getInstance(context).displayImage(product.photo.url, productImageView);
			productTitleView.setText(TextUtils.isEmpty(product.title) ? "" : product.title);
			productSpecView.setText(TextUtils.isEmpty(product.price) ? "" : product.price);
			// A count of 3 shows "x 3".
			productCountView.setText(product.orderCount == 0 ? "x 0" : "x " + product.orderCount);
			// The line total comes from ViewOrder.formatAmount using the unit price and the count.
			productPriceView.setText(ViewOrder.formatAmount(product.price, product.orderCount));
			// INVISIBLE keeps the hint's space in the layout, so rows do not shift between
			// products with status 0 and other statuses.
			if (product.status == 0) {
				refundHintView.setVisibility(View.INVISIBLE);
			} else {
				refundHintView.setVisibility(View.VISIBLE);
			}
			productStatusView.setText(ViewOrder.getProductStatusText(context, product.status));
		} else {
			productSellerView.setText("");
			sellerButtonView.setTag(null);
			productTitleView.setText("");
			productSpecView.setText("");
			productCountView.setText("");
			productPriceView.setText("");
			refundHintView.setVisibility(View.INVISIBLE);
			productStatusView.setText("");
		}
		remarkView.setText(TextUtils.isEmpty(order.remark) ? "" : order.remark);
		noteView.setText(TextUtils.isEmpty(order.note) ? "" : order.note);
		// Clearing first stops repeated bindOrder calls from piling up duplicate operation rows.
		operationsContainer.removeAllViews();
		final LayoutInflater inflater = LayoutInflater.from(context);
		for (int i=0; i<order.operations.size(); i++) {
			ViewOrder.Operations op = order.operations.get(i);
			// Inflating with a null parent means the layout params of the item's root are ignored
			// when it is added.
			View view = inflater.inflate(R.layout.item_list_operations, null);
			TextView titleView = (TextView) view.findViewById(R.id.view_operation_title);
			TextView additionView = (TextView) view.findViewById(R.id.view_operation_addition);
			titleView.setText(TextUtils.isEmpty(op.title) ? "" : op.title);
			additionView.setText(TextUtils.isEmpty(op.time) ? "" : op.time);
			operationsContainer.addView(view);
		}
		// Only status 0 shows the payment hint. GONE removes its space entirely.
		if (order.status == 0) {
			statusHintLayout.setVisibility(View.VISIBLE);
		} else {
			statusHintLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The update request is signed over the order id and the current time in whole seconds. For
	 * example, 12345678 ms becomes "12345".
	 */
	final void requestOrderUpdate() {
		UploadParams params = new UploadParams(this);
		params.put("order_id", order.orderId);
		// request time in seconds, signed together with the order id
		String time = "" + System.currentTimeMillis() / 1000L;
		params.put("time", time);
		// The "" + concatenation turns a null orderId into the text "null" instead of passing
		// null.
		params.put("sig", SignUtil.sign("" + order.orderId, time));
		HttpUtil.getInstance().post(
				context,
				false,
				ApiUrls.ORDER_UPDATE,
				params,
				new OrderInfoProgressCallback(this),
				new OrderInfoRefreshCallback(this),
				new OrderInfoErrorDismissCallback(this),
				null);
	}
	
	/**
	 * This is signed the same way as requestOrderUpdate, but it passes true as the second argument
	 * and supplies a fourth callback instead of a progress callback.
	 */
	final void requestOrderPayment() {
		UploadParams params = new UploadParams(this);
		params.put("order_id", order.orderId);
		// request time in seconds, signed together with the order id
		String time = "" + System.currentTimeMillis() / 1000L;
		params.put("time", time);
		params.put("sig", SignUtil.sign("" + order.orderId, time));
		HttpUtil.getInstance().post(
				context,
				true,
				ApiUrls.ORDER_PAYMENT,
				params,
				null,
				new OrderInfoPrepayCallback(this),
				new OrderInfoToastErrorCallback(this),
				new OrderInfoDismissCallback(this));
	}
	
	// The order changed on the server: close the progress and hand the new order back on finish.
	final void markOrderChanged() {
		// The dialog is dismissed first, and RESULT_OK is then delivered by the next finish().
		loadingDialog.dismiss();
		resultCode = RESULT_OK;
	}

	// Once paid, back closes the whole buying flow.
	final void onPaySucceeded() {
		needsRefresh = true;
	}

	@Override
	public void onBackPressed() {
		// After onPaySucceeded, back goes through AppContext.finishVideoActivities instead of
		// finishing only this screen.
		if (needsRefresh) {
			((AppContext)getApplication()).finishVideoActivities();
		} else {
			finish();
		}
	}
	
	@Override
	public void finish() {
		// setResult has to come before super.finish for the caller to receive it.
		setResult(resultCode, resultIntent);
		super.finish();
		// The exit animation is overridden right after finishing so it replaces the default
		// transition.
		overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_right_out);
	}
	
	@Override
	protected void onDestroy() {
		if (payReceiver != null) {unregisterReceiver(payReceiver);}
		super.onDestroy();
	}

	@Override
	protected final boolean isSwipeBackEnabled() {return true;}
	
	@Override
	public final ActivityType getMode() {return ActivityType.PAY;}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Here resultCode is the parameter, not the field. The loading dialog appears only for
		// request 241 with RESULT_OK and only while payResultReceived is still false.
		if (resultCode == RESULT_OK && requestCode == 241) {
			if (!payResultReceived) {loadingDialog.show();}
		}
	}
}
