/*
 * Exercises ordering end to end against the test server. It covers the buy screen's quantity,
 * contact and remark inputs, order creation, loading an order by number, refreshing it, paying
 * through the WeChat pay entry and listing the user's orders. coat() puts a product with a known
 * price and shipping charge into the store, and buy() and ordered() open the screens the way the
 * app reaches them. pay() and notifyPaid() split payment into the client-side pay answer and the
 * server's notify call. Totals are checked as price times count plus one shipping charge, and an
 * order shows as paid only after /pay/notify reaches the server.
 */
package com.norrotix.android.show.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.AppTestBase;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.JsonParser;
import com.norrotix.android.show.bean.BasePeopleInfo;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.ViewOrder;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.util.UserPrefs;
import com.norrotix.android.show.widget.PullToRefreshStaggeredGridView;
import com.norrotix.android.show.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayStandIn;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import showserver.Store;

public class OrderTest extends AppTestBase {

	/**
	 * answerPaid is set statically on PayStandIn, so it is reset to not-paid after every test;
	 * otherwise a test that answers paid would change the next test.
	 */
	@After
	public void unpaid() {
		PayStandIn.answerPaid(false);
	}

	/**
	 * Creates, starts and resumes the activity through setup() before returning it.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_content)).getText().toString();
	}

	/** A designer's coat: 120 a piece, 10 shipping. */
	private Store.Product coat() {
		// The owner's brand is what the order screen shows as the seller. The totals below count
		// mprice once per order: 1 coat is 130.00, 2 coats are 250.00 and 3 coats are 370.00.
		Store.User owner = store.addUser("13900000009", "secret1");
		owner.brand = "风尚";
		Store.Product p = new Store.Product();
		p.id = store.nextId();
		p.uid = owner.id;
		p.title = "风衣";
		p.price = "120";
		p.mprice = 10;
		p.pictures.add(new Store.Photo("seed-p-coat.png", 640, 800));
		store.products.put(p.id, p);
		return p;
	}

	/** The buy screen as the product screen's buy button opens it. */
	private OrderBuyActivity buy(Store.Product p) {
		// The product goes through store.productJson and JsonParser.parseProduct, so the buy
		// screen gets the same ViewProduct the app would parse from a server reply.
		return start(OrderBuyActivity.class, new Intent(app(), OrderBuyActivity.class)
				.putExtra("info", JsonParser.parseProduct(store.productJson(p, null))));
	}

	/** The order screen that placing an order of count coats on the buy screen opens. */
	private OrderInfoActivity ordered(Store.Product p, int count) {
		// Saving a contact first fills the buy screen's name, phone and address. Without it,
		// submit is refused, as anOrderWithoutContactIsNotSent shows.
		UserPrefs.getInstance(app()).savePeopleInfo(new BasePeopleInfo("李雷", "13800000001", "北京市朝阳区1号"));
		OrderBuyActivity buy = buy(p);
		buy.countInput.setText(Integer.toString(count));
		buy.remarkText.setText("要红色");
		// Submitting creates the order on the server and then starts OrderInfoActivity. That
		// intent is replayed with start() to get a live order screen.
		buy.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
		return start(OrderInfoActivity.class, nextStarted(buy));
	}

	/** The pay dialog's WeChat button; returns the prepay id the server issued. */
	private String pay(OrderInfoActivity info) {
		// The payment button opens a dialog whose confirm starts WXPayEntryActivity. That activity
		// is then started so the pay answer plays out.
		info.findViewById(R.id.button_payment).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
		waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
		start(WXPayEntryActivity.class, nextStarted(info));
		// The server logs a line starting with prepay for each payment request. The last such line
		// belongs to this payment, and its second word is the prepay id. get() throws if none was
		// logged.
		String line = server.log().stream().filter(l -> l.startsWith("prepay ")).reduce((x, y) -> y).get();
		return line.split(" ")[1];
	}

	/** WeChat's server tells the shop's server that the payment went through. */
	private void notifyPaid(String prepayId) throws Exception {
		// Posts the form body prepay_id=<id> to the server's notify endpoint and requires a 200
		// reply.
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/pay/notify").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(("prepay_id=" + prepayId).getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, c.getResponseCode());
	}

