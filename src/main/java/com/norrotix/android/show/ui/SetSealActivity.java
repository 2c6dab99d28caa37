/*
 * Lets the user view and replace a seal image. On open it shows the current seal from the
 * signed-in user's info, and a tap on the root layout goes to SealShowDialogClickListener. A
 * picked or captured file arrives through onFileSelected, which previews it and keeps it in
 * selectedFile. uploadSeal checks a file and posts it to the seal upload endpoint.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.ListDialog;

import java.io.File;
import java.io.FileNotFoundException;

public class SetSealActivity extends TitleBaseActivity {

	private RelativeLayout rootLayout;
	private ImageView sealImage;
	private LinearLayout pickerLayout;
	private Button saveButton;
	File selectedFile;
	ListDialog photoDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pickphoto);
		setTitleResource(R.string.text_seal);
		setButtonStyle(ItemType.NONE);
		setLeftClickListener(new SealFinishClickListener(this));
		rootLayout = (RelativeLayout) findViewById(R.id.activity_pickphoto_root);
		sealImage = (ImageView) findViewById(R.id.image_cover);
		pickerLayout = (LinearLayout) findViewById(R.id.layout_pickphoto);
		saveButton = (Button) findViewById(R.id.text_save);

		setShowChooser(false);
		// The dialog offers two choices, the album and taking a photo, each handled by its own
		// listener.
		photoDialog = new ListDialog(context);
		photoDialog.addButton(getString(R.string.setting_confirm_album), new SealConfirmClickListener(this));
		photoDialog.addButton(getString(R.string.seal_take_photo), new SealSaveClickListener(this));

		rootLayout.setOnClickListener(new SealShowDialogClickListener(this));
		saveButton.setOnClickListener(new SealPickImageClickListener(this));
		String sealPath = ((AppContext)getApplication()).getCurrentUser().getInfo().seal.url;
		// Only a non-empty seal url is loaded; otherwise no image request is made.
		if (!TextUtils.isEmpty(sealPath)) {
			ImageLoaderHelper.getInstance(context).displayImage(sealPath, sealImage);
		}
	}

	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	protected final boolean isCameraEnabled() {
		return true;
	}

	@Override
	protected final void onFileSelected(File file) {
		ImageLoaderHelper.getInstance(context).displayImage("file://" + file.getAbsolutePath(), sealImage);
		selectedFile = file;
	}

	/**
	 * Checks in order: a null file shows a missing-image toast, a file over 10485760 bytes shows a
	 * too-large toast, and only otherwise is the file posted under the "watarmark" key;
	 * FileNotFoundException comes from adding a File to RequestParams.
	 */
	void uploadSeal(File file) throws FileNotFoundException {
		if (file == null) {
			ToastUtils.showToast(context, R.string.upload_image_missing);
		} else if (file.length() > 10485760L) {
			// Upload limit of 10 MB
			ToastUtils.showToast(context, R.string.upload_image_too_large);
		} else {
			UploadParams params = new UploadParams((Activity) context);
			params.put("watarmark", file);
			HttpUtil.getInstance().post(context, true, ApiUrls.SEAL_UPLOAD, params,
					null, new SealUploadCallback(this), new SealNoopErrorCallback(this), null);
		}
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
