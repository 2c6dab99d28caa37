/*
 * Screen for writing the description of one page of a multi-image show. onCreate reads the page
 * index, image path and tag list from the launching intent, shows the image, turns the tags into
 * JSON and prepares the share text and the share menu. publishShow checks the image file and the
 * description, then posts the index, description, tag JSON and a compressed image as one upload.
 * onClick records which share menu item was picked and dismisses the menu; share acts on that
 * numeric choice and loads a thumbnail lazily through ensureThumbBitmap. The thumbnail bitmap and
 * the temporary share file are shared fields that onDestroy releases.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.PartPhotoTag;
import com.norrotix.android.show.other.qq.QqShareHelper;
import com.norrotix.android.show.other.weibo.WBShareActivity;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.util.BitmapUtils;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageCompressor;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ActionMenuDialog;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多图发秀 - 编辑
 */
public class AddHpmePagerPublicActivity extends TitleBaseActivity implements View.OnClickListener {

    /**
     * Page index from the "index" extra; -1 means the extra was absent, and onCreate then closes
     * the screen.
     */
    int seq;//第几张图片
    String imagePath;
    public ArrayList<PartPhotoTag> tags;

    private ImageView imageView; // 秀图
    EditText descEdit; // 描述
    String descText; // 描述内容

    ActionMenuDialog actionDialog3; // 分享菜单
    String shareTitle; // 分享标题
    String shareDesc;  // 分享描述
    String shareUrl;   // 分享链接
    String shareHashtag;

    /**
     * onClick sets this to 101, 102 or 103 for the three menu items and to -1 for cancel; share
     * switches on the same three codes.
     */
    int shareChoice;
    /**
     * Holds the current user id despite its name; the 103 branch of share passes it as the
     * "share_id" extra.
     */
    int pendingChoice;

