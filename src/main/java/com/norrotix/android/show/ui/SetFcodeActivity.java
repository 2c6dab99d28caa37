/*
 * Shows the current user's invite code and shares an invite link through three buttons. onCreate
 * reads an id and a title from the intent and finishes at once when the id is missing. Otherwise
 * it builds the share title, description, link and fallback text from the user's profile. Each
 * click builds a small thumbnail with loadThumbnail, hands it to WeChat, to the QQ helper as a
 * saved image file, or to the Weibo share screen, and then recycles it. The thumbnail and the
 * saved file are shared state, and onDestroy releases whatever is left.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;
import com.norrotix.android.show.R;
import com.norrotix.android.show.other.qq.QqShareHelper;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.other.weibo.WBShareActivity;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.BitmapUtils;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ResourceUtil;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.widget.ItemType;

import java.io.File;
import java.util.ArrayList;

/**
 * 显示邀请码界面.
 */
public class SetFcodeActivity extends TitleBaseActivity implements View.OnClickListener {

	private TextView tvContent;
	private Button btnShareWeChat;
	private Button btnShareMore;
	private Button btnShareWeibo;
	
	/**
	 * Built on demand by loadThumbnail and recycled after each share. Null means it has not been
	 * loaded yet or has already been freed.
	 */
	private Bitmap thumbnail;
	/**
	 * The image written from thumbnail for the QQ share. A file that still exists when the
	 * activity is destroyed is deleted then.
	 */
	private File thumbnailFile;
	
	/**
	 * -1 is the default when the intent has no id extra, and it makes onCreate finish.
	 */
	private int shareId;
	private String title;
	
	private String shareTitle;
	private String shareDescription;
	private String shareUrl;
	private String fallbackText;

	@Override
	public final void handleMessage(Message msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_identity_code);

