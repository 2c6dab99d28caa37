/*
 * The screen works as a small state machine: state holds the current LoginStep, setState swaps the
 * check, login and register panels with 300 ms fades, and finishTransition then moves focus to the
 * field for that step. Each action checks its inputs locally (mobile pattern, 4-character code,
 * non-empty password), then posts through HttpUtil with its own success and error callback objects
 * built on this activity. QQ and WeChat results come back through onActivityResult with code 110
 * and are sent on by sendLoginCode; code 111 closes the screen after SetModelActivity. finish()
 * works out the result from cancelled and the login state, however the screen closes.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.KeyboardUtils;
import com.norrotix.android.show.util.Md5Utils;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.util.UserPrefs;
import com.norrotix.android.show.widget.LoadingDialog;

/**
 * 登录、注册界面
 * 
 * 1. 输入手机号, 查询是否注册过: 注册过的输入密码登录, 没有的用短信验证码和密码注册
 * 2. QQ、微信登录: 第一次登录的新用户可以给账号绑定手机号和密码, 也可以跳过
 * 3. 第一次登录后选择身份 (SetModelActivity)
 * 
 * 登录成功时回报 RESULT_OK, 并广播 ACTION_LOGIN_TO_DO, 让等着登录的请求重新发出.
 */
public class LoginActivity extends BaseActivity {
	/**
	 * The three step panels; setState fades them in and out instead of swapping layouts.
	 */
	View checkLayout;
	View loginLayout;
	View registerLayout;
	private View otherLayout;

	EditText mobileInput;
	private Button checkButton;
	private TextView phoneInfoView;
	private EditText loginPasswordInput;
	// 回车键在登录这一步按下它: 登录按钮
	Button loginButton;
	EditText checkCodeInput;
	Button sendCodeButton;
	EditText registerPasswordInput;
	// 回车键在注册这两步按下它: 注册 (绑定手机号) 按钮
	Button registerButton;
	private Button laterButton;

	/**
	 * Starts at CHECK; changed only through setState, which onBackPressed also uses.
	 */
	LoginStep state = LoginStep.CHECK;
	// 两步之间的动画还没放完
	boolean transitioning;
	// QQ、微信登录的新用户还没设账号: 注册按钮改为给这个账号绑定手机号和密码
	boolean requestPending;
	/**
	 * Created in onCreate only when a code was sent less than 60 seconds ago; cancelled in
	 * onDestroy.
	 */
	LoginCountdownTimer countdownTimer;
	// 查询过的手机号
	String mobile;

	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private LoginSmsReceiver smsReceiver;
	/**
	 * Created on first use by showLoading and then reused.
	 */
	private LoadingDialog loadingDialog;
	// OtherLoginActivity 回报的 QQ、微信用户
	private Intent otherLogin;
	// 用户在第一步按了返回, 没有登录
	private boolean cancelled;