	@Test
	public void customerServiceWeChatIdIsShownAndCopied() {
		loginAs("13800000001");
		OrderBuyActivity buy = buy(coat());
		// The customer-service WeChat id arrives from the server asynchronously, so the test waits
		// for spec_text to show it.
		waitFor(() -> text(buy, R.id.spec_text).equals("show_kefu_01"));

		buy.findViewById(R.id.spec_text).performClick();
		// Confirming the dialog copies the id to the system clipboard and dismisses the dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
		ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("show_kefu_01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void quantityContactAndRemark() {
		loginAs("13800000001");
		OrderBuyActivity buy = buy(coat());
		// The starting count is 1, so the total is 1 × 120 + 10 = 130.00. Minus is disabled at
		// this lower bound.
		assertEquals("130.00", text(buy, R.id.total_text));
		assertFalse(buy.minusButton.isEnabled());
		buy.plusButton.performClick();
		assertEquals("2", text(buy, R.id.product_count));
		// At count 2 the total is 2 × 120 + 10 = 250.00; the shipping charge is not multiplied by
		// the count.
		assertEquals("250.00", text(buy, R.id.total_text));
		buy.minusButton.performClick();
		// The second minus click comes at count 1 and changes nothing, so two clicks from 2 end at
		// 1.
		buy.minusButton.performClick();
		assertEquals("1", text(buy, R.id.product_count));
		// Typed counts are clamped into 1..9999. 10000 becomes 9999 and disables plus, and 0
		// becomes 1.
		buy.countInput.setText("10000");
		assertEquals("9999", text(buy, R.id.product_count));
		assertFalse(buy.plusButton.isEnabled());
		buy.countInput.setText("0");
		assertEquals("1", text(buy, R.id.product_count));

		// The address row starts OrderPeopleActivity for a result. Feeding back RESULT_OK with
		// name, phone and address extras updates the contact shown.
		buy.findViewById(R.id.address_layout).performClick();
		IntentForResult people = shadowOf(buy).getNextStartedActivityForResult();
		assertEquals(OrderPeopleActivity.class.getName(), people.intent.getComponent().getClassName());
		shadowOf(buy).receiveResult(people.intent, Activity.RESULT_OK, new Intent()
				.putExtra("name", "韩梅梅").putExtra("phone", "13700000002").putExtra("address", "上海市1号"));
		assertEquals("韩梅梅", text(buy, R.id.name_text));
		assertEquals("上海市1号", text(buy, R.id.address_text));

		// The spec row starts OrderMessageActivity for a result, and its data extra becomes the
		// remark.
		buy.findViewById(R.id.spec_layout).performClick();
		IntentForResult remark = shadowOf(buy).getNextStartedActivityForResult();
		assertEquals(OrderMessageActivity.class.getName(), remark.intent.getComponent().getClassName());
		shadowOf(buy).receiveResult(remark.intent, Activity.RESULT_OK, new Intent().putExtra("data", "要红色"));
		assertEquals("要红色", text(buy, R.id.remark_text));
	}

	@Test
	public void orderIsCreatedFromTheProductAndCount() {
		Store.User me = loginAs("13800000001");
		Store.Product coat = coat();
		OrderInfoActivity info = ordered(coat, 3);

		// For three coats the order price is 3 × 120 + 10 = 370.00. The contact and the remark
		// come from ordered().
		ViewOrder order = info.order;
		assertEquals("370.00", order.price);
		assertEquals("李雷", text(info, R.id.view_contact_name));
		assertEquals("要红色", text(info, R.id.view_order_remark));
		assertEquals("x 3", text(info, R.id.view_product_count));
		assertEquals("待付款", text(info, R.id.view_order_status));
		// Placing the order adds the count to the product's sales and sends the seller a message
		// whose fid is the buyer's id.
		assertEquals(3, coat.sales);
		assertEquals(me.id, store.messages.get(coat.uid).get(0).getInt("fid"));
	}

	@Test
	public void anOrderWithoutContactIsNotSent() {
		loginAs("13800000001");
		OrderBuyActivity buy = buy(coat());
		// No contact was saved, so submit shows the empty-phone toast and the server log never
		// records /order/create.
		buy.findViewById(R.id.submit_btn).performClick();
		assertEquals(buy.getString(R.string.toast_product_edit_product_phone_null), toast());
		assertFalse(server.log().stream().anyMatch(l -> l.startsWith("/order/create")));
	}

	@Test
	public void contactIsEditedAndReturned() {
		// The contact screen gets a name, a phone and an empty address. Filling in the address and
		// tapping the right bar option returns all three with RESULT_OK.
		OrderPeopleActivity people = start(OrderPeopleActivity.class, new Intent(app(), OrderPeopleActivity.class)
				.putExtra("name", "李雷").putExtra("phone", "13800000001").putExtra("address", ""));
		assertEquals("李雷", ((EditText) people.findViewById(R.id.input_order_name)).getText().toString());
		((EditText) people.findViewById(R.id.input_order_address)).setText("北京市朝阳区1号");
		people.findViewById(R.id.l_bar_option_right).performClick();

		assertTrue(people.isFinishing());
		// its last screen closed, the app no longer counts as running (what a push and WeChat ask)
		assertFalse(app().hasActivities());
		assertEquals(Activity.RESULT_OK, shadowOf(people).getResultCode());
		assertEquals("北京市朝阳区1号", shadowOf(people).getResultIntent().getStringExtra("address"));
		assertEquals("13800000001", shadowOf(people).getResultIntent().getStringExtra("phone"));
	}

	@Test
	public void remarkIsEditedAndReturned() {
		// The remark screen starts from the info extra and returns the edited text under data.
		OrderMessageActivity message = start(OrderMessageActivity.class,
				new Intent(app(), OrderMessageActivity.class).putExtra("info", "要红色"));
		((EditText) message.findViewById(R.id.input_order_message)).setText("要红色，L 码");
		message.findViewById(R.id.l_bar_option_right).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(message).getResultCode());
		assertEquals("要红色，L 码", shadowOf(message).getResultIntent().getStringExtra("data"));
	}

