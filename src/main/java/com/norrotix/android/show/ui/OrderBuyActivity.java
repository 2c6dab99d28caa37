/*
 * Order form for one product, which arrives as the "info" parcelable; without it the activity
 * finishes at once. onCreate binds views, hands clicks and text changes to listener objects given
 * this activity, requests service info, and fills contact fields from saved preferences, falling
 * back to the current user's name and phone. The quantity field drives updateTotal, and
 * parseCount, resetInvalidCount, increaseCount and decreaseCount keep it within 1 to 9999.
 * submitOrder checks the form, saves the contact details and posts ORDER_CREATE, and
 * onActivityResult takes new contact details (65521) or a remark (65522) from other screens.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.BasePeopleInfo;
import com.norrotix.android.show.bean.ViewOrder;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.util.UserPrefs;
import com.norrotix.android.show.widget.BarTitle;
import com.norrotix.android.show.widget.FourButtonDialog;

public class OrderBuyActivity extends BaseActivity {

    private ViewProduct product;

    private BarTitle titleBar;
    ImageView minusButton;
    EditText countInput;
    ImageView plusButton;
    private RelativeLayout addressLayout;
    TextView nameText;
    TextView phoneText;
    TextView addressText;
    private ImageView productImage;
    private TextView productNameText;
    private TextView priceText;
    private LinearLayout specLayout;
    TextView specText;
    private TextView amountText;
    private TextView shippingText;
    private TextView totalText;
    TextView remarkText;
    private Button submitButton;

    FourButtonDialog specDialog;
    @Override
    public final void handleMessage(Message msg) {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_buy);
        // The product must be checked before any view work, because updateTotal and the image and
        // text setup all read it.
        product = (ViewProduct) getIntent().getParcelableExtra("info");
        if (product == null) {
            finish();
            return;
        }

        titleBar = (BarTitle) findViewById(R.id.order_buy_title);
        titleBar.setClickListener(new OrderBuyCloseClickListener(this));

        minusButton = (ImageView) findViewById(R.id.product_minus_btn);
        countInput = (EditText) findViewById(R.id.product_count);
        plusButton = (ImageView) findViewById(R.id.product_plus_btn);

        addressLayout = (RelativeLayout) findViewById(R.id.address_layout);
        nameText = (TextView) findViewById(R.id.name_text);
        phoneText = (TextView) findViewById(R.id.phone_text);
        addressText = (TextView) findViewById(R.id.address_text);

        productImage = (ImageView) findViewById(R.id.product_img);
        productNameText = (TextView) findViewById(R.id.product_name_text);
        priceText = (TextView) findViewById(R.id.price_text);

        specLayout = (LinearLayout) findViewById(R.id.spec_layout);
        remarkText = (TextView) findViewById(R.id.remark_text);
        amountText = (TextView) findViewById(R.id.amount_text);
        shippingText = (TextView) findViewById(R.id.transportation_text);
        totalText = (TextView) findViewById(R.id.total_text);

        specText = (TextView) findViewById(R.id.spec_text);

        submitButton = (Button) findViewById(R.id.submit_btn);

        specDialog = new FourButtonDialog(context);
        specDialog.setTextResIds(R.string.bottom_dialog_copy, R.string.bottom_dialog_delete, R.string.bottom_dialog_share, R.string.bottom_dialog_report);

        UploadParams params = new UploadParams(this);
        // The service-info request is posted with false as its second argument and no toast
        // callback, unlike the create-order request.
        HttpUtil.getInstance().post(context, false, ApiUrls.ORDER_SERVICE_INFO, params, null, new OrderBuyServiceCallback(this), null, null);
        addressLayout.setOnClickListener(new OrderBuyPeopleClickListener(this));
        plusButton.setOnClickListener(new OrderBuyPlusClickListener(this));
        minusButton.setOnClickListener(new OrderBuyMinusClickListener(this));

        countInput.addTextChangedListener(new OrderBuyPriceTextWatcher(this));

        submitButton.setOnClickListener(new OrderBuySubmitOrderClickListener(this));

        specDialog.setFirstButtonListener(new OrderBuyCopyClickListener(this));
        specText.setOnClickListener(new OrderBuySpecClickListener(this));
        specLayout.setOnClickListener(new OrderBuyMessageClickListener(this));

        // This setText runs after the text watcher was added, so the watcher also fires for this
        // initial "1".
        countInput.setText("1");
        BasePeopleInfo basePeopleInfo = UserPrefs.getInstance(context).loadPeopleInfo();
        String name = ((AppContext) getApplication()).getCurrentUser().getInfo().username;
        // Name falls back from the saved contact to the account username and then to an empty
        // string; address has only the saved value.
        nameText.setText(TextUtils.isEmpty(basePeopleInfo.name) ? (TextUtils.isEmpty(name) ? "" : name) : basePeopleInfo.name);
        String phone = ((AppContext) getApplication()).getCurrentUser().getInfo().phone;
        phoneText.setText(TextUtils.isEmpty(basePeopleInfo.phone) ? (TextUtils.isEmpty(phone) ? "" : phone) : basePeopleInfo.phone);
        addressText.setText(TextUtils.isEmpty(basePeopleInfo.address) ? "" : basePeopleInfo.address);

        ImageLoaderHelper.getInstance(context).displayImage(product.photo.url, productImage);
        productNameText.setText(TextUtils.isEmpty(product.title) ? "" : product.title);
        priceText.setText(product.price + "");
        updateTotal();
    }

    final void updateTotal() {
        // The count is parsed twice, once for the amount and once for the total; product.status is
        // shown as the shipping figure and passed as the third argument of formatTotal.
        amountText.setText(ViewOrder.formatAmount(product.price, parseCount(countInput.getText().toString())));
        shippingText.setText(product.status + "");
        totalText.setText(ViewOrder.formatTotal(product.price, parseCount(countInput.getText().toString()), product.status));
    }

    int parseCount(String value) {
        // Defaults to 1 when parsing fails: "" or an int overflow such as "99999999999" returns 1
        // and rewrites the field to "1", which fires the registered text watcher again.
        int count = 1;
        try { // 兼容处理，可能用户删掉了所有商品数，清空后再输入的情况；也可能是罕见的输入是数字但超出了范围，要默认为1。
            count = Integer.parseInt(value);
        } catch (Exception e) {
            countInput.setText("1");
        }
        return count;
    }

    // Puts an empty or out-of-range count back into 1..9999; returns true if the text was reset.
    boolean resetInvalidCount(Editable editable) {
        boolean reset = true;
        if (TextUtils.isEmpty(editable)) {
            countInput.setText("1");
        } else {
            // Unparseable text is already rewritten to "1" inside parseCount, so that case gets
            // count 1 and returns false even though the text changed. Example: "12000" becomes
            // "9999" and returns true, while "0" becomes "1" and returns true.
            int count = parseCount(editable.toString());
            if (count > 9999) {
                countInput.setText("9999");
            } else if (count <= 0) {
                countInput.setText("1");
            } else {
                reset = false;
            }
        }
        return reset;
    }

    protected final void increaseCount() {
        int count = parseCount(countInput.getText().toString());
        // The count + 1 > 0 test guards against int overflow at Integer.MAX_VALUE. At 9999 the
        // else branch rewrites "9999", which also normalises text such as "0042" to "42".
        if (count + 1 <= 9999 && count + 1 > 0) {
            countInput.setText(count + 1 + "");
        } else {
            countInput.setText(count + "");
        }
    }

    void decreaseCount() {
        int count = parseCount(countInput.getText().toString());
        // At 1 the count stays 1, because 0 fails the > 0 test, so the minus button never goes
        // below 1.
        if (count - 1 <= 9999 && count - 1 > 0) {
            countInput.setText(count - 1 + "");
        } else {
            countInput.setText(count + "");
        }
    }

    protected final void submitOrder() {
        String count = countInput.getText().toString();
        String phone = phoneText.getText().toString();
        String name = nameText.getText().toString();
        String address = addressText.getText().toString();
        String remark = remarkText.getText().toString();
        // Checks run in order (count, then phone, then address), and only the first failure is
        // shown as a toast.
        if (TextUtils.isEmpty(count)) {
            ToastUtils.showToast(context, R.string.toast_product_edit_product_count_null);
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, R.string.toast_product_edit_product_phone_null);
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(context, R.string.toast_product_edit_product_address_null);
        } else {
            // The contact is saved before the name check, so an empty name is still stored in
            // preferences even when the order is not sent.
            UserPrefs.getInstance(context).savePeopleInfo(new BasePeopleInfo(name, phone, address));
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(getApplicationContext(), R.string.customer_services_invalid_phone);
            } else if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(getApplicationContext(), R.string.customer_services_invalid_customer);
            } else {
                final UploadParams params = new UploadParams((Activity) context);
                // The product and quantity travel together as "id,count", e.g. product 42 with
                // count "3" gives "42,3"; the count is sent as the raw field text.
                params.put("p", product.id + "," + count);
                params.put("name", name);
                params.put("mobile", phone);
                params.put("address", address);
                params.put("remark", remark);
                HttpUtil.getInstance().post(context, true, ApiUrls.ORDER_CREATE, params, null, new OrderBuyCreateCallback(this), new OrderBuyToastCallback(this), null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A contact result replaces all three fields, and a missing or empty extra clears
                // its field to "".
                case 65521:
                    final String nameString = data.getStringExtra("name");
                    final String phoneString = data.getStringExtra("phone");
                    final String addressString = data.getStringExtra("address");
                    nameText.setText(TextUtils.isEmpty(nameString) ? "" : nameString);
                    phoneText.setText(TextUtils.isEmpty(phoneString) ? "" : phoneString);
                    addressText.setText(TextUtils.isEmpty(addressString) ? "" : addressString);
                    break;
                case 65522:
                    final String remarkString = data.getStringExtra("data");
                    // An empty remark result leaves the current remark in place rather than
                    // clearing it.
                    if (!TextUtils.isEmpty(remarkString)) {
                        remarkText.setText(remarkString);
                    }
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with the scale_in entry used when detail screens are opened, playing scale_out as
        // this screen closes.
        overridePendingTransition(R.anim.anim_stay, R.anim.scale_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.PAY;
    }

}