	/**
	 * Views and listeners are set up before the timer and the delayed start, which both touch
	 * these views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		checkLayout = findViewById(R.id.ll_login_check);
		loginLayout = findViewById(R.id.ll_login_login);
		registerLayout = findViewById(R.id.ll_login_register);
		otherLayout = findViewById(R.id.ll_login_other);
		mobileInput = (EditText) findViewById(R.id.edt_phone);
		checkButton = (Button) findViewById(R.id.btn_check);
		phoneInfoView = (TextView) findViewById(R.id.tv_phone_info);
		loginPasswordInput = (EditText) findViewById(R.id.edt_login_pass);
		loginButton = (Button) findViewById(R.id.btn_login);
		checkCodeInput = (EditText) findViewById(R.id.edt_register_code);
		sendCodeButton = (Button) findViewById(R.id.btn_code);
		registerPasswordInput = (EditText) findViewById(R.id.edt_register_pass);
		registerButton = (Button) findViewById(R.id.btn_register);
		laterButton = (Button) findViewById(R.id.btn_skip);

		// Each control gets its own listener object holding this activity, which calls back into
		// the methods below.
		findViewById(R.id.login_back).setOnClickListener(new LoginBackClickListener(this));
		mobileInput.setOnKeyListener(new LoginCheckKeyListener(this));
		checkButton.setOnClickListener(new LoginSubmitClickListener(this));
		loginPasswordInput.setOnKeyListener(new LoginKeyListener(this));
		loginButton.setOnClickListener(new LoginPasswordClickListener(this));
		findViewById(R.id.tv_forget).setOnClickListener(new LoginOpenPasswordClickListener(this));
		sendCodeButton.setOnClickListener(new LoginSmsCodeClickListener(this));
		registerPasswordInput.setOnKeyListener(new LoginRegisterKeyListener(this));
		registerButton.setOnClickListener(new LoginRegisterClickListener(this));
		laterButton.setOnClickListener(new LoginLaterClickListener(this));
		findViewById(R.id.ll_wx_login).setOnClickListener(new LoginOtherLoginClickListener(this));
		findViewById(R.id.ll_qq_login).setOnClickListener(new LoginThirdPartyClickListener(this));

		// 短信验证码自动填入, 微信授权的结果
		smsReceiver = new LoginSmsReceiver(this, (byte) 0);
		// One filter covers both actions, so both reach the same receiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		filter.addAction("com.norrotix.android.show.ACTION_LOGIN_WEIXIN");
		registerReceiver(smsReceiver, filter);

		// 验证码 60 秒内只能获取一次, 重新打开时接着倒数
		long passed = System.currentTimeMillis() - UserPrefs.getInstance(context).getLoginCodeTime();
		// A negative difference, for example after the clock was set back, skips the timer.
		// Example: a code sent 45000 ms ago gives a timer of 60000 - 45000 = 15000 ms.
		if (passed >= 0 && passed < 60000L) {
			countdownTimer = new LoginCountdownTimer(this, 60000L - passed);
			countdownTimer.start();
		}

		// Runs 300 ms after creation, on the activity's handler.
		handler.postDelayed(new LoginStartupRunnable(this), 300);
	}

	/**
	 * Left empty; this screen uses no handler messages.
	 */
	@Override
	public final void handleMessage(Message message) {
	}

	/**
	 * 刚打开时: 登录失效的用户填上他的手机号, 然后弹出键盘
	 */
	final void checkLoginState() {
		// Fills the saved phone only for a logged-in user and only into an empty field, so typed
		// text is never overwritten.
		if (currentUser.isLoggedIn() && mobileInput.length() == 0) {
			mobileInput.setText(currentUser.getInfo().phone);
			// Puts the cursor after the filled number.
			mobileInput.setSelection(mobileInput.length());
		}
		// Called directly so the first step gets focus without an animation.
		finishTransition();
	}