	@Test
	public void anOrderIsLoadedWithItsSellerAndProduct() {
		loginAs("13800000001");
		Store.Product coat = coat();
		// Only the order number is passed and the screen loads the rest. The product line shows
		// 240.00, which is 2 × 120 with no shipping.
		ViewOrder bare = new ViewOrder();
		bare.orderId = ordered(coat, 2).order.orderId;
		OrderInfoActivity info = start(OrderInfoActivity.class, new Intent(app(), OrderInfoActivity.class).putExtra("info", bare));
		waitFor(() -> text(info, R.id.view_product_price).equals("240.00"));
		assertEquals("北京市朝阳区1号", text(info, R.id.view_contact_address));
		assertEquals("订单已提交", text(info, R.id.view_operation_title));
		assertEquals("风尚", text(info, R.id.view_product_seller));

		// The seller button opens the owner's profile as a UserInfo, and the image opens the
		// product as a ViewProduct.
		info.findViewById(R.id.button_product_seller).performClick();
		assertEquals(coat.uid, ((UserInfo) nextStarted(info).getParcelableExtra("info")).id);
		info.findViewById(R.id.view_product_image).performClick();
		assertEquals(coat.id, ((ViewProduct) nextStarted(info).getParcelableExtra("info")).id);
	}

	@Test
	public void aRefreshedOrderIsHandedBack() {
		loginAs("13800000001");
		OrderInfoActivity info = ordered(coat(), 1);
		// button_contact_modify reloads the order and shows loadingDialog until the reply arrives.
		// Back then returns RESULT_OK with the order under data.
		info.findViewById(R.id.button_contact_modify).performClick();
		assertTrue(info.loadingDialog.isShowing());
		waitFor(() -> !info.loadingDialog.isShowing());
		info.onBackPressed();
		assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
		assertEquals(info.order.orderId, ((ViewOrder) shadowOf(info).getResultIntent().getParcelableExtra("data")).orderId);
	}

	@Test
	public void aFailedRefreshClosesTheProgressAndSaysSo() {
		loginAs("13800000001");
		OrderInfoActivity info = ordered(coat(), 1);
		// With the server stopped the reload fails, yet the dialog still closes and the network
		// error toast is shown.
		server.stop();
		info.findViewById(R.id.button_contact_modify).performClick();
		waitFor(() -> !info.loadingDialog.isShowing());
		assertEquals("连接服务器出现异常，请检查网络后重试", toast());
	}

	@Test
	public void payingEndsUnpaidAsTheStandInAnswers() {
		loginAs("13800000001");
		OrderInfoActivity info = ordered(coat(), 1);
		// By default the pay answer is not paid, so the screen shows pay_canceled and the status
		// text stays as it was.
		pay(info);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(info.getString(R.string.pay_canceled), toast());
		assertEquals("待付款", text(info, R.id.view_order_status));
	}

	@Test
	public void paidOnlyOnceThePaymentIsConfirmedToTheServer() throws Exception {
		loginAs("13800000001");
		OrderInfoActivity info = ordered(coat(), 1);
		// A paid answer from the client alone only shows the refresh toast and leaves the status
		// unchanged.
		PayStandIn.answerPaid(true);
		pay(info);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(info.getString(R.string.order_toast_pay_refresh), toast());
		assertEquals("待付款", text(info, R.id.view_order_status));

		// Notifying the server with the id from a second payment changes the status, shows the
		// success toast and hides the payment hint.
		notifyPaid(pay(info));
		waitFor(() -> text(info, R.id.view_order_status).equals("待发货"));
		assertEquals(info.getString(R.string.order_toast_pay_success), toast());
		assertEquals(View.GONE, info.findViewById(R.id.layout_payment_hint).getVisibility());
	}

	@Test
	public void myOrdersAreListedAndOpen() {
		loginAs("13800000001");
		String number = ordered(coat(), 2).order.orderId;
		SetOrderListActivity list = start(SetOrderListActivity.class, new Intent(app(), SetOrderListActivity.class));
		StaggeredGridView grid = (StaggeredGridView) ((PullToRefreshStaggeredGridView) list
				.findViewById(R.id.activity_grid_view)).getRefreshableView();
		// Waits for rows beyond the header and footer. The first order row sits at the header
		// count.
		waitFor(() -> grid.getAdapter().getCount() > grid.getHeaderViewsCount() + grid.getFooterViewsCount());
		int at = grid.getHeaderViewsCount();
		View row = grid.getAdapter().getView(at, null, grid);
		assertEquals(number, ((TextView) row.findViewById(R.id.order_title_view)).getText().toString());
		// The list row shows the order total: 2 × 120 + 10 = 250.00.
		assertEquals("250.00", ((TextView) row.findViewById(R.id.info_small_tag_view)).getText().toString());

		// Clicking the row starts OrderInfoActivity for a result, carrying the order with the same
		// number.
		grid.performItemClick(row, at, 0);
		IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(OrderInfoActivity.class.getName(), opened.intent.getComponent().getClassName());
		assertEquals(number, ((ViewOrder) opened.intent.getParcelableExtra("info")).orderId);
	}
}
