/*
 * Shows the detail page for one show. The launching intent supplies the show either as a bare id
 * (show_type 1) or as a full parcelable (show_type 2), and any other case closes the page at once.
 * onCreate wires the photo pager, the like, view and comment counters, the share bar and menu, and
 * a set of listener objects that each hold this activity. It then posts a SHOW_INFO request with
 * the show id. A message with what 101 swaps in a new ViewShow and rebuilds the share text and
 * photo pages. The share bitmap is created lazily under a lock, freed by releaseDialog, and freed
 * along with the saved share file in onDestroy.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.PhotoPagerAdapter;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.BasePhoto;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.bean.ViewShow;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.BaseActivity;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.BitmapUtils;
import com.norrotix.android.show.widget.BarShareTran;
import com.norrotix.android.show.widget.BottomIntroduceTranNo;
import com.norrotix.android.show.widget.CircularSeekBar;
import com.norrotix.android.show.widget.BottomMenuDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 内容详细页
 *
 */
public class ShowInfoActivity extends BaseActivity {
	/* 分享栏 */
	private BarShareTran shareBar;
	/* 分享标题 */
	String shareTitle;
	/* 分享描述 */
	String shareDescription;
	/* 分享链接 */
	String shareUrl;
	/* 分享图片bitmap */
	Bitmap shareBitmap;
	/* 分享图片文件 */
	File shareImageFile;
	
	/* 商品信息pager */
	private ViewPager photoPager;
	private PhotoPagerAdapter photoAdapter;
	
	/* 产品视图集合 */
	ArrayList photoViews = new ArrayList();
	
	/* 商品介绍项 */
	private BottomIntroduceTranNo introduceBar;

	/* 当前显示内容 */
	ViewShow show;
	
	/* 点赞数量 */
	TextView likeCountText;
	/* 点赞CheckBox */
	CheckBox likeCheckBox;
	/* 浏览数量 */
	private TextView lookCountText;
	/* 浏览CheckBox */
	CheckBox lookCheckBox;
	/* 评论Layout */
	private LinearLayout commentLayout;
	/* 评论数量文字 */
	private TextView commentCountText;
	
	/* 商品列表Layout */
	private LinearLayout photoLayout;
	
	/* 点赞Layout */
	private LinearLayout likeLayout;
	
	/* 分享Layout */
	private LinearLayout shareLayout;
	
	/* 举报Layout */
	private LinearLayout reportLayout;
	
	/* 分享菜单 */
	BottomMenuDialog shareMenu;
	
	/* 布局填充器 */
	private LayoutInflater ila;
	
	/* 默认文字 */
	String defaultText;

	/* 当前位置文字 */
	TextView photoIndexText;
	
