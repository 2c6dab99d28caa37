/*
 * Edits the current user's confirmation profile: name, company, school, age, sex and a work
 * picture. onCreate fills the screen from the stored user through bindUser and, when the get_data
 * extra is set, requests fresh data from the server. updateUserFromJson copies such a response
 * into the stored user and saves it. Name, company and school are edited in SetTextActivity, and
 * request codes 101 to 103 route the returned text in onActivityResult. Age and sex come from
 * dialogs and the picture from onFileSelected. Submit posts every field with the picture, and
 * finish hands resultCode back to the caller.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.UserInfo;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.FourButtonDialog;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.ListDialog;
import com.norrotix.android.show.widget.NumberPickerDialog;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONObject;

/**
 * 我填写的基本信息界面
 * 
 * 编辑信息:
 * 1. 填写姓名, 公司, 学校, 年龄, 性别
 * 2. 选择作品图片
 * 
 * 初始化:
 * 1. 获取文字信息
 * 2. 显示作品图片
 */
public class SetConfirmActivity extends TitleBaseActivity implements View.OnClickListener {
    private RelativeLayout avatarLayout;
    private ImageView avatarView;
    private LinearLayout nameLayout;
    private TextView nameText;
    private LinearLayout companyLayout;
    private TextView companyText;
    private LinearLayout schoolLayout;
    private TextView schoolText;
    private LinearLayout ageLayout;
    /**
     * Package-visible so that helper classes outside this class can update the age and sex labels.
     */
    TextView ageText;
    private LinearLayout sexLayout;
    TextView sexText;
    private Button submitButton;

    // 待提交的数据, 性别 3 表示未选择
    private File workPic;
    /**
     * Age to submit. It is seeded from the picker's starting value, not from the stored user.
     */
    int age;
    int sex = 3;

    // 事件响应弹出
    ListDialog photoDialog;
    private NumberPickerDialog agePicker;
    FourButtonDialog sexDialog;

    /**
     * Sent back by finish through setResult. It starts at 0, which is RESULT_CANCELED, and becomes
     * RESULT_OK when canSkip is set or markResultOk runs.
     */
    int resultCode;

    private UserMyself myself;
    private boolean getData;
    /**
     * When true, leaving counts as success, a skip button is added, and bindUser never locks
     * submit.
     */
    private boolean canSkip;

    /**
     * Static so that helper classes can mark success; the value only takes effect at the next
     * finish.
     */
    static void markResultOk(SetConfirmActivity activity) {
        activity.resultCode = RESULT_OK;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 不处理消息
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_confirm_layout);
        getData = getIntent().getBooleanExtra("get_data", false);
        setShowChooser(false);

        canSkip = getIntent().getBooleanExtra("can_skip", false);
        // With skipping allowed, closing the screen without submitting still reports RESULT_OK.
        if (canSkip) {
            resultCode = RESULT_OK;
        }
        
        setTitleResource(R.string.account_mine_info);
        setLeftClickListener(new SetConfirmCloseListener(this));
        // Only a skippable screen gets a right-hand button. Otherwise the right slot shows
        // nothing.
        if (canSkip) {
            setButtonStyle(ItemType.TEXT_VIEW_BLACK);
            setRightText(getString(R.string.goto_upload));
            setRightClickListener(new SetConfirmBackListener(this));
        } else {
            setButtonStyle(ItemType.NONE);
        }

        avatarLayout = (RelativeLayout) findViewById(R.id.user_confirm_avatar_layout);
        avatarView = (ImageView) findViewById(R.id.user_confirm_avatar);
        nameLayout = (LinearLayout) findViewById(R.id.user_confirm_name_layout);
        nameText = (TextView) findViewById(R.id.user_confirm_name);
        companyLayout = (LinearLayout) findViewById(R.id.user_confirm_company_layout);
        companyText = (TextView) findViewById(R.id.user_confirm_company);
        schoolLayout = (LinearLayout) findViewById(R.id.user_confirm_school_layout);
        schoolText = (TextView) findViewById(R.id.user_confirm_school);
        ageLayout = (LinearLayout) findViewById(R.id.user_confirm_age_layout);
        ageText = (TextView) findViewById(R.id.user_confirm_age);
        sexLayout = (LinearLayout) findViewById(R.id.user_confirm_sex_layout);
        sexText = (TextView) findViewById(R.id.user_confirm_sex);
        submitButton = (Button) findViewById(R.id.user_confirm_submit);