		shareId = getIntent().getIntExtra("id", -1);
		title = getIntent().getStringExtra("title");
		// When the activity finishes here, the rest of setup is skipped, so the views, listeners
		// and share fields stay unset.
		if (shareId == -1) {
			finish();
		} else {
			setTitleText(title);
			setButtonStyle(ItemType.NONE);
			setLeftClickListener(new SetFcodeBackListener(this));

			tvContent = (TextView) findViewById(R.id.manage_pfcode_content);
			btnShareWeChat = (Button) findViewById(R.id.manage_user_fcode_share_wechat);
			btnShareMore = (Button) findViewById(R.id.manage_user_fcode_share_more);
			btnShareWeibo = (Button) findViewById(R.id.manage_user_fcode_share_sina);

			// The share title and description use the brand first, then the nickname. With
			// neither, both use the same fixed caption.
			if (!TextUtils.isEmpty(currentUser.getInfo().brand)) {
				shareTitle = currentUser.getInfo().brand + getString(R.string.share_title_caption1);
				shareDescription = currentUser.getInfo().brand + getString(R.string.share_description_caption1);
			} else if (!TextUtils.isEmpty(currentUser.getInfo().nickname)) {
				shareTitle = currentUser.getInfo().nickname + getString(R.string.share_title_caption1);
				shareDescription = currentUser.getInfo().nickname + getString(R.string.share_description_caption1);
			} else {
				shareTitle = getString(R.string.share_title_caption2);
				shareDescription = getString(R.string.share_title_caption2);
			}
			// The share link ends with the user's account.
			shareUrl = "http://m.showcase.example/i/" + currentUser.getInfo().account;
			// Also used as the description when neither a brand nor a nickname exists, so in that
			// case all three texts match.
			fallbackText = getString(R.string.share_title_caption2);
			
			tvContent.setText(currentUser.getInfo().fcode);
			btnShareWeChat.setOnClickListener(this);
			btnShareMore.setOnClickListener(this);
			btnShareWeibo.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.manage_user_fcode_share_wechat:
			// Reloads on every click. loadThumbnail does nothing while a thumbnail is still held.
			loadThumbnail();
			if (thumbnail != null) {
				WeChatHelper.getInstance().shareWebpage(context,
						shareUrl,
				        shareTitle,
				        shareDescription,
				        thumbnail,
				        true,
				        6,
				        currentUser.getUserId());
				// Recycled right after the share call, so the next click builds a fresh one.
				recycleThumbnail();
			} else {
				ToastUtils.showToast(context, R.string.share_failed);
			}
			break;
		case R.id.manage_user_fcode_share_more:
			if (thumbnail == null) {
				loadThumbnail();
			}
			
			// When loading failed, thumbnail is still null here and is passed as null. A null file
			// result shows the failure toast.
			synchronized (this) {
				thumbnailFile = BitmapUtils.saveShareImage(thumbnail);
			}
			if (thumbnailFile == null) {
				ToastUtils.showToast(context, R.string.share_failed);
			} else {
				final QqShareHelper qzoneHelper = new QqShareHelper();
				qzoneHelper.init(context);
				final ArrayList<String> imageUrls = new ArrayList<String>();
				imageUrls.add(thumbnailFile.getAbsolutePath());
		        qzoneHelper.shareToQzone((Activity) context,
		        		shareTitle,
		        		shareDescription,
		        		shareUrl,
		        		imageUrls,
		        		fallbackText,
		        		new SetFcodeShareCallback(this));
		        // Only the bitmap is recycled. The image file stays on disk for the share.
		        recycleThumbnail();
			}
			break;
		case R.id.manage_user_fcode_share_sina:
			loadThumbnail();
			if (thumbnail != null) {
				// The share screen gets the page object and the share fields as intent extras.
				// share_type 6 and share_what 102 are passed as given.
				Intent intent = new Intent(context, WBShareActivity.class);
				intent.putExtra("share_type", 6);
				intent.putExtra("share_id", currentUser.getUserId());
				intent.putExtra("share_what", 102);
				WebpageObject shareObject = new WebpageObject();
				// A fresh GUID identifies each page object.
				shareObject.identify = Utility.generateGUID();
				shareObject.title = shareTitle;
				shareObject.description = shareDescription;
				// The thumbnail is attached before recycleThumbnail frees it a few lines below.
				shareObject.setThumbImage(thumbnail);
				shareObject.actionUrl = shareUrl;
				intent.putExtra("data", shareObject);
				startActivity(intent);
				overridePendingTransition(R.anim.hold, R.anim.hold);
				recycleThumbnail();
			} else {
				ToastUtils.showToast(context, R.string.share_failed);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Recycle the share thumbnail.
	 */
	private void recycleThumbnail() {
		// Setting the field to null after recycling makes a second call a no-op, and the next
		// loadThumbnail call reloads.
		if (thumbnail != null) {
			thumbnail.recycle();
			thumbnail = null;
		}
	}

	/**
	 * Load thumbnail.
	 */
	private void loadThumbnail() {
		// Loads the avatar, then the cover, then the default drawable. The result is
		// scaled to width 100 with height kept in proportion, e.g. a 400x300 source gives 100x75.
		// The source bitmap is recycled afterwards. Any error, including OutOfMemoryError, leaves
		// the thumbnail null, which callers treat as a failed share.
		synchronized (this) {
			// Loading is skipped when a thumbnail is already held or there is no current user. The
			// lock is the activity itself, the same lock taken around saving thumbnailFile.
			if (thumbnail == null && currentUser != null) {
				Bitmap bitmap = null;
				try {
					if (!TextUtils.isEmpty(currentUser.getInfo().avatar.url)) {
						bitmap = ImageLoaderHelper.getInstance(context)
								.loadImageSync(currentUser.getInfo().avatar.url);
					}
					
					if (bitmap == null
							&& !TextUtils.isEmpty(currentUser.getInfo().cover.url)) {
						bitmap = ImageLoaderHelper
								.getInstance(context)
								.loadImageSync(currentUser.getInfo().cover.url);
					}
					
					if (bitmap == null) {
						bitmap = ResourceUtil.decodeBitmap(context,
								R.drawable.ic_default_avatar);
					}
					
					if (bitmap != null) {
						thumbnail = ThumbnailUtils.extractThumbnail(bitmap,
								100,
								(int) ((float) bitmap.getHeight()
										/ bitmap.getWidth() * 100.0F));
						// The source is recycled only when it is a different object from the
						// thumbnail, so the bitmap that was just stored is never freed here.
						if (thumbnail != bitmap) bitmap.recycle();
					}
				} catch (OutOfMemoryError e) {
				} catch (Exception e) {
				}
			}
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.hold, R.anim.push_right_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// isRecycled skips a bitmap that a share has already freed.
		if (thumbnail != null && !thumbnail.isRecycled()) {
			thumbnail.recycle();
		}
		// Removes the image written for the QQ share.
		if (thumbnailFile != null && thumbnailFile.exists()) {
			thumbnailFile.delete();
		}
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