    /**
     * Filled by showImageAndBuildTagsJson and sent as the "tags" upload field; it stays empty if
     * building a single-tag object fails.
     */
    String tagsJson; //保存json字符串
    File thumbFile;     // 缩略图文件
    /**
     * Loaded once by ensureThumbBitmap, reused by every share branch and recycled in onDestroy.
     */
    Bitmap thumbBitmap; // 缩略图


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_write_again);
        Intent intent = getIntent();
        seq = intent.getIntExtra("index", -1);
        imagePath = intent.getStringExtra("file");
        tags = intent.getParcelableArrayListExtra("tags");
        // All three extras are required. The return after finish stops view lookups and share
        // setup from running on a closing screen.
        if (seq == -1 || TextUtils.isEmpty(imagePath) || tags == null) {
            finish();//再见
            return;
        }
        setTitleText(" ");
        setButtonStyle(ItemType.TEXT_VIEW_BLACK);
        setLeftClickListener(new PublicBackClickListener(this));
        setRightResource(R.string.publish_action);
        setRightClickListener(new PublicActionClickListener(this));
        imageView = (ImageView) findViewById(R.id.iv_publish_write);
        descEdit = (EditText) findViewById(R.id.et_publish_write_desc);
        actionDialog3 = new ActionMenuDialog(context);
        // The display name is preferred, then the brand. With neither, title and description
        // both use the same default string.
        if (!TextUtils.isEmpty(currentUser.getInfo().getDisplayName())) { // 显示名生成标题
            shareTitle = new StringBuilder(currentUser.getInfo().getDisplayName()).append(getString(R.string.wx_share_title_hpme)).toString();
            shareDesc = new StringBuilder(currentUser.getInfo().getDisplayName()).append(getString(R.string.wx_share_desc_hpme)).toString();
        } else if (!TextUtils.isEmpty(currentUser.getInfo().brand)) { // 品牌生成标题
            shareTitle = new StringBuilder(currentUser.getInfo().brand).append(getString(R.string.wx_share_title_hpme)).toString();
            shareDesc = new StringBuilder(currentUser.getInfo().brand).append(getString(R.string.wx_share_desc_hpme)).toString();
        } else { // 默认标题
            shareTitle = getString(R.string.wx_share_title_show);
            shareDesc = getString(R.string.wx_share_title_show);
        }
        shareUrl = "http://m.showapp.example/h/" + currentUser.getInfo().id;
        pendingChoice = currentUser.getUserId();
        shareHashtag = getString(R.string.wx_share_title_show);
        // The activity itself handles the three item clicks and the close button; see onClick.
        actionDialog3.setItemClickListeners(this, this, this);
        actionDialog3.setCloseClickListener(this);
        actionDialog3.setOnDismissListener(new PublicDismissListener(this));
        // Called last because it needs imageView and tags to be set already.
        showImageAndBuildTagsJson();
    }

    /** JSON串 */
    private void showImageAndBuildTagsJson() {
        // The loader takes a URI, so the local path gets a file scheme prefix.
        ImageLoaderHelper.getInstance(context).displayImage("file://" + imagePath, imageView);
        tagsJson = "";
        // Exactly one tag is sent as a bare object. Any other count is sent as an array, and zero
        // tags gives "[]". With two tags the result is an array of two objects, each with x, y,
        // type and tag keys.
        if (tags.size() != 1) { // size != 1 时为 JSONArray
            JSONArray tagsArray = new JSONArray();
            for (PartPhotoTag tag : tags) {
                JSONObject tagObject = new JSONObject();
                // A tag whose put throws is left out, so the array can hold fewer entries than
                // tags.
                try {
                    tagObject.put("x", tag.x);
                    tagObject.put("y", tag.y);
                    tagObject.put("type", tag.type);
                    tagObject.put("tag", tag.name);
                    tagsArray.put(tagObject);
                } catch (JSONException ex) {
                }
            }
            tagsJson = tagsArray.toString();
        } else { // size == 1 时为 JSONObject
            JSONObject tagObject = new JSONObject();
            PartPhotoTag tag = tags.get(0);
            try {
                tagObject.put("x", tag.x);
                tagObject.put("y", tag.y);
                tagObject.put("type", tag.type);
                tagObject.put("tag", tag.name);
                // Assigned only after every put succeeds; if one fails, tagsJson keeps the empty
                // string set above.
                tagsJson = tagObject.toString();
            } catch (JSONException ex) {
            }
        }
    }

    /** 上传秀 */
    static void publishShow(AddHpmePagerPublicActivity activity) {
        // The file is checked before the description, so a missing image reports
        // upload_image_missing even when the description is empty.
        File file = new File(activity.imagePath);
        if (file.exists() && file.isFile()) {
            activity.descText = activity.descEdit.getText().toString();
            if (TextUtils.isEmpty(activity.descText)) {
                ToastUtils.showToast(activity.context, R.string.publish_desc_empty);
            } else {
                // The image is compressed only here. A file removed between the exists check and
                // this point surfaces as FileNotFoundException and ends the publish with a toast.
                RequestParams params = new UploadParams((Activity) activity.context);
                params.put("seq", activity.seq);
                params.put("desc", activity.descText);
                params.put("tags", activity.tagsJson);
                try {
                    params.put("file", ImageCompressor.compress(file));
                } catch (FileNotFoundException ex) {
                    ToastUtils.showToast(activity.context, R.string.upload_image_missing);
                    return;
                }
                // The request is posted with success and error listeners bound to this activity,
                // and what follows the upload is left to them.
                HttpUtil.getInstance()
                        .post(activity.context, true, ApiUrls.PUBLISH_PAGER_SHOW, params, null, new AddHpmeSuccessListener(activity),
                        new AddHpmeErrorListener(activity), null);
            }
        } else {
            ToastUtils.showToast(activity.context, R.string.upload_image_missing);
        }
    }

    /** 按选中的类型分享 */
    static void share(AddHpmePagerPublicActivity activity, int choice) {
        // Each path reports completion to onShareFinished once. The 101 failure path calls it
        // itself and returns; every other path, including an unknown choice, reaches the call
        // after the switch.
        switch (choice) {
            case 101:
                {
                    // The web page share needs a thumbnail, so a failed load stops before
                    // WeChatHelper is called.
                    activity.ensureThumbBitmap();
                    if (activity.thumbBitmap == null) {
                        ToastUtils.showToast(activity.context, R.string.share_image_failed);
                        ((AppContext) activity.getApplication()).onShareFinished();
                        return;
                    }
                    WeChatHelper.getInstance();
                    WeChatHelper.shareWebpage(activity.context, activity.shareUrl, activity.shareTitle, activity.shareDesc,
                            activity.thumbBitmap, true, 0, activity.currentUser.getUserId());
                    break;
                }
            case 102:
                {
                    // Only this branch writes the bitmap to a file, because the image list passed
                    // to shareToQzone holds file paths.
                    if (activity.thumbBitmap == null) {
                        activity.ensureThumbBitmap();
                    }
                    // Locks the activity, the same monitor that ensureThumbBitmap uses, while
                    // thumbFile is assigned.
                    synchronized (activity) {
                        activity.thumbFile = BitmapUtils.saveShareImage(activity.thumbBitmap);
                    }
                    // A failed save shows a toast and breaks, so onShareFinished still runs.
                    if (activity.thumbFile == null) {
                        ToastUtils.showToast(activity.context, R.string.share_file_failed);
                        break;
                    }
                    ArrayList<String> imagePaths = new ArrayList<>();
                    imagePaths.add(activity.thumbFile.getAbsolutePath());
                    QqShareHelper qqShareHelper = new QqShareHelper();
                    qqShareHelper.init(activity.context);
                    qqShareHelper.shareToQzone((Activity) activity.context, activity.shareTitle, activity.shareDesc, activity.shareUrl,
                            imagePaths, activity.shareHashtag, new ShareOnCompleteListener(activity));
                    break;
                }
            case 103:
                {
                    activity.ensureThumbBitmap();
                    if (activity.thumbBitmap == null) {
                        ToastUtils.showToast(activity.context, R.string.share_image_failed);
                        break;
                    }
                    // The share data reaches WBShareActivity as extras, with the web page object
                    // under "data". This branch starts that activity without waiting for a result.
                    Intent intent = new Intent(activity.context, WBShareActivity.class);
                    intent.putExtra("share_type", 0);
                    intent.putExtra("share_id", activity.pendingChoice);
                    intent.putExtra("share_what", 102);
                    WebpageObject webpage = new WebpageObject();
                    webpage.identify = Utility.generateGUID();
                    webpage.title = activity.shareTitle;
                    webpage.description = activity.shareDesc;
                    webpage.setThumbImage(activity.thumbBitmap);
                    webpage.actionUrl = activity.shareUrl;
                    intent.putExtra("data", webpage);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
                    break;
                }
            default:
                break;
        }
        ((AppContext) activity.getApplication()).onShareFinished();
    }

    /** 初始化缩略图 */
    final void ensureThumbBitmap() {
        // The null check runs inside the lock, so the bitmap is loaded at most once while it stays
        // non-null. If the load returns null, thumbBitmap stays null and callers must check it
        // afterwards.
        synchronized (this) {
            if (thumbBitmap == null) { // 缩略图
                thumbBitmap = BitmapUtils.loadAvatarFromMyself(context, currentUser);
            }
        }
    }

    /** 退出动画 */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this transition replaces the default one. It also applies to
        // the early finish in onCreate.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /** 释放资源 */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap may never have been loaded, hence the null check, and the isRecycled check
        // keeps it from being recycled twice.
        if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
        }
        // Removes the temporary image that the 102 share branch wrote, if one exists.
        if (thumbFile != null && thumbFile.exists()) {
            thumbFile.delete();
        }
    }

    /** 分享时选中的类型点击事件 */
    @Override
    public void onClick(View v) {
        // Only the four menu ids change shareChoice and dismiss the dialog; any other view returns
        // with no effect.
        switch (v.getId()) {
            case R.id.menu_bottom_cancel:
                shareChoice = -1;
                break;
            case R.id.menu_item_center_left:
                shareChoice = 101;
                break;
            case R.id.menu_item_center_right:
                shareChoice = 102;
                break;
            case R.id.menu_item_right:
                shareChoice = 103;
                break;
            default:
                return;
        }
        // Dismissing fires the listener set in onCreate, after shareChoice has been stored.
        actionDialog3.dismiss();
    }

    /**
     * Reports this screen to the base class as PUBLISH_SHOW.
     */
    @Override
    public final ActivityType getMode() {
        return ActivityType.PUBLISH_SHOW;
    }
    @Override
    protected final boolean isSwipeBackEnabled() {
        return true;
    }
    /**
     * Messages sent to this screen are ignored.
     */
    @Override
    public final void handleMessage(Message msg) {
    }
}
