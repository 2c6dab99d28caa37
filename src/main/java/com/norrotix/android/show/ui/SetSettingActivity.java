/*
 * Settings screen whose rows all route through one onClick: most open another screen or the market
 * listing, one posts an update check, and one posts a logout. handleUpdateResponse reads an
 * update-check response, compares the installed version code with the server's version through
 * isNewerVersion, and shows a forced, optional or already-latest dialog. downloadUpdate tracks an
 * existing download for the update url or starts a new one.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.DownloadHelper;
import com.norrotix.android.show.util.DownloadTracker;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.PackageInfoUtil;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.FourButtonDialog;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.MessageDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SetSettingActivity extends TitleBaseActivity implements View.OnClickListener {

	private LinearLayout helpItem;
	private LinearLayout marketItem;
	private LinearLayout updateItem;
	private TextView versionText;
	private LinearLayout adviceItem;
	private LinearLayout passwordItem;
	private Button logoutButton;

	/**
	 * The three dialogs are built on first use and reused afterwards.
	 */
	FourButtonDialog updateDialog;
	MessageDialog latestDialog;
	MessageDialog forceUpdateDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setTitleResource(R.string.setting_text);
		setButtonStyle(ItemType.NONE);
		setLeftClickListener(new SettingFinishClickListener(this));
		helpItem = (LinearLayout) findViewById(R.id.layout_help);
		marketItem = (LinearLayout) findViewById(R.id.layout_samrt);
		updateItem = (LinearLayout) findViewById(R.id.layout_update);
		versionText = (TextView) findViewById(R.id.text_version);
		adviceItem = (LinearLayout) findViewById(R.id.layout_advice);
		passwordItem = (LinearLayout) findViewById(R.id.layout_password);
		logoutButton = (Button) findViewById(R.id.text_save);

		helpItem.setOnClickListener(this);
		marketItem.setOnClickListener(this);
		updateItem.setOnClickListener(this);
		adviceItem.setOnClickListener(this);
		passwordItem.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		versionText.setText(PackageInfoUtil.getVersionName(context));
	}

	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_out_from_right_to_left,
				R.anim.activity_in_from_left_to_right);
	}

	@Override
	public void onClick(View v) {
		if (v ==null) {
			return;
		}
		// Cases that set intent break to the shared start-and-animate code at the end; cases that
		// post a request, and unknown ids, return early, so a null intent is never started.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.layout_help:
			intent = new Intent(context, SetWebViewActivity.class);
			intent.putExtra("title", getString(R.string.text_help));
			intent.putExtra("url", ApiUrls.HOST + "/pages/help");
			break;
		case R.id.layout_samrt:
			// Opens the app's own listing through the market: URI scheme, and
			// FLAG_ACTIVITY_NEW_TASK is added to this external intent.
			String uriStructure = "market://details?id=com.norrotix.android.show";
			Uri uri = Uri.parse(uriStructure);
			intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			break;
		case R.id.layout_update:
			final UploadParams params = new UploadParams((Activity) context);
			// The check sends client "1" and the installed version code as a string.
			params.put("client", "1");
			final String versionCode = PackageInfoUtil.getVersionCode(context) + "";
			params.put("version", versionCode + "");
			HttpUtil.getInstance().post(context, true, ApiUrls.CHECK_UPDATE, params,
					null, new SettingUpdateCallback(this), new SettingErrorToast(this), null);
			return;
		case R.id.layout_advice:
			intent = new Intent(context, SetAdviceActivity.class);
			break;
		case R.id.layout_password:
			intent = new Intent(context, SetPassWordActivity.class);
			intent.putExtra("forget", false);
			break;
		case R.id.text_save:
			UploadParams logoutParams = new UploadParams((Activity) context);
			// Logout sends no parameters and passes only SettingLogoutCallback, in the final slot.
			HttpUtil.getInstance().post(context, true, ApiUrls.LOGOUT,
					logoutParams, null, null, null, new SettingLogoutCallback(this));
			return;
		default:
			return;
		}
		startIntentWithFlags(intent, -1);
		overridePendingTransition(R.anim.activity_in_from_right_to_left,
				R.anim.activity_out_from_right_to_left);
	}

	void handleUpdateResponse(JSONObject response) {
		// A response without a "data" object counts as a failed check.
		JSONObject data = response.optJSONObject("data");
		if (data == null) {
			ToastUtils.showToast(context, R.string.update_check_failed);
		} else {
			// A missing update flag defaults to 0, which takes the optional-update branch.
			int update = data.optInt("update", 0);
			String newVersion = data.optString("newversion");
			String url = data.optString("url");
			String title = data.optString("title");
			// The installed version code, as a string, is the current side of the comparison; when
			// the server version is not newer, the already-latest dialog shows.
			if (isNewerVersion("" + PackageInfoUtil.getVersionCode(context), newVersion)) {
				// update == 1 means the update is mandatory
				if (update == 1) {
					// Built only once: later responses reshow the same dialog, with the url and
					// title bound from the first response.
					if (forceUpdateDialog == null) {
						forceUpdateDialog = new MessageDialog(context, (byte) 0);
						forceUpdateDialog.setConfirmListener(new SettingConfirmDialogClickListener(this, url));
						forceUpdateDialog.setTexts(getString(R.string.update_title), title, getString(R.string.update_force_confirm));
					}
					forceUpdateDialog.show();
				} else {
					if (updateDialog == null) {
						updateDialog = new FourButtonDialog(context);
						updateDialog.setFirstButtonListener(new SettingDialogClickListener(this, url));
						updateDialog.setSecondButtonListener(new SettingDismissClickListener(this));
						updateDialog.setTexts(getString(R.string.update_title), title, getString(R.string.update_now),
								getString(R.string.update_later));
					}
					updateDialog.show();
				}
			} else {
				if (latestDialog == null) {
					latestDialog = new MessageDialog(context, (byte) 0);
					latestDialog.setTexts(getString(R.string.update_title), getString(R.string.update_latest),
							getString(R.string.button_cancel));
				}
				latestDialog.show();
			}
		}
	}

	void downloadUpdate(String url) {
		try {
			// A download already known for this url (an id other than -1) is tracked rather than
			// queued again; any exception from either path ends in a download-failed toast.
			long downloadId = DownloadHelper.findDownload(context, url);
			if (downloadId != -1L) {
				DownloadTracker.getInstance(context).track(downloadId);
			} else {
				DownloadHelper.startDownload(context, url);
			}
		} catch (Exception e) {
			ToastUtils.showToast(context, R.string.update_download_failed);
		}
	}

	// Returns true when latestVersion is newer than currentVersion
	private static boolean isNewerVersion(String currentVersion, String latestVersion) {
		boolean res = false;
		final boolean currentVersionEmpty = TextUtils.isEmpty(currentVersion);
		final boolean latestVersionEmpty = TextUtils.isEmpty(latestVersion);
		// Either value empty gives false.
		if (currentVersionEmpty || latestVersionEmpty) {
			return res;
		}
		int currentInt = 0;
		int latestInt = 0;
		try {
			// Plain integers are compared directly, so current "3" and latest "5" give true. A
			// value with a dot or another non-digit makes parseInt throw, and the comparison moves
			// to the part-wise check in the catch.
			currentInt = Integer.parseInt(currentVersion);
			latestInt = Integer.parseInt(latestVersion);
			if (latestInt > currentInt) {
				res = true;
			}
		} catch (Exception e) {
			final String pattern = "^/d+(\\\\./d+)*";
			Pattern currentPattern = Pattern.compile(pattern);
			Matcher currentMatcher = currentPattern.matcher(currentVersion);
			Matcher latestMatcher = currentPattern.matcher(latestVersion);
			if (currentMatcher.matches() && latestMatcher.matches()) {
				return false;
			}
			// Each value is split on dots; a value without a dot becomes a one-part array.
			String[] currentVersionArray = new String[1];
			String[] latestVersionArray = new String[1];
			final boolean containCurrentPatern = currentVersion.contains(".");
			final boolean containLatestPatern = latestVersion.contains(".");
			if (containCurrentPatern) {
				currentVersionArray = currentVersion.split("[.]");
			}else {
				currentVersionArray[0] = currentVersion;
			}


			if (containLatestPatern) {
				latestVersionArray = latestVersion.split("[.]");
			}else {
				latestVersionArray[0] = latestVersion;
			}
			final int currentVersionLen = currentVersionArray.length;
			final int latestVersionLen = latestVersionArray.length;
			// Both arrays take the longer length, and the shorter one is padded with zeros, so
			// "1.2" against "1.2.1" compares 1,2,0 with 1,2,1 and returns true.
			final int minVersionLen = Math.max(currentVersionLen, latestVersionLen);
			final int[] currentVersionIntegerArray = new int[minVersionLen];
			final int[] latestVersionIntegerArray = new int[minVersionLen];
			try {
			for (int i = 0; i < currentVersionLen; i++) {
				// A part that is not a number makes parseInt throw, and the result is false.
				currentVersionIntegerArray[i] = Integer.parseInt(currentVersionArray[i]);
			}

			for (int i = currentVersionLen; i < minVersionLen; i++) {
				currentVersionIntegerArray[i] = 0;
			}

			for (int j = 0; j < latestVersionLen; j++) {
				latestVersionIntegerArray[j] = Integer.parseInt(latestVersionArray[j]);
			}
			} catch (NumberFormatException ex) {
				return false;
			}

			for (int j = latestVersionLen; j < minVersionLen; j++) {
				latestVersionIntegerArray[j] = 0;
			}

			// Parts are compared left to right: the first part where current is lower gives true,
			// and the first where it is higher stops the loop and leaves res false. For example,
			// "1.2" against "1.10" compares 2 with 10 and gives true, while "12" against "1.3"
			// stops at 12 over 1 and gives false.
			for (int i = 0; i < minVersionLen; i++) {
				if (currentVersionIntegerArray[i] < latestVersionIntegerArray[i]) {
					return true;
				}else if (currentVersionIntegerArray[i] != latestVersionIntegerArray[i]) {
					break;
				}
			}
		}
		return res;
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