        agePicker = new NumberPickerDialog(context);
        // Keeps age consistent with what the picker shows before the user changes it.
        age = agePicker.getValue();
        sexDialog = new FourButtonDialog(context);
        sexDialog.setTexts(getString(R.string.user_sex_none),
                getString(R.string.user_sex_male),
                getString(R.string.user_sex_female),
                getString(R.string.user_sex_other));
        photoDialog = new ListDialog(context);
        photoDialog.addButton(getString(R.string.media_choose_camera),
                new SetConfirmOkListener(this));
        photoDialog.addButton(getString(R.string.media_choose_media),
                new SetConfirmCancelListener(this));

        // Setting a click listener makes a view clickable again, so submit gets its listener
        // before bindUser can lock it.
        submitButton.setOnClickListener(this);
        bindUser();

        avatarLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        schoolLayout.setOnClickListener(this);
        ageLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        agePicker.setValueSelectedListener(new SetConfirmValueChangeListener(this));
        sexDialog.setFirstButtonListener(new SetConfirmSkipListener(this));
        sexDialog.setSecondButtonListener(new SetConfirmNoSkipListener(this));

        // The fetch starts after bindUser has already shown the stored values, so the screen is
        // filled even if the request fails.
        if (getData) {
            final RequestParams params = new UploadParams((Activity) context);
            params.put("uid", ((AppContext) getApplication()).getCurrentUser().getUserId());
            HttpUtil.getInstance().post(context, true, ApiUrls.GET_USER_INFO, params, null,
                    new SetConfirmSaveCallback(this), new SetConfirmToastCallback(this), null);
        }
    }

    /**
     * sex is passed to getLevelName for the sex text.
     */
    final void bindUser() {
        // The field is refreshed from the application on every call, so it always reflects the
        // currently stored user.
        myself = ((AppContext) getApplication()).getCurrentUser();
        // TextUtils.isEmpty covers both null and empty, so a user without a confirm image keeps
        // the placeholder avatar.
        if (!TextUtils.isEmpty(myself.getInfo().confirmImage.url)) {
            ImageLoaderHelper.getInstance(context).displayImage(myself.getInfo().confirmImage.url,
                    avatarView);
        }

        nameText.setText(myself.getInfo().username);
        companyText.setText(myself.getInfo().company);
        schoolText.setText(myself.getInfo().school);
        // Concatenating with an empty string makes the int into text. setText with a bare int
        // would look it up as a resource id.
        ageText.setText("" + myself.getInfo().age);
        sexText.setText(UserInfo.getLevelName(context, myself.getInfo().sex));
        // Confirm 0 locks submit and shows the incomplete text, unless the screen can be skipped.
        if (!canSkip && myself.getInfo().confirm == 0) {
            submitButton.setClickable(false);
            submitButton.setText(R.string.user_info_incomplete);
        }
    }


    /**
     * Expects the user object under data.data; if any level is missing, the stored user is left
     * unchanged. Missing fields become an empty string through optString or 0 through optInt. Only
     * the stored user is updated, never the views.
     */
    protected final void updateUserFromJson(boolean finish, JSONObject response) {
        if (response != null) {
            final JSONObject res = response.optJSONObject("data");
            if (res != null) {
                final JSONObject user = res.optJSONObject("data");
                if (user != null) {
                    // This local variable hides the field, so the stored user is changed even if
                    // bindUser has not run.
                    final UserMyself myself = ((AppContext) getApplication()).getCurrentUser();
                    myself.getInfo().username = user.optString("uname");
                    myself.getInfo().company = user.optString("company");
                    myself.getInfo().school = user.optString("university");
                    myself.getInfo().age = user.optInt("age");
                    myself.getInfo().sex = user.optInt("sex");
                    // The confirm image is only overwritten when work_pic is present.
                    final JSONObject pic = user.optJSONObject("work_pic");
                    if (pic != null) {
                        myself.getInfo().confirmImage.url = pic.optString("url");
                        myself.getInfo().confirmImage.width = pic.optInt("width");
                        myself.getInfo().confirmImage.height = pic.optInt("height");
                    }

                    // finish true sets confirm 0, which bindUser reads as locked when canSkip is
                    // false.
                    if (finish) {
                        myself.getInfo().confirm = 0;
                    }

                    ((AppContext) getApplication()).saveCurrentUser();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        // The result has to be set before super.finish, or the caller would not receive it.
        setResult(resultCode);
        super.finish();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_fade_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return before data is read, since data can be null in that case.
        if (resultCode != RESULT_OK) {
            return;
        }

        final String text = data.getStringExtra("data");
        switch (requestCode) {
            case 101:
                nameText.setText(text);
                break;
            case 102:
                companyText.setText(text);
                break;
            case 103:
                schoolText.setText(text);
                break;
            default:
                break;
        }
    }

    @Override
    protected final void onFileSelected(File file) {
        ImageLoaderHelper.getInstance(context).displayImage("file://" + file.getAbsolutePath(),
                avatarView);
        // Kept only for submit. The stored user's confirm image is not changed here.
        workPic = file;
    }

    @Override
    public void onClick(View v) {
        // An intent is built only for the three text fields. Every other case returns before
        // startIntentWithFlags runs.
        final Intent intent = new Intent();
        int requestCode;
        switch (v.getId()) {
            case R.id.user_confirm_avatar_layout:
                photoDialog.show();
                return;
            case R.id.user_confirm_name_layout:
                // The request code must match the switch in onActivityResult. For example, tapping
                // company sends 102, so the returned text lands in companyText.
                requestCode = 101;
                intent.setClass(context, SetTextActivity.class);
                intent.putExtra("where", 101);
                intent.putExtra("what", 101);
                intent.putExtra("title", getString(R.string.user_confirm_name));
                intent.putExtra("info", nameText.getText().toString());
                intent.putExtra("hint", getString(R.string.user_tip_name));
                break;
            case R.id.user_confirm_company_layout:
                requestCode = 102;
                intent.setClass(context, SetTextActivity.class);
                intent.putExtra("where", 101);
                intent.putExtra("what", 104);
                intent.putExtra("title", getString(R.string.user_confirm_company));
                intent.putExtra("info", companyText.getText().toString());
                intent.putExtra("hint", getString(R.string.user_tip_company));
                break;
            case R.id.user_confirm_school_layout:
                requestCode = 103;
                intent.setClass(context, SetTextActivity.class);
                intent.putExtra("where", 101);
                intent.putExtra("what", 105);
                intent.putExtra("title", getString(R.string.user_confirm_school));
                intent.putExtra("info", schoolText.getText().toString());
                intent.putExtra("hint", getString(R.string.user_tip_school));
                break;
            case R.id.user_confirm_age_layout:
                agePicker.show();
                return;
            case R.id.user_confirm_sex_layout:
                sexDialog.show();
                return;
            case R.id.user_confirm_submit:
                try {
                    // Text fields are read from the screen, while age, sex and the picture come
                    // from the fields that the dialogs and onFileSelected set.
                    final String uname = nameText.getText().toString();
                    final String company = companyText.getText().toString();
                    final String university = schoolText.getText().toString();
                    final int age = this.age;
                    final File work = workPic;
                    final int sex = this.sex;
                    boolean whetherCommit = true;
                    // Submit requires an existing file that is not a directory, and a chosen sex.
                    // If sex is still 3, only the required-fields toast appears. Name, company,
                    // school and age are not checked.
                    if (work == null || work.isDirectory() || !work.exists()
                            || sex == 3) {
                        whetherCommit = false;
                        ToastUtils.showToast(context, R.string.user_confirm_args_required);
                    }
                    if (whetherCommit) {
                        final RequestParams params2 = new UploadParams((Activity) context);
                        params2.put("uname", uname);
                        params2.put("company", company);
                        params2.put("university", university);
                        params2.put("age", age);
                        params2.put("sex", sex);
                        // Putting a File throws FileNotFoundException when the file cannot be
                        // found. The catch below shows the same required-fields toast.
                        params2.put("work_pic", work);
                        HttpUtil.getInstance().post(context, true, ApiUrls.CONFIRM_USER_INFO, params2, null,
                                new SetConfirmSuccessCallback(this), new SetConfirmErrorCallback(this),
                                null);
                    }
                } catch (final FileNotFoundException e1) {
                    ToastUtils.showToast(context, R.string.user_confirm_args_required);
                }
                return;
            default:
                return;
        }
        // The request code lets onActivityResult know which text view the returned text belongs
        // to.
        startIntentWithFlags(intent, requestCode);
        overridePendingTransition(R.anim.in_from_right, R.anim.zoom_enter);
    }

    @Override
    protected final boolean isCameraEnabled() {
        // Enables the camera option used by the photo dialog's buttons.
        return true;
    }

    @Override
    public final ActivityType getMode() {
        return ActivityType.USER;
    }
}