	/**
	 * 换到下一步, 动画放完后 finishTransition
	 */
	final void setState(LoginStep step) {
		// The new state is stored before the views change, so finishTransition reads the step that
		// was set here.
		state = step;
		// Stays true until finishTransition; onBackPressed ignores back while it is set.
		transitioning = true;
		// True only in REGISTER_CAN_SKIP; every other step resets it.
		requestPending = step == LoginStep.REGISTER_CAN_SKIP;
		phoneInfoView.setText(mobile);
		// The check button appears only on the first step.
		checkButton.setVisibility(step == LoginStep.CHECK ? View.VISIBLE : View.GONE);
		// INVISIBLE instead of GONE, so the panel keeps its space while hidden.
		otherLayout.setVisibility(step == LoginStep.CHECK ? View.VISIBLE : View.INVISIBLE);
		// The skip button exists only for the QQ and WeChat case that allows skipping.
		laterButton.setVisibility(step == LoginStep.REGISTER_CAN_SKIP ? View.VISIBLE : View.GONE);
		// The same button registers a new number or binds the current account, depending on
		// requestPending.
		registerButton.setText(requestPending ? R.string.login_set_account : R.string.login_register);

		// The panels fade together; the listener chosen in each branch decides what runs when the
		// fades end.
		AnimatorSet animator = new AnimatorSet();
		switch (step) {
		// Login and plain register replace the check panel with the next panel.
		case LOGIN:
			animator.playTogether(fadeOut(checkLayout), fadeIn(loginLayout));
			animator.addListener(new LoginAnimEndShowListener(this));
			break;
		case REGISTER_NOT_SKIP:
			animator.playTogether(fadeOut(checkLayout), fadeIn(registerLayout));
			animator.addListener(new LoginAnimEndShowListener(this));
			break;
		// Only the register panel is faded in; nothing is faded out.
		case REGISTER_CAN_SKIP:
			// 手机号由用户来填, 输入手机号的一栏留着
			animator.playTogether(fadeIn(registerLayout));
			animator.addListener(new LoginAnimEndListener(this));
			break;
		// Going back to CHECK fades the check panel in and both other panels out, whichever one
		// was showing.
		default:
			animator.playTogether(fadeIn(checkLayout), fadeOut(loginLayout), fadeOut(registerLayout));
			animator.addListener(new LoginHideViewsListener(this));
			animator.addListener(new LoginAnimEndListener(this));
			break;
		}
		// 300 ms for every step change.
		animator.setDuration(300L);
		animator.start();
	}

	/**
	 * Makes the view visible first, because a GONE or INVISIBLE view would not show the alpha
	 * animation.
	 */
	private static Animator fadeIn(View view) {
		view.setVisibility(View.VISIBLE);
		return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
	}

	/**
	 * Animates from the current alpha to 0 and leaves visibility unchanged.
	 */
	private static Animator fadeOut(View view) {
		return ObjectAnimator.ofFloat(view, "alpha", 0f);
	}

	/**
	 * 一步的动画放完: 焦点给这一步要填的一栏, 弹出键盘
	 */
	final void finishTransition() {
		// Clears the flag first, so back works again once this step is ready.
		transitioning = false;
		EditText input;
		// Login focuses the password, plain register focuses the code; CHECK and REGISTER_CAN_SKIP
		// fall to the mobile field.
		switch (state) {
		case LOGIN:
			input = loginPasswordInput;
			break;
		case REGISTER_NOT_SKIP:
			input = checkCodeInput;
			break;
		default:
			input = mobileInput;
			break;
		}
		input.requestFocus();
		// The focused field goes to a runnable posted to the handler, so it runs on a later pass
		// of the message loop, after the focus change.
		handler.post(new LoginHideViewRunnable(this, input));
	}

	/**
	 * "下一步" 按钮: 收起键盘再查询手机号
	 */
	final void checkMobile() {
		// The keyboard is closed before the check, whether or not the number is valid.
		KeyboardUtils.hideKeyboard(mobileInput);
		submitCheckCode();
	}

	/**
	 * 查询手机号是否注册过, LoginCheckCallback 按回复换到登录或注册
	 */
	final void submitCheckCode() {
		// Trimmed text; an invalid number stops here with a toast from isValidMobile.
		String input = mobileInput.getText().toString().trim();
		if (isValidMobile(input)) {
			// The checked number is kept, and setState shows it in phoneInfoView.
			mobile = input;
			RequestParams params = new UploadParams((Activity) context);
			params.put("mobile", mobile);
			HttpUtil.getInstance().post(context, true, ApiUrls.CHECK_MOBILE_URL, params, null,
					new LoginCheckCallback(this), new LoginCheckMobileErrorCallback(this), null);
		}
	}

