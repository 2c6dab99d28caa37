/*
 * Shared base for the app's screens. It registers each activity with AppContext by its mode and
 * adds optional swipe-back, analytics and login-broadcast hooks. It also runs a photo pipeline:
 * subclasses that return true from isCameraEnabled may call capturePhoto, pickImage or
 * selectPhotos. The result comes back through onActivityResult, which either shows the two-button
 * actionDialog with imageUri set or resolves a File and hands it to onFileSelected. The crop
 * starters record cropFile, which handleIntentData prefers over the returned Uri. getMode and the
 * camera and swipe flags are read in onCreate.
 */
package com.norrotix.android.show.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.umeng.analytics.MobclickAgent;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.app.CachePaths;
import com.norrotix.android.show.bean.RequestHolder;
import com.norrotix.android.show.bean.UserMyself;
import com.norrotix.android.show.bean.ViewPhotoInfo;
import com.norrotix.android.show.util.FileUtil;
import com.norrotix.android.show.util.StorageUtil;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.widget.ListDialog;
import com.norrotix.android.show.widget.SwipeBackLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseActivity extends RunningActivity {
	public boolean ready;
	public Context	  context;
	// 正在使用的用户信息
	public UserMyself currentUser;
	public Handler	  handler;
	// 裁剪输出文件
	File			  cropFile;
	// 登录后执行操作广播接收器
	private LoginReceiver		loginReceiver;
	// 做动作选择器
	ListDialog					actionDialog;
	/**
	 * Set just before each actionDialog.show() to the image that was just picked or shot.
	 */
	Uri							imageUri;
	// 缓存文件存储
	static File					cacheDir;
	// 图片
	private File				photoFile;
	// 是否显示照片选择器
	private boolean				showChooser;
	// 裁剪参数
	int							aspectX;
	/**
	 * aspectX and aspectY default to 0, meaning no fixed crop ratio; set both with setAspectRatio
	 * before a crop starts.
	 */
	int							aspectY;
	/**
	 * True until the window first gains focus; it gates the one-time resultCallback.
	 */
	private boolean				firstFocus;
	private boolean				swipeBackEnabled;
	/**
	 * Cached from isCameraEnabled in onCreate; the three photo starters throw NullPointerException
	 * when it is false.
	 */
	private boolean				cameraEnabled;
	private ActionCallback		resultCallback;
	/**
	 * Pending request that onDestroy clears, unless access$3300 has already set it to null.
	 */
	RequestHolder			loginAction;

	/**
	 * Set in onCreate from getMode; finish switches on it, so finish needs onCreate to have run.
	 */
	private ActivityType		mode;
	protected SwipeBackLayout	swipeBackLayout;
	static {
		// Resolved once when the class loads; every instance writes its photo and crop files into
		// this directory.
		cacheDir = StorageUtil.getInstance().getDir(CachePaths.splitCacheDir);
	}

	public BaseActivity() {
		// Each instance gets a timestamped capture target such as PHOTO_<millis>.jpg, which
		// capturePhoto passes to the camera as its output.
		photoFile = new File(cacheDir, buildFileName("PHOTO", "jpg"));
		showChooser = true;
		aspectX = 0;
		aspectY = 0;
		firstFocus = true;
	}

	/**
	 * Static accessor that drops the pending loginAction so that onDestroy no longer clears it.
	 */
	static void access$3300(BaseActivity activity) {
		activity.loginAction = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// context refers to this activity until onDestroy sets it to null.
		context = this;
		super.onCreate(savedInstanceState);
		mode = getMode();
		// Each mode adds the activity to one AppContext list and finish removes it from the same
		// list, so the two switches must stay paired.
		switch (mode) {
		case LOGIN:
			((AppContext) getApplication()).addActivity((Activity) context);
			break;
		case HOME:
			((AppContext) ((Activity) context).getApplication()).addFinishableActivity((Activity) context);
			break;
		case USER:
			((AppContext) ((Activity) context).getApplication()).addShareActivity((Activity) context);
			break;
		case PUBLISG_PRODUCT:
			((AppContext) getApplication()).addLoginActivity((Activity) context);
			break;
		case PUBLISH_SHOW:
			((AppContext) ((Activity) context).getApplication()).addUploadActivity((Activity) context);
			break;

		case PAY:
			((AppContext) ((Activity) context).getApplication()).addVideoActivity((Activity) context);
			break;
		default:
			break;
		}
		swipeBackEnabled = isSwipeBackEnabled();
		if (swipeBackEnabled) {
			// The swipe layout is inflated without a parent and then attached to this activity.
			swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.swipelayout_item, null);
			swipeBackLayout.attachToActivity(this);
			swipeBackLayout.resetDirection();
		}
		cameraEnabled = isCameraEnabled();
		if (cameraEnabled) {
			// The two-button chooser exists only on camera-enabled screens; onActivityResult shows
			// it when showChooser is true.
			actionDialog = new ListDialog(context);
			actionDialog.addButton(getString(R.string.select),
					new DialogActionClickListener(this));
			actionDialog.addButton(getString(R.string.take_photo),
					new SecondaryDialogClickListener(this));
		}
		handler = new ActivityHandler(this);
		currentUser = ((AppContext) ((Activity) context).getApplication()).getCurrentUser();
	}

	@Override
	public void onWindowFocusChanged(boolean flag) {
		// The callback runs at most once, on the first focus gain; firstFocus is cleared even when
		// no callback is set.
		if (firstFocus && flag) {
			if (resultCallback != null)
				resultCallback.onAction();
			firstFocus = false;
		}
		super.onWindowFocusChanged(flag);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and screens without the camera feature are ignored; isCameraEnabled is
		// asked again here instead of reading the cached flag.
		if (resultCode != Activity.RESULT_OK)
			return;
		if (!isCameraEnabled())
			return;
		String filePath;
		switch (requestCode) {

		case 1000:
			if (null != data) {
				filePath = FileUtil.getPath(context, data.getData());
				if (showChooser) {
					imageUri = Uri.parse("file://" + filePath);
					actionDialog.show();
					break;
				}
				try {
					File file = new File(filePath);
					handleFile(file);
				} catch (Exception e) {
					ToastUtils.showToast(context, R.string.file_not_exists);
				}
			}
			break;
		// 1100 comes from pickImage; it breaks out to the shared check after the switch.
		case 1100:
			break;
		// 1101 comes from capturePhoto; the camera wrote into photoFile, so the result intent is
		// not read.
		case 1101:
			if (showChooser) {
				imageUri = Uri.fromFile(photoFile);
				actionDialog.show();
			} else
				handleFile(photoFile);
			return;
		// 1103 is the system crop result requested by startSystemCrop.
		case 1103:
			handleIntentData(data);
			return;
		// 1104 comes from selectPhotos: a single ViewPhotoInfo supplies its uri for the chooser
		// and its path for direct handling.
		case 1104:
			if ((null != data)) {
				ArrayList<ViewPhotoInfo> photos = data.getParcelableArrayListExtra("data");
				if (photos != null && photos.size() != 0) {
					if (photos.size() == 1) {
						filePath = photos.get(0).uri;
						String file = photos.get(0).path;
						if (showChooser) {
							imageUri = Uri.parse(filePath);
							actionDialog.show();
							return;
						}
						try {
							File file1 = new File(file);
							handleFile(file1);
						} catch (Exception e) {
							ToastUtils.showToast(context, R.string.file_not_exists);
							return;
						}
						return;
					}
					ArrayList<File> files = new ArrayList<File>();
					Iterator<ViewPhotoInfo> it = photos.iterator();
					while (it.hasNext()) {
						ViewPhotoInfo info = it.next();
						files.add(new File(info.uri));

					}
					if (files.size() == 0)
						return;

				}
			}
			return;

		// 6709 is the in-app crop. Its output Uri extra is copied into a fresh Intent's data, so
		// handleIntentData can fall back to it when cropFile is missing.
		case 6709:

			Intent intent = new Intent();
			intent.setData(data.<Uri> getParcelableExtra(MediaStore.EXTRA_OUTPUT));
			handleIntentData(intent);
			return;
		default:
			return;
		}
		// Reached by the cases that break. The result needs a content Uri whose resolved path ends
		// in .jpg or .png, in any case. For example, IMG_1.JPG passes, while photo.jpeg or a null
		// path shows the not-found toast.
		if (null == data || null == data.getData()) {
			ToastUtils.showToast(context, R.string.file_not_exists);
			return;
		}
		imageUri = data.getData();
		filePath = FileUtil.getPath(context, imageUri);

		Pattern pattern = Pattern.compile("\\.(jp|pn)g$", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(filePath == null ? "" : filePath);
		if (TextUtils.isEmpty(filePath) || !matcher.find()) {
			ToastUtils.showToast(context, R.string.file_not_exists);
		} else {
			actionDialog.show();
		}
	}

	// 调用系统裁剪
	static void startSystemCrop(BaseActivity activity, Uri uri) {
		// The aspect extras are sent only when both values are nonzero, so 0 leaves the ratio
		// free; return-data false asks for the result through the output file.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		if (activity.aspectX != 0 && activity.aspectY != 0) {
			intent.putExtra("aspectX", activity.aspectX);
			intent.putExtra("aspectY", activity.aspectY);
		}
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true);
		try {
			// cropFile is cleared first so that, if building the new file fails, handleIntentData
			// sees no earlier crop and uses the result Uri instead.
			activity.cropFile = null;
			activity.cropFile = new File(cacheDir, buildFileName("CROP", ".jpg"));
			intent.putExtra("output", Uri.fromFile(activity.cropFile));
		} catch (Exception e) {
		}
		activity.startActivityForResult(intent, 1103);
		activity.overridePendingTransition(R.anim.push_left_out, R.anim.push_left_in);
	}

	// 使用应用内的裁剪界面
	static void startAppCrop(BaseActivity activity, Uri uri) {
		Intent intent = new Intent(activity.context, CropPhotoActivity.class);
		intent.putExtra("aspect_x", activity.aspectX);
		intent.putExtra("aspect_y", activity.aspectY);
		intent.putExtra("max_x", 1080);
		// max_y keeps a 1080 width at the crop ratio: aspect 4:3 gives 3*1080/4 = 810, and aspectX
		// 0 yields 0 instead of dividing by zero.
		intent.putExtra("max_y", activity.aspectX == 0 ? 0 : activity.aspectY * 1080 / activity.aspectX);
		activity.cropFile = null;
		activity.cropFile = new File(cacheDir, buildFileName("CROP", "jpg"));
		intent.putExtra("output", Uri.fromFile(activity.cropFile));
		intent.setData(uri);
		// Started with request code 6709 through startIntentWithFlags, which also adds
		// FLAG_ACTIVITY_CLEAR_TOP.
		activity.startIntentWithFlags(intent, 6709);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	private void handleIntentData(Intent data) {
		// A crop output file that exists takes priority over the Uri in the returned intent.
		if (cropFile != null && cropFile.exists()) {
			onFileSelected(cropFile);
		} else {
			try {
				Uri uri = data.getData();
				String filePath = FileUtil.getPath(context, uri);
				if (filePath == null || filePath.length() == 0)
					return;
				File file = new File(filePath);
				if (!file.exists()) {
					file = new File("file://" + filePath);
					if (!file.exists())
						ToastUtils.showToast(context, R.string.file_not_exists);
					else
						onFileSelected(file);
				} else {
					onFileSelected(file);
				}
			} catch (Exception e) {
				// Any failure in this branch, such as a null intent, ends in the not-found toast
				// rather than a crash.
				ToastUtils.showToast(context, R.string.file_not_exists);
			}
		}
	}

	private void handleFile(File file) {
		// Null files and empty paths are dropped silently; exceptions thrown by onFileSelected are
		// logged, not rethrown.
		if (file == null || TextUtils.isEmpty(file.getAbsolutePath()))
			return;
		try {
			onFileSelected(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hook for subclasses: the final chosen, captured or cropped image arrives here, and the base
	 * does nothing with it.
	 */
	protected void onFileSelected(File file) {
	}

	private static String buildFileName(String part1, String part2) {
		// Builds part1_<current millis>.part2, so names differ only by the moment they were built.
		return (new StringBuilder(String.valueOf(part1))).append("_").append(System.currentTimeMillis()).append(".")
				.append(part2).toString();
	}

	public final void setAspectRatio(int x, int y) {
		aspectX = x;
		aspectY = y;
	}

	public final void capturePhoto() {
		// Requires isCameraEnabled to have returned true by onCreate; the camera writes into
		// photoFile and reports back as request 1101.
		if (!cameraEnabled) {
			throw new NullPointerException(
					"use camera must be return true in canCamera) （使用选择照片组件之前之前，必须设置子类使用到了照片组件，即在函数canCamera()中返回true）");
		} else {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra("output", Uri.fromFile(photoFile));
			startActivityForResult(intent, 1101);
			return;
		}
	}

	public final void pickImage() {
		if (!cameraEnabled) {
			throw new NullPointerException(
					"use camera must be return true in canCamera) （使用选择照片组件之前之前，必须设置子类使用到了照片组件，即在函数canCamera()中返回true）");
		} else {
			// The picked image returns as request 1100 and is checked after the switch in
			// onActivityResult.
			startActivityForResult(new Intent("android.intent.action.GET_CONTENT")
					.setType("image/*"), 1100);
			return;
		}
	}

	public final void selectPhotos() {
		if (!cameraEnabled) {
			throw new NullPointerException(
					"use camera must be return true in canCamera) （使用选择照片组件之前之前，必须设置子类使用到了照片组件，即在函数canCamera()中返回true）");
		} else {
			Intent intent = new Intent(context, SelectPhotoActivity.class);
			// Asks SelectPhotoActivity for one photo; the result returns as request 1104.
			intent.putExtra("number", 1);
			startActivityForResult(intent, 1104);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			return;
		}
	}

	/**
	 * When false, the 1000, 1101 and single-photo 1104 results skip actionDialog and go to
	 * onFileSelected; 1100 still shows the dialog.
	 */
	public final void setShowChooser(boolean flag) {
		showChooser = flag;
	}

	protected boolean isSwipeBackEnabled() {
		return false;
	}

	protected boolean isCameraEnabled() {
		return false;
	}

	public final void startIntent(Intent intent) {
		startIntentWithFlags(intent, -1);
	}

	public final void startIntentWithFlags(Intent intent, int flags) {
		// The second argument is a request code, not intent flags: -1 starts without a result, and
		// any other value goes to startActivityForResult.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (flags == -1)
			startActivity(intent);
		else
			startActivityForResult(intent, flags);
	}

	@Override
	public void finish() {
		// Removes the activity from the AppContext list that onCreate added it to.
		switch (mode) {
		case LOGIN:
			((AppContext) getApplication()).removeActivity((Activity) context);
			break;
		case HOME:
			((AppContext) getApplication()).removeFinishableActivity((Activity) context);
			break;
		case USER:
			((AppContext) getApplication()).removeShareActivity((Activity) context);
			break;
		case PUBLISG_PRODUCT:
			((AppContext) getApplication()).removeLoginActivity((Activity) context);
			break;
		case PUBLISH_SHOW:
			((AppContext) getApplication()).removeUploadActivity((Activity) context);
			break;
		case PAY:
			((AppContext) getApplication()).removeVideoActivity((Activity) context);
			break;
		default:
			break;
		}
		super.finish();
	}

	/**
	 * Posts to the handler created in onCreate, so it must not be called before onCreate; the
	 * message is sent at once.
	 */
	public final void sendMessage(int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		if (0L != 0 && 0 >= 0)
			handler.sendMessageDelayed(msg, 0);
		else
			handler.sendMessage(msg);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking uses the concrete class name, so each subclass is reported as its own
		// page; onPause ends the same page.
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
	}

	/**
	 * Runs the RunningActivity resume, including foreground tracking, without the analytics calls.
	 */
	protected final void superOnResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Skips the analytics page end; RunningActivity defines no onPause, so this reaches
	 * Activity.onPause.
	 */
	protected final void superOnPause() {
		super.onPause();
	}

	/**
	 * 
	 * 需要通信的类
	 */
	public final void registerLoginReceiver() {
		// Listens for the login-to-do broadcast; onDestroy unregisters it only if this method was
		// called.
		loginReceiver = new LoginReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.norrotix.android.show.ACTION_LOGIN_TO_DO");
		registerReceiver(loginReceiver, filter);
	}

	public final void setLoginAction(RequestHolder loginaction) {
		loginAction = loginaction;
	}

	@Override
	protected void onDestroy() {
		// Cleanup happens before context is set to null and super.onDestroy runs.
		if (loginReceiver != null)
			unregisterReceiver(loginReceiver);
		if (loginAction != null)
			loginAction.clear();
		if (swipeBackLayout != null)
			swipeBackLayout.reset();
		context = null;
		super.onDestroy();
	}

	public final void removeViewPager(ViewPager viewpager) {
		// Has an effect only when swipe-back was enabled in onCreate.
		if (swipeBackLayout != null)
			swipeBackLayout.removeViewPager(viewpager);
	}

	public boolean isSwipeBackSupported() {
		return true;
	}

	public final void setResultCallback(ActionCallback actioncallback) {
		// Takes effect only if it is set before the window first gains focus.
		resultCallback = actioncallback;
	}

	public void onVisibilityChanged(boolean flag) {
	}

	public abstract ActivityType getMode();

	public abstract void handleMessage(Message message);

}