	/* 总页面文字 */
	TextView photoCountText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_show_info);
		
		context = this;
		// show_type picks how the show arrives: 1 carries only an int "id", 2 carries a parcelable
		// "info". Any other value, including the -1 default when the extra is missing, closes the
		// page.
		int pageType = getIntent().getIntExtra("show_type", -1);
		if(pageType == 1){
			show = new ViewShow();
			show.id = getIntent().getIntExtra("id", -1);
			// -1 is getIntExtra's default here, so a missing id ends the activity before any view
			// is looked up.
			if(show.id == -1){
				finish();
				return;
			}
		}else if(pageType == 2){
			show = (ViewShow) getIntent().getParcelableExtra("info");
			if(show == null){
				finish();
				return;
			}
		}else{
			finish();
			return;
		}
		
		/* 初始化布局填充器 */
		ila = LayoutInflater.from(context);
		
		/* 初始化标题 */
		shareBar = (BarShareTran) findViewById(R.id.bar_share);
		shareBar.setDefaultLabel();
		
		photoPager = (ViewPager) findViewById(R.id.vp_show_photos);
		photoPager.requestLayout();
		// A fresh list is handed to the adapter. bindPhotos later clears and refills this same
		// instance and then notifies the adapter, so the field must not be reassigned after this
		// point.
		photoViews = new ArrayList();
		photoAdapter = new PhotoPagerAdapter(photoViews);
		photoPager.setAdapter(photoAdapter);
		
		/* 初始化产品介绍条 */
		introduceBar = (BottomIntroduceTranNo) findViewById(R.id.bottom_introduce_show_info);
		
		/* 初始化产品列表Layout */
		photoLayout = (LinearLayout) findViewById(R.id.layout_photo_view);
		
		/* 初始化点赞CheckBox */
		likeCheckBox = (CheckBox) findViewById(R.id.cb_show_info_like);
		/* 初始化点赞数量文字 */
		likeCountText = (TextView) findViewById(R.id.tv_show_info_like);
		
		/* 初始化点赞Layout */
		likeLayout = (LinearLayout) findViewById(R.id.layout_show_info_like);
		
		/* 初始化浏览CheckBox */
		lookCheckBox = (CheckBox) findViewById(R.id.cb_show_info_look);
		/* 初始化浏览数量文字 */
		lookCountText = (TextView) findViewById(R.id.tv_show_info_look);
		
		/* 初始化评论Layout */
		commentLayout = (LinearLayout) findViewById(R.id.layout_show_info_comment);
		/* 初始化评论数量文字 */
		commentCountText = (TextView) findViewById(R.id.tv_show_info_comment);
		
		/* 初始化分享Layout */
		shareLayout = (LinearLayout) findViewById(R.id.layout_product_share);
		
		/* 初始化举报Layout */
		reportLayout = (LinearLayout) findViewById(R.id.layout_product_report);
		
		/* 初始化分享菜单 */
		shareMenu = new BottomMenuDialog(context);
		
		photoIndexText = (TextView) findViewById(R.id.tv_show_info_index);
		photoCountText = (TextView) findViewById(R.id.tv_show_info_count);
		
		// Share text is first built from whatever show data the intent carried, before the server
		// reply arrives.
		loadShowInfo();

		shareBar.setLeftClickListener(new ShowInfoShareResultListener(this));
		
		shareBar.setRightClickListener(new ShowInfoShareShowListener(this));
		
		photoLayout.setOnClickListener(new ShowInfoPhotoClickListener(this));
		
		likeLayout.setOnClickListener(new ShowInfoLikeClickListener(this));
		findViewById(R.id.layout_show_info_look).setOnClickListener(new ShowInfoFollowClickListener(this));
		
		shareLayout.setOnClickListener(new ShowInfoShareClickListener(this));
		reportLayout.setOnClickListener(new ShowInfoReportClickListener(this));
		// This must be assigned before bindPhotos, because each inflated photo page takes this
		// field as its click listener; pages built while it is null get no click handler.
		onClickListener = new ShowInfoPhotoPageClickListener(this);
		photoPager.setOnPageChangeListener(new ShowInfoPageChangeListener(this));
		/* 设置分享菜单 */
		shareMenu.setItemClickListeners(new ShowInfoDialogCancelListener(this),
				new ShowInfoLoadCompleteListener(this),
				new ShowInfoDialogDismissListener(this),
				new ShowInfoBitmapListener(this));
		
		commentLayout.setOnClickListener(new ShowInfoCommentClickListener(this));
		
		/* 填充图片 */
		bindPhotos();
		
		// The detail request sends only the show id, as "pid". The reply is handled by the two
		// listener objects that hold this activity.
		RequestParams requestParams = new UploadParams((Activity) context);
		requestParams.put("pid", show.id);
		HttpUtil.getInstance().post(context, true, ApiUrls.SHOW_INFO, requestParams, null, 
				new ShowInfoLoadSuccessListener(this), new ShowInfoLoadErrorListener(this), null);
	}

	@Override
	public final void handleMessage(Message message) {
		// what 101 must carry a ViewShow in obj. It replaces the current show, and both the share
		// data and the photo pages are rebuilt from it; all other messages are ignored.
		if(message != null && message.what == 101){
			show = (ViewShow) message.obj;
			loadShowInfo();
			bindPhotos();
		}
	}
	
	private void loadShowInfo(){
		// This guard covers the message path. For a null show, share fields keep their earlier
		// values.
		if(null==show) return;
		/* 设置内容显示 */
		if(!TextUtils.isEmpty(show.user.nickname)){
			shareTitle = show.user.nickname + getString(R.string.title_share_sub_text);
			shareDescription = show.user.nickname + getString(R.string.title_share_des_sub_text);
		}else if(!TextUtils.isEmpty(show.user.username)){
			shareTitle = show.user.username + getString(R.string.title_share_sub_text);
			shareDescription = show.user.username + getString(R.string.title_share_des_sub_text);
		}else{
			shareTitle = getString(R.string.title_share_text);
			shareDescription = getString(R.string.title_share_text);
		}
		// The share link is a fixed base address with show.code appended.
		shareUrl = "http://m.showshare.example/p/" + show.code;
		
		defaultText = getString(R.string.title_share_text);
	}
	
	/**
	 * Dismisses the share menu and recycles the share bitmap. The bitmap is set to null so
	 * buildShareImage makes a new one next time. shareImageFile is kept until onDestroy.
	 */
	protected final void releaseDialog(){
		shareMenu.dismiss();
		if(shareBitmap != null){
			shareBitmap.recycle();
			shareBitmap = null;
		}
	}
	
	/**
	 * Opens the product list with the whole show, its three counters and a start index. The index
	 * is passed through unchanged.
	 */
	protected final void openProductInfo(int index){
		Intent intent = new Intent(context, ProductInfoOtherActivity.class);
		intent.putExtra("data", show);
		intent.putExtra("good", show.goodCount);
		intent.putExtra("look", show.lookCount);
		intent.putExtra("comment", show.commentCount);
		intent.putExtra("title", getString(R.string.title_product_list));
		intent.putExtra("index", index);
		startIntentWithFlags(intent, -1);
		overridePendingTransition(R.anim.anim_activity_push_in, R.anim.anim_activity_push_out);
	}
	
	/**
	 * Build share image
	 * 
	 */
	final void buildShareImage() {
		// Locking on the activity means that when two threads call at once, only the first creates
		// the bitmap and the second reuses it.
		synchronized (this) {
			if (shareBitmap == null) {
				shareBitmap = BitmapUtils.loadAvatarFromInfo(context, show.user);
			}
		}
	}

	/**
	 * 生成分享图片并保存为文件
	 */
	final void saveShareImage() {
		// This unlocked check only skips a call. buildShareImage repeats the check under the lock.
		if (shareBitmap == null) {
			buildShareImage();
		}
		synchronized (this) {
			// Each call writes the current bitmap and replaces the previous file reference with
			// the new result.
			shareImageFile = BitmapUtils.saveShareImage(shareBitmap);
		}
	}
	
	/** 
	 * 
	 * 方法说明 填充展示图片 
	 */
	private void bindPhotos(){
		if(null==show)
			return;
    	// Clearing first lets a repeat call, from message 101, rebuild the pages without
    	// duplicating them.
    	photoViews.clear();
		for(int i = 0;i< show.photos.size();i++){
    		BasePhoto photo = ((PartShowPhoto) show.photos.get(i)).photo;
    		View contentView = ila.inflate(R.layout.layout_view_pager_photo_info, null);
        	/* 初始化内容图片 */
    		ImageView iv_f_photo = (ImageView)contentView.findViewById(R.id.iv_f_photo);
    		CircularSeekBar progressAsync = (CircularSeekBar)contentView.findViewById(R.id.progress_async);
    		TextView progressText = (TextView)contentView.findViewById(R.id.tv_show_progress);
    		ImageLoaderHelper.getInstance(context).displayImageWithListeners(photo.url, iv_f_photo,
    				new ShowInfoPhotoLoadingListener(this, progressAsync, progressText),
    				new ShowInfoPhotoProgressListener(this, progressAsync));
    		// Each page is tagged with its 0-based position as an Integer, so the single shared
    		// click listener can tell pages apart.
    		contentView.setTag(Integer.valueOf(i));
        	contentView.setOnClickListener(onClickListener);
        	photoViews.add(contentView);
    	}
		// The index shows "1" when there is at least one photo and "0" otherwise; the count shows
		// the total. For example, 3 photos show "1" and "3".
		photoIndexText.setText(photoViews.size() > 0 ? "1" : "0");
		photoCountText.setText("" + photoViews.size());
		photoAdapter.notifyDataSetChanged();
		if(show.photos.size() > 0){
			// The intro bar shows the first photo's text, matching the page displayed first. With
			// no photos it keeps its previous text.
			introduceBar.setIntroduce(((PartShowPhoto) show.photos.get(0)).text);
		}
		/* 设置点赞数量 */
		if(show.goodCount == 0){
			likeCountText.setText(R.string.msg_like_nodata);
		}else{
			likeCountText.setText("" + show.goodCount);
		}
		/* 设置浏览数量 */
		if(show.lookCount == 0){
			lookCountText.setText(R.string.msg_look_nodata);
		}else{
			lookCountText.setText("" + show.lookCount);
		}
		/* 设置评论数量 */
		if(show.commentCount == 0){
			commentCountText.setText(R.string.msg_comment_nodata);
		}else {
			commentCountText.setText("" + show.commentCount);
		}
		/* 设置点赞Checked */
		likeCheckBox.setChecked(show.liked);
		/* 设置浏览Checked */
		lookCheckBox.setChecked(show.looked);
		/* 分享数据初始化 */
		if(show.user != null){
			if(!TextUtils.isEmpty(show.user.nickname)){
				shareBar.setLabel(show.user.nickname);
			}else if(!TextUtils.isEmpty(show.user.username)){
				shareBar.setLabel(show.user.username);
			}
		}
	}

	/**
	 * 点赞或取消点赞
	 * @param isLike
	 */
	final void requestLike(boolean isLike) {
		// isLike only chooses the endpoint. Both send the same uid, pid and type, and the flag is
		// passed on to the success listener.
		String url = isLike ? ApiUrls.LIKE : ApiUrls.UNLIKE;
		RequestParams requestParams = new UploadParams((Activity) context);
		// This requires AppContext to hold a current user.
		requestParams.put("uid", ((AppContext) getApplication()).getCurrentUser().getUserId());
		requestParams.put("pid", show.id);
		requestParams.put("type", 1);
		HttpUtil.getInstance().post(context, true, url, requestParams, null,
				new ShowLikeSuccessListener(this, isLike), new ShowLikeErrorListener(this), null);
	}
	
    /**
     * 关注或取消关注
     * @param isFollow
     */
    protected final void requestFollow(final boolean isFollow) {
    	String url;
    	if(isFollow){
    		url = ApiUrls.FOLLOW;
    	}else{
    		url = ApiUrls.UNFOLLOW;
    	}
    	RequestParams requestParams = new UploadParams((Activity) context);
    	// Both endpoints receive show.id under "fuid" with type 1. isFollow only picks the URL and
    	// is handed to the success listener.
    	requestParams.put("fuid", show.id);
		requestParams.put("type", 1);
		HttpUtil.getInstance().post(context, true, url, requestParams, null,
				new ShowFollowSuccessListener(this, isFollow), new ShowFollowErrorListener(this), null);
    }

	@Override
	public void onBackPressed() {
		// Going through finish applies the custom exit animation.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bitmap is recycled unless it already is. The saved share file is deleted so it does
		// not outlive the page.
		if(shareBitmap != null && !shareBitmap.isRecycled()){
			shareBitmap.recycle();
		}
		if(shareImageFile != null && shareImageFile.exists()){
			shareImageFile.delete();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Because the transition is set here, it applies to every exit path, including
		// onBackPressed and the early finish calls in onCreate.
		overridePendingTransition(R.anim.anim_activity_push_out,
				R.anim.anim_activity_push_back_out);
	}

	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}

	protected final int getMenuType() {
		return 2;
	}

	@Override
	public final ActivityType getMode() {
		return ActivityType.HOME;
	}

	/* 图片点击监听 */
	public View.OnClickListener onClickListener;
}