	/**
	 * 获取短信验证码, 成功后倒数 60 秒
	 */
	final void sendSignedSmsCode() {
		// Same validation as submitCheckCode; mobile is updated before the request.
		String input = mobileInput.getText().toString().trim();
		if (isValidMobile(input)) {
			mobile = input;
			RequestParams params = new UploadParams((Activity) context);
			params.put("mobile", mobile);
			// The time is in seconds, and the same value goes both into the params and into the
			// signature.
			long time = System.currentTimeMillis() / 1000;
			params.put("time", time);
			// The signature is the MD5 hex of mobile, time and a fixed suffix joined as text; the
			// empty string makes the long join as text.
			params.put("sig", Md5Utils.md5Hex(mobile + "" + time + "YOUR_API_SIGN_SECRET"));
			HttpUtil.getInstance().post(context, true, ApiUrls.SEND_CODE_URL, params, null,
					new LoginCountdownCallback(this), new LoginSendCodeErrorCallback(this), null);
		}
	}

	/**
	 * 注册过的手机号用密码登录
	 */
	final void loginWithPassword() {
		// The mobile used is the one kept by the check step, not the current field text.
		String password = loginPasswordInput.getText().toString().trim();
		// An empty or all-space password stops here with a toast.
		if (TextUtils.isEmpty(password)) {
			ToastUtils.showToast(context, R.string.invalid_password_text);
			return;
		}
		RequestParams params = new UploadParams((Activity) context);
		params.put("mobile", mobile);
		params.put("password", password);
		HttpUtil.getInstance().post(context, true, ApiUrls.LOGIN_URL, params, null,
				new LoginSuccessFinishCallback(this), new LoginPasswordErrorCallback(this), null);
	}

	/**
	 * 新手机号注册, 然后选择身份
	 */
	final void register() {
		// getRegisterParams returns null after showing its own toast, so a null only needs to stop
		// the request.
		RequestParams params = getRegisterParams();
		if (params != null) {
			HttpUtil.getInstance().post(context, true, ApiUrls.REGISTER_URL, params, null,
					new LoginSuccessCallback(this), new LoginRegisterErrorCallback(this), null);
		}
	}

	/**
	 * QQ、微信登录的新用户给自己的账号绑定手机号和密码 (请求带着登录得到的 token)
	 */
	final void setAccount() {
		// Builds the same params as register; the difference is the success callback.
		RequestParams params = getRegisterParams();
		if (params != null) {
			// The token is read now and given to the callback, so the callback works with the
			// token held before the reply arrives.
			HttpUtil.getInstance().post(context, true, ApiUrls.REGISTER_URL, params, null,
					new LoginSetAccountCallback(this, currentUser.getToken()),
					new LoginSetAccountErrorCallback(this), null);
		}
	}

	/**
	 * Returns null at the first failed check: mobile, then a 4-character code, then a non-empty
	 * password.
	 */
	private RequestParams getRegisterParams() {
		String input = mobileInput.getText().toString().trim();
		String code = checkCodeInput.getText().toString().trim();
		String password = registerPasswordInput.getText().toString().trim();
		// isValidMobile shows its own toast, so no second toast is needed here.
		if (!isValidMobile(input)) {
			return null;
		}
		// Length is counted after trimming; "123" or "12345" fails, "1234" passes.
		if (code.length() != 4) {
			ToastUtils.showToast(context, R.string.invalid_code_text);
			return null;
		}
		if (TextUtils.isEmpty(password)) {
			ToastUtils.showToast(context, R.string.invalid_password_text);
			return null;
		}
		// mobile is updated only after all three checks pass.
		mobile = input;
		RequestParams params = new UploadParams((Activity) context);
		params.put("mobile", mobile);
		params.put("checkcode", code);
		params.put("password", password);
		return params;
	}

	/**
	 * Shows a toast whenever it returns false, so callers only have to stop.
	 */
	private boolean isValidMobile(String text) {
		// matches needs the whole string: a 1 followed by exactly ten digits, 11 digits in total;
		// a 10-digit input fails.
		if (text.matches("1[0-9]{10}")) {
			return true;
		}
		// Shown on every failed check, including an empty field.
		ToastUtils.showToast(context, R.string.invalid_telephone_text);
		return false;
	}

	/**
	 * 用 QQ、微信的用户 id 登录, LoginRegisterCallback 处理回复
	 */
	final void sendLoginCode() {
		// Needs otherLogin, which onActivityResult sets on result 1 from request 110.
		RequestParams params = new UploadParams((Activity) context);
		// A missing login_type is sent as 0.
		params.put("type", otherLogin.getIntExtra("login_type", 0));
		params.put("openid", otherLogin.getStringExtra("login_suc_id"));
		params.put("nickname", otherLogin.getStringExtra("login_suc_name"));
		params.put("info", otherLogin.getStringExtra("login_suc_json"));
		HttpUtil.getInstance().post(context, true, ApiUrls.OTHER_LOGIN_URL, params, null,
				new LoginRegisterCallback(this), new LoginOtherLoginErrorCallback(this), null);
	}

	/**
	 * 去 QQ、微信登录期间显示的加载框
	 */
	final void showLoading() {
		// Created on first use and reused for later logins.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
		}
		loadingDialog.show();
	}

	final void hideLoading() {
		// Safe to call when the dialog was never created or is already closed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 第一次登录后选择身份, 回来时结束登录
	 */
	final void openSetModel() {
		// Request 111 goes to onActivityResult, which finishes this screen whatever the identity
		// screen returns.
		startIntentWithFlags(new Intent(context, SetModelActivity.class), 111);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes other than 110 and 111 are ignored.
		switch (requestCode) {
		// The loading box is hidden for every result code, including 2, which needs no further
		// action here.
		case 110:
			// OtherLoginActivity: 1 登录成功, 2 已去微信授权 (结果由广播送来), -1 失败
			hideLoading();
			// The reply is stored first, because sendLoginCode reads otherLogin.
			if (resultCode == 1) {
				otherLogin = data;
				// 回到前台后再发请求
				handler.post(new LoginRetryRunnable(this));
			} else if (resultCode == -1 && data != null) {
				// An error is shown only when the result carries data; a bare -1 closes quietly.
				ToastUtils.showToast(context, data.getStringExtra("msg"));
			}
			break;
		// Finishing goes through finish(), so the result and broadcast follow the login state.
		case 111:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back is ignored during a fade, so state cannot change halfway through an animation.
		if (transitioning) {
			return;
		}
		// Login and plain register go back to CHECK; on CHECK itself the screen closes as
		// cancelled.
		switch (state) {
		case LOGIN:
		case REGISTER_NOT_SKIP:
			setState(LoginStep.CHECK);
			break;
		case REGISTER_CAN_SKIP:
			// 已经用 QQ、微信登录了
			finish();
			break;
		default:
			// Marks the close as user-cancelled, so finish() reports RESULT_CANCELED even if a
			// user is logged in.
			cancelled = true;
			finish();
			break;
		}
	}

	@Override
	public void finish() {
		// Success needs both: not cancelled and a logged-in user.
		boolean done = !cancelled && currentUser.isLoggedIn();
		setResult(done ? RESULT_OK : RESULT_CANCELED);
		// The broadcast goes out on every close, with do false on failure, so waiting requests are
		// told either way.
		Intent intent = new Intent("com.norrotix.android.show.ACTION_LOGIN_TO_DO");
		intent.putExtra("do", done);
		sendBroadcast(intent);
		// Only a successful login triggers the application request.
		if (done) {
			// 推送绑定换成刚登录的用户
			((AppContext) getApplication()).sendIntentRequest(null);
		}
		// The result must be set before super.finish, so the caller receives it.
		super.finish();
		// The exit animation is overridden right after finishing, mirroring the entry slide.
		overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_right_out);
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver that onCreate registered.
		unregisterReceiver(smsReceiver);
		// The timer exists only when a countdown was started, so it may be null.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		// Closes the loading box if it is still showing.
		hideLoading();
		super.onDestroy();
	}

	/**
	 * LOGIN, unlike the NONE mode the tab activities return.
	 */
	@Override
	public final ActivityType getMode() {
		return ActivityType.LOGIN;
	}
}
