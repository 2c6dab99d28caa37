/*
 * Edits a product, sends it to ApiUrls.PUBLISH_PRODUCT, and can share it to WeChat, QQ Zone or
 * Weibo. onCreate builds the views and registers the listeners, then calls fillProductFields to
 * copy product into the form. product.isChecked true marks a new product, which gets the commit
 * label and no pid. False marks an update, which gets the update label, its existing photos in the
 * grid, and pid in the request. Publishing is split in two: startPublish shows the progress dialog
 * and starts a worker thread, and handleMessage with what 105 dismisses the dialog and posts
 * product with pictureList. A result with request code 102 swaps in another product and runs
 * fillProductFields again.
 */
package com.norrotix.android.show.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.etsy.android.grid.StaggeredGridView;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.PhotoGridAdapter;
import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.app.AppContext;
import com.norrotix.android.show.bean.PartShowPhoto;
import com.norrotix.android.show.bean.ViewPhotoInfo;
import com.norrotix.android.show.bean.ViewProduct;
import com.norrotix.android.show.other.qq.QqShareHelper;
import com.norrotix.android.show.other.wechat.WeChatHelper;
import com.norrotix.android.show.other.weibo.WBShareActivity;
import com.norrotix.android.show.service.ShareService;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.BitmapUtils;
import com.norrotix.android.show.util.DensityUtil;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.util.UploadParams;
import com.norrotix.android.show.widget.ActionMenuDialog;
import com.norrotix.android.show.widget.DurationPickerDialog;
import com.norrotix.android.show.widget.FontAppliedProgressDialog;
import com.norrotix.android.show.widget.ItemType;
import com.norrotix.android.show.widget.TypeEditTextLTXH;
import com.norrotix.android.show.widget.TypeEditTextLTXHNo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for publishing a new product or updating an existing one. The activity is its own click,
 * checkbox and text listener, and every edit ends in updateProductFromForm, which copies the form into
 * product and decides whether the right button looks enabled.
 */
public class AddProductPublishActivity extends TitleBaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener,TextWatcher{
	
	private RelativeLayout typeOneRow;
	private CheckBox typeOneCheckBox;
	private RelativeLayout typeTwoRow;
	private CheckBox typeTwoCheckBox;
	private RelativeLayout typeThreeRow;
	private CheckBox typeThreeCheckBox;
	private CheckBox selectAllCheckBox;
	private RelativeLayout category1Row;
	private CheckBox category1CheckBox;
	private RelativeLayout category2Row;
	private CheckBox category2CheckBox;
	private RelativeLayout category3Row;
	private CheckBox category3CheckBox;
	private RelativeLayout category4Row;
	private CheckBox category4CheckBox;
	/**
	 * Each row toggles a checkbox in onClick, but not always the one with the matching name.
	 * sceneRow toggles typeOneCheckBox, typeOneRow toggles typeTwoCheckBox, typeTwoRow toggles
	 * typeThreeCheckBox, and typeThreeRow sets all three scene boxes together. The four category
	 * rows toggle their own boxes.
	 */
	private RelativeLayout sceneRow;
	
	/**
	 * -1 means no menu item is chosen; the action menu sets 101, 102 or 103, the same codes
	 * shareProduct takes as targets.
	 */
	int pendingAction = -1;
	
	ActionMenuDialog actionDialog4;
	private Bitmap thumbnail;
	/**
	 * Image written by shareProduct for the image share; onDestroy deletes it.
	 */
	private File imageFile;
	
	private TypeEditTextLTXH titleEdit;
	private Button addProductButton;
	TypeEditTextLTXHNo descriptionEdit;
	private TypeEditTextLTXH priceEdit;
	TypeEditTextLTXHNo marketPriceEdit;
	
	StaggeredGridView photoGrid;
    ArrayList<ViewPhotoInfo> photoInfos;
    /**
     * Entries built by fillProductFields from the product's existing photos; they reach the grid
     * only for an update.
     */
    private ArrayList selectedPhotos;
    PhotoGridAdapter photoAdapter;
    
    ProgressDialog progressDialog;
    DurationPickerDialog selectionDialog;
    
    /**
     * Scene checkboxes that are currently checked, kept in step by onCheckedChanged and onClick;
     * updateProductFromForm builds product.scene from it.
     */
    private ArrayList selectedBoxes;
    
    boolean canPublish = false;
    
    String productCode;
    ViewProduct product;
    private String shareTitle;
    private String shareDescription;
    private String shareUrl;
    private String defaultText;
    /**
     * Files sent as the pictures part of the publish request in handleMessage.
     */
    List pictureList;
    
    /**
     * Passed to WeChatHelper.shareWebpage and as the share_id extra for WBShareActivity.
     */
    int shareSource;
    Intent serviceIntent;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_publish);
        setTitleResource(R.string.add_product_publish_title);
        setButtonStyle(ItemType.TEXT_VIEW_HINT);
        setLeftClickListener(new FinishClickListener(this));
		setRightResource(R.string.button_commit);
		setRightClickListener(new ClickIfEnabledListener(this));
		photoInfos = new ArrayList();
		selectedPhotos = new ArrayList();
		titleEdit = (TypeEditTextLTXH)findViewById(R.id.edit_add_product_name);
		addProductButton = (Button)findViewById(R.id.edit_add_product_picture);
		descriptionEdit = (TypeEditTextLTXHNo)findViewById(R.id.edit_add_product_description);
		priceEdit = (TypeEditTextLTXH)findViewById(R.id.edit_add_product_product_price);
		marketPriceEdit = (TypeEditTextLTXHNo)findViewById(R.id.edit_add_product_market_price);
		photoGrid = (StaggeredGridView)findViewById(R.id.grid_add_product_photo);
		// photoInfos starts with one entry, and updateProductFromForm requires more than one entry, so
		// this first entry never counts as a photo.
		photoInfos.add(new ViewPhotoInfo((byte) 0));
		photoAdapter = new PhotoGridAdapter(context, photoInfos);
		photoGrid.setAdapter(photoAdapter);
		actionDialog4 = new ActionMenuDialog (context);
        progressDialog = new FontAppliedProgressDialog(context);
        progressDialog.setMessage(getString(R.string.add_category_publishing));
        progressDialog.setCanceledOnTouchOutside(false);
        pictureList = new ArrayList();
       
        
        selectionDialog = new DurationPickerDialog(context);
        // The market price field can't take keyboard focus, so it is not typed into;
        // initShareContent gives it a click listener instead.
        marketPriceEdit.setFocusable(false);
        
        
        selectedBoxes = new ArrayList();
        category1Row = (RelativeLayout)findViewById(R.id.row_clothing);
        category1CheckBox = (CheckBox)findViewById(R.id.checkbox_clothing);
        category2Row = (RelativeLayout)findViewById(R.id.row_bags);
        category2CheckBox = (CheckBox)findViewById(R.id.checkbox_bags);
        category3Row = (RelativeLayout)findViewById(R.id.row_shoes);
        category3CheckBox = (CheckBox)findViewById(R.id.checkbox_shoes);
        category4Row = (RelativeLayout)findViewById(R.id.row_accessories);
        category4CheckBox = (CheckBox)findViewById(R.id.checkbox_accessories);
        sceneRow = (RelativeLayout)findViewById(R.id.layout_scene);
        typeOneCheckBox = (CheckBox)findViewById(R.id.checkbox_drop);
        typeOneRow = (RelativeLayout)findViewById(R.id.row_drop);
        typeTwoCheckBox = (CheckBox)findViewById(R.id.checkbox_pop);
        typeTwoRow = (RelativeLayout)findViewById(R.id.row_pop);
        typeThreeCheckBox = (CheckBox)findViewById(R.id.checkbox_promotion);
        typeThreeRow = (RelativeLayout)findViewById(R.id.row_promotion);
        selectAllCheckBox = (CheckBox)findViewById(R.id.checkbox_all);
        
        
        product = new ViewProduct();
        // True marks a new product: fillProductFields shows the commit label and handleMessage
        // leaves out pid.
        product.isChecked = true;
        serviceIntent = new Intent(context, ShareService.class);

		// following == 1 shows the price section; updateProductFromForm makes the same test to
		// decide whether price, category and scene are required.
		if(currentUser.getInfo().following == 1){
			findViewById(R.id.line_price).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.line_price).setVisibility(View.GONE);
		}
		
		// Must run after selectionDialog and marketPriceEdit exist, since it attaches listeners to
		// both.
		this.initShareContent();
		
		actionDialog4.setItemClickListeners(this, this, this);
		actionDialog4.setCloseClickListener(this);
        actionDialog4.setOnDismissListener(new DismissListener(this));
        addProductButton.setOnClickListener(new ProductListClickListener(this));
        photoAdapter.setListener(new RefreshListener(this));
        
        category1Row.setOnClickListener(this);
        category2Row.setOnClickListener(this);
        category3Row.setOnClickListener(this);
        category4Row.setOnClickListener(this);
        sceneRow.setOnClickListener(this);
        typeTwoRow.setOnClickListener(this);
        typeOneRow.setOnClickListener(this);
        typeThreeRow.setOnClickListener(this);
        
        category1CheckBox.setOnCheckedChangeListener(this);
        category2CheckBox.setOnCheckedChangeListener(this);
        category3CheckBox.setOnCheckedChangeListener(this);
        category4CheckBox.setOnCheckedChangeListener(this);
        typeOneCheckBox.setOnCheckedChangeListener(this);
        typeTwoCheckBox.setOnCheckedChangeListener(this);
        typeThreeCheckBox.setOnCheckedChangeListener(this);
        selectAllCheckBox.setOnCheckedChangeListener(this);
        
        titleEdit.setTextWatcher(this);
        descriptionEdit.addTextChangedListener(this);
        priceEdit.setTextWatcher(this);
        marketPriceEdit.addTextChangedListener(this);

		handler.postDelayed(new DismissLoadingRunnable(this), 100);
        this.setResultCallback(new RefreshCallback(this));
        
        // Runs after all listeners are registered, so the setText and setChecked calls inside it
        // fire onCheckedChanged and afterTextChanged. That keeps product.category, selectedBoxes
        // and canPublish in step with the loaded values.
        fillProductFields();
	}
	
	/**
	 * Copies product into the form: the title, the first photo's text as the description, the
	 * price, status to the market price, the category to its box and the scene to the scene boxes.
	 */
	private void fillProductFields(){
		if(product != null){
			// Read before any setText call. The text watchers can run updateProductFromForm, which
			// copies priceEdit's current text into product.price and would replace the loaded
			// price.
			String price = product.price;
			titleEdit.setText(TextUtils.isEmpty(product.title) ? "" : product.title);
			// Only the first photo's text is used as the description. A product with no photos
			// gets an empty description.
			if(product.photos != null && product.photos.size()>0){
				product.description = ((PartShowPhoto) product.photos.get(0)).text;
				descriptionEdit.setText("" + ((PartShowPhoto) product.photos.get(0)).text);
				
				// Each existing photo becomes a non-local, not-uploaded entry whose path
				// holds the photo url. These reach the adapter only when the product is being
				// updated.
				for (PartShowPhoto photo : (ArrayList<PartShowPhoto>) product.photos) {
					ViewPhotoInfo p = new ViewPhotoInfo();
					
					p.local = false;
					p.uploaded = false;
					
					p.path = photo.photo.url;
					selectedPhotos.add(p);
				}
			}else{
				descriptionEdit.setText("");
				product.description = "";
			}
			priceEdit.setText(TextUtils.isEmpty(price) ? "" : price);
			
			// Status 0 shows a tip string in the market price field, and any other status is shown
			// as its number. handleMessage sends status, not this field's text, as mprice.
			if(product.status == 0){
				marketPriceEdit.setText(R.string.add_product_mark_price_tip);
			}else{
				marketPriceEdit.setText("" + product.status);
			}
			
			// Types 1 to 4 check their box. Any other value unchecks all four boxes.
			if(product.category == 1){
				category1CheckBox.setChecked(true);
			}else if (product.category == 2) {
				category2CheckBox.setChecked(true);
			}else if (product.category == 3) {
				category3CheckBox.setChecked(true);
			}else if (product.category == 4) {
				category4CheckBox.setChecked(true);
			}else {
				category1CheckBox.setChecked(false);
				category2CheckBox.setChecked(false);
				category3CheckBox.setChecked(false);
				category4CheckBox.setChecked(false);
			}
			// scene is a comma list: "1" checks typeOne, "2" checks typeTwo and "3" checks
			// typeThree. Matching is exact, so other entries are ignored. An empty scene leaves
			// the scene boxes unchanged.
			if(!TextUtils.isEmpty(product.scene)){
				// For example, scene "3,1" checks typeOne and typeThree and unchecks typeTwo,
				// since all three boxes are set explicitly below.
				String [] typeOrdinals = product.scene.split(",");
				boolean promotionChecked = false;
				boolean popChecked = false;
				boolean dropChecked = false;
				
				for(int i = 0; i < typeOrdinals.length; i++){
					if(TextUtils.equals(typeOrdinals[i], "1")){
						dropChecked = true;
					}
					if(TextUtils.equals(typeOrdinals[i], "2")){
						popChecked = true;
					}
					if (TextUtils.equals(typeOrdinals[i], "3")) {
						promotionChecked = true;
					}
				}
				
				typeOneCheckBox.setChecked(dropChecked);
				typeTwoCheckBox.setChecked(popChecked);
				typeThreeCheckBox.setChecked(promotionChecked);
			}
			
			// isChecked false means the product is an update, so its existing photos join the
			// grid; for a new product selectedPhotos stays out of the adapter.
			if(product.isChecked){
				setRightResource(R.string.button_commit);
			}else{
				setRightResource(R.string.button_update);
				this.photoAdapter.addPhotos(selectedPhotos);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 101 returns photos chosen in a picker under the data extra; 102 returns a
		// whole product under the same key.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == 101){
				ArrayList selecteds = data.getParcelableArrayListExtra("data");
				photoAdapter.addPhotos(selecteds);
			}else if(requestCode == 102){
				ViewProduct product = (ViewProduct) data.getParcelableExtra("data");
				if (product != null) {
					// The photo lists and scene boxes are cleared first. Their listener calls
					// still write to the old product, because this.product is replaced only
					// afterwards. The category boxes are left to fillProductFields, which either
					// checks one box (clearing the others through onCheckedChanged) or unchecks
					// all four.
					selectedPhotos.clear();
					photoAdapter.clearPhotos();
					selectedBoxes.clear();
					typeOneCheckBox.setChecked(false);
					typeTwoCheckBox.setChecked(false);
					typeThreeCheckBox.setChecked(false);
					selectAllCheckBox.setChecked(false);
					this.product = product;
					fillProductFields();
				}
			}
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_exit, R.anim.activity_close);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the bitmap loaded by loadThumbnail and deletes the image file written for the
		// image share.
		if(thumbnail != null && !thumbnail.isRecycled()){
			thumbnail.recycle();
		}

		if(imageFile != null && imageFile.exists()){
			imageFile.delete();
		}
	}
	
	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}
	
	@Override
	public final ActivityType getMode(){
		return ActivityType.PUBLISG_PRODUCT;
	}

	// Sizes the photo grid for four photos per row, showing at least two rows
	static void resizePhotoGrid(AddProductPublishActivity activity) {
		// Rows round up: 5 photos give 5/4 + 1 = 2 rows, 8 give 2, and 9 give 3.
		int count = activity.photoAdapter.getCount();
		int rows;
		if (count % 4 == 0) {
			rows = count / 4;
		} else {
			rows = count / 4 + 1;
		}
		ViewGroup.LayoutParams layoutParams = activity.photoGrid.getLayoutParams();
		int spacing = DensityUtil.dip2px(activity.context, 6.0F);
		// itemSize is a quarter of the screen width left after a 30dp margin and five 6dp gaps
		// around and between the four columns.
		double itemSize = (DensityUtil.getScreenWidth(activity.context)
				- DensityUtil.dip2px(activity.context, 30.0F) - spacing * 5) / 4.0F;
		// A single row is stretched to two, so counts from 1 to 8 all give the same height.
		if (rows == 1) {
			rows++;
		}
		double rowsHeight = itemSize * rows;
		rows++;
		// The height is rows item heights plus one more spacing than rows; for 2 rows that is 2 ×
		// itemSize + 3 × spacing.
		layoutParams.height = (int) (rows * spacing + rowsHeight);
		activity.photoGrid.requestLayout();
	}

	@Override
	public final void handleMessage(Message msg) {
		if(msg != null){
			// On what 105 the progress dialog from startPublish is closed and the request is built
			// from product, so product must already hold the form's values.
			if (msg.what == 105){
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// Only an update sends pid. mprice is sent from status.
				UploadParams params= new UploadParams((Activity) context);
				if (!product.isChecked) {
					params.put("pid", product.id);
				}
				params.put("model", this.currentUser.getInfo().following);
				params.put("title", product.title);
				params.put("desc", product.description);
				// The request carries whatever pictureList holds at this point, so it must be
				// filled before this message arrives.
				params.putFileList("pictures", pictureList);
				params.put("category", product.category);
				params.put("scene", product.scene);
				params.put("price", product.price);
				params.put("mprice", product.status);

				HttpUtil.getInstance().post(context, true, ApiUrls.PUBLISH_PRODUCT, params, 
						null, new SaveSuccessListener(this), new SaveErrorListener(this), new PublishProductClearCallback(this));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The four category rows and sceneRow return and leave actionDialog4 open; every other
		// handled id breaks and dismisses it at the end.
		switch (v.getId()) {
		case R.id.row_clothing:
			category1CheckBox.setChecked(!category1CheckBox.isChecked());
			return;

		case R.id.row_bags:
			category2CheckBox.setChecked(!category2CheckBox.isChecked());
			return;
			
		case R.id.row_shoes:
			category3CheckBox.setChecked(!category3CheckBox.isChecked());
			return;

		case R.id.row_accessories:
			category4CheckBox.setChecked(!category4CheckBox.isChecked());
			return;

		case R.id.layout_scene:
			typeOneCheckBox.setChecked(!typeOneCheckBox.isChecked());
			return;

		case R.id.row_drop:
			typeTwoCheckBox.setChecked(!typeTwoCheckBox.isChecked());
			break;

		case R.id.row_pop:
			typeThreeCheckBox.setChecked(!typeThreeCheckBox.isChecked());
			
			// The setChecked above already ran onCheckedChanged, which adds or removes the box, so
			// the contains check keeps it from being added twice.
			if (typeThreeCheckBox.isChecked()) {
				if (!selectedBoxes.contains(typeThreeCheckBox)) { selectedBoxes.add(typeThreeCheckBox); }
			}else {
				selectedBoxes.remove(typeThreeCheckBox);
			}
			combineCheckBoxes();
			updateProductFromForm();
			break;

		case R.id.row_promotion:
			// The new state is the opposite of select-all. Each setChecked fires onCheckedChanged,
			// which updates selectedBoxes itself; the explicit adds are guarded by contains so no
			// box appears twice.
			boolean checked = !selectAllCheckBox.isChecked();
			typeOneCheckBox.setChecked(checked);
			typeTwoCheckBox.setChecked(checked);
			typeThreeCheckBox.setChecked(checked);
			selectAllCheckBox.setChecked(checked);
			
			if (checked) {
				if (!selectedBoxes.contains(typeOneCheckBox)) { selectedBoxes.add(typeOneCheckBox); }
				if (!selectedBoxes.contains(typeTwoCheckBox)) { selectedBoxes.add(typeTwoCheckBox); }
				if (!selectedBoxes.contains(typeThreeCheckBox)) { selectedBoxes.add(typeThreeCheckBox); }
			}else {
				selectedBoxes.clear();
			}
			updateProductFromForm();
			break;

		// Cancel resets pendingAction to -1 and the three menu items set 101, 102 and 103. Each
		// value is set before actionDialog4.dismiss below.
		case R.id.menu_bottom_cancel:
			pendingAction = -1;
			break;

		case R.id.menu_item_center_left:
			pendingAction = 101;
			break;

		case R.id.menu_item_center_right:
			pendingAction = 102;
			break;

		case R.id.menu_item_right:
			pendingAction = 103;
			break;

		default:
			return;
		}
		actionDialog4.dismiss();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		updateProductFromForm();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.checkbox_clothing:
			// The categories are exclusive. Unchecking the other boxes re-enters this method with
			// isChecked false. The newly checked box is already on at that point, so the empty
			// branch keeps category unchanged. It falls to 0 only when the last box is cleared.
			if(isChecked){
				product.category = 1;
				category2CheckBox.setChecked(false);
				category3CheckBox.setChecked(false);
				category4CheckBox.setChecked(false);
			}else {
				if(category2CheckBox.isChecked() || category3CheckBox.isChecked() || category4CheckBox.isChecked()){
					
				}else {
					product.category = 0;
				}
			}
			break;

		case R.id.checkbox_bags:
			if(isChecked){
				product.category = 2;
				category1CheckBox.setChecked(false);
				category3CheckBox.setChecked(false);
				category4CheckBox.setChecked(false);
			}else {
				if(category1CheckBox.isChecked() || category3CheckBox.isChecked() || category4CheckBox.isChecked()){
					
				}else {
					product.category = 0;
				}
			}
			break;

		case R.id.checkbox_shoes:
			if(isChecked){
				product.category = 3;
				category1CheckBox.setChecked(false);
				category2CheckBox.setChecked(false);
				category4CheckBox.setChecked(false);
			}else {
				if(category1CheckBox.isChecked() || category2CheckBox.isChecked() || category4CheckBox.isChecked()){
					
				}else {
					product.category = 0;
				}
			}
			break;

		case R.id.checkbox_accessories:
			if(isChecked){
				product.category = 4;
				category1CheckBox.setChecked(false);
				category2CheckBox.setChecked(false);
				category3CheckBox.setChecked(false);
			}else {
				if(category1CheckBox.isChecked() || category2CheckBox.isChecked() || category3CheckBox.isChecked()){
					
				}else {
					product.category = 0;
				}
			}
			break;

		case R.id.checkbox_drop:
			// The add has no contains check; it relies on CompoundButton calling this listener
			// only when the checked state actually changes.
			if (isChecked) {
				selectedBoxes.add(typeOneCheckBox);
			}else {
				selectedBoxes.remove(typeOneCheckBox);
			}
			combineCheckBoxes();
			break;

		case R.id.checkbox_pop:
			if (isChecked) {
				selectedBoxes.add(typeTwoCheckBox);
			}else {
				selectedBoxes.remove(typeTwoCheckBox);
			}
			combineCheckBoxes();
			break;

		case R.id.checkbox_promotion:
			if (isChecked) {
				selectedBoxes.add(typeThreeCheckBox);
			}else {
				selectedBoxes.remove(typeThreeCheckBox);
			}
			combineCheckBoxes();
			break;

		case R.id.checkbox_all:
			break;

		default:
			return;
		}
		updateProductFromForm();
	}

	private void combineCheckBoxes(){
		// Select-all mirrors the three scene boxes. Its own change re-enters onCheckedChanged,
		// whose checkbox_all case only runs updateProductFromForm.
		if (typeOneCheckBox.isChecked() && typeTwoCheckBox.isChecked() && typeThreeCheckBox.isChecked()) {
			selectAllCheckBox.setChecked(true);
		}else {
			selectAllCheckBox.setChecked(false);
		}
	}
	
	public final void updateProductFromForm(){
		// canPublish starts true and each missing requirement clears it, so one failed check is
		// enough to show the hint style.
		canPublish = true;
		
		// Title and description are copied into product only when non-empty; clearing a field
		// leaves product's previous value in place.
		if (TextUtils.isEmpty(titleEdit.getText().toString())) {
			 canPublish = false;
		}else{
			product.title = titleEdit.getText().toString();
		}
	
		if (TextUtils.isEmpty(descriptionEdit.getText().toString())) {
			canPublish = false;
		}else{
			product.description = descriptionEdit.getText().toString();
		}
		
		if (photoInfos.size() <= 1) {
			canPublish = false;
		}
		// Unless following is 1, only title, description and photos are checked, and price,
		// category and scene are not copied into product.
		if(currentUser.getInfo().following != 1){
			if (canPublish) {
				setButtonStyle(ItemType.TEXT_VIEW_BLUE);
			}else {
				setButtonStyle(ItemType.TEXT_VIEW_HINT);
			}
		}else{
			if (TextUtils.isEmpty(priceEdit.getText().toString())) {
				canPublish = false;
			}else{
				product.price = priceEdit.getText().toString();
			}
			
			// A category is required; category 0 means none is checked.
			if (product.category == 0) {
				canPublish = false;
			}
			// An empty selectedBoxes blocks publishing but leaves product.scene as it was.
			if (selectedBoxes.size() == 0) {
				canPublish = false;
			}else{
				// If selectedBoxes holds the select-all box, all three scenes are set at once;
				// otherwise the string is built from the three type boxes in order.
				if (selectedBoxes.contains(selectAllCheckBox)) {
					product.scene = "1,2,3";
				}else{
					product.scene = "";
					if(selectedBoxes.contains(typeOneCheckBox)){
						product.scene += ",1" ;
					}
					if(selectedBoxes.contains(typeTwoCheckBox)){
						product.scene += ",2" ;
					}
					if(selectedBoxes.contains(typeThreeCheckBox)){
						product.scene += ",3" ;
					}
					// Each box present adds a leading comma, which is cut here: typeOne and
					// typeThree give ",1,3", then "1,3".
					if( product.scene.length() > 0){
						product.scene = product.scene.substring(1, product.scene.length());
					}else{
						// When none of the three type boxes is in selectedBoxes, a toast is shown
						// and the method returns before setting the button style, so the previous
						// style stays.
						ToastUtils.showToast(context, R.string.toast_product_select_one_scene);
						return;
					}
				}
			}
			
			if (canPublish) {
				setButtonStyle(ItemType.TEXT_VIEW_BLUE);
			}else {
				setButtonStyle(ItemType.TEXT_VIEW_HINT);
			}
		
		}
		
	}
	
	final void initShareContent(){
		// The share title and description start with the display name, else the username; with
		// neither, both use the default share text.
		if (!TextUtils.isEmpty(currentUser.getInfo().getDisplayName())) {
			shareTitle = currentUser.getInfo().getDisplayName() + getString(R.string.share_product_title_default_end);
			shareDescription = currentUser.getInfo().getDisplayName() + getString(R.string.share_product_description_default_end);
		}else if(!(TextUtils.isEmpty(currentUser.getInfo().username))){
			shareTitle = currentUser.getInfo().username + getString(R.string.share_product_title_default_end);
			shareDescription = currentUser.getInfo().username + getString(R.string.share_product_description_default_end);
		}else{
			shareTitle = getString(R.string.share_product_text_default);
			shareDescription = getString(R.string.share_product_text_default);
		}
		
		shareUrl = "http://m.store.example/p/" + productCode;
		
		
		defaultText = getString(R.string.share_product_text_default);
		// A value picked in selectionDialog goes to SizePickListener, and clicks on the
		// unfocusable market price field go to ShowDialogClickListener.
		selectionDialog.setOnValueSelectedListener(new SizePickListener(this));
		marketPriceEdit.setOnClickListener(new ShowDialogClickListener(this));
	}
	
	// Shows the progress dialog and prepares the publish request off the main thread
	static void startPublish(AddProductPublishActivity activity) {
		activity.progressDialog.show();
		new Thread(new CollectPhotosRunnable(activity)).start();
	}
	
	// target: 101 link share, 102 image share, 103 Weibo share
	protected final void shareProduct(int target) {
		// Every path calls onShareFinished exactly once: failures call it and return early, and
		// the rest reach the call after the switch.
		switch (target) {
		case 101:
			// loadThumbnail reuses an existing bitmap, so a null here means loading failed.
			loadThumbnail();
			if (thumbnail == null) {
				ToastUtils.showToast(context, R.string.share_image_failed);
				((AppContext) getApplication()).onShareFinished();
				return;
			}
			WeChatHelper.getInstance();
			WeChatHelper.shareWebpage(context, shareUrl, shareTitle, shareDescription, thumbnail, true, 1, shareSource);
			break;
		case 102:
			if (thumbnail == null) {
				loadThumbnail();
			}
			// The saved file is kept in imageFile so onDestroy can delete it; the lock is the same
			// one loadThumbnail uses for thumbnail.
			synchronized (this) {
				imageFile = BitmapUtils.saveShareImage(thumbnail);
			}
			if (imageFile == null) {
				ToastUtils.showToast(context, R.string.share_file_failed);
				((AppContext) getApplication()).onShareFinished();
				return;
			}
			ArrayList list = new ArrayList<>();
			list.add(imageFile.getAbsolutePath());
			QqShareHelper imageShare = new QqShareHelper();
			imageShare.init(context);
			imageShare.shareToQzone((Activity) context, shareTitle, shareDescription, shareUrl, list, defaultText, new PublishShareCompleteListener(this));
			break;
		case 103:
			loadThumbnail();
			if (thumbnail == null) {
				ToastUtils.showToast(context, R.string.share_image_failed);
				((AppContext) getApplication()).onShareFinished();
				return;
			}
			Intent intent = new Intent(context, WBShareActivity.class);
			intent.putExtra("share_type", 1);
			intent.putExtra("share_id", shareSource);
			intent.putExtra("share_what", 102);
			WebpageObject webpageObject = new WebpageObject();
			// Each share gets a fresh GUID as the webpage object's identify.
			webpageObject.identify = Utility.generateGUID();
			webpageObject.title = shareTitle;
			webpageObject.description = shareDescription;
			webpageObject.setThumbImage(thumbnail);
			webpageObject.actionUrl = shareUrl;
			intent.putExtra("data", webpageObject);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_exit, R.anim.activity_exit);
			break;
		default:
			break;
		}
		// Reached only by successful shares and the default case; failures return before this
		// broadcast.
		sendBroadcast(new Intent("com.norrotix.android.show.ACTION_MYSELF_TO_REFULSH"));
		((AppContext) getApplication()).onShareFinished();
	}
	
	private void loadThumbnail() {
		// Synchronized on the activity so the null check and the load happen together; once a
		// bitmap is loaded, every later share reuses it.
		synchronized (this) {
			if (thumbnail == null) {
				thumbnail = BitmapUtils.loadAvatarFromMyself(context, currentUser);
			}
		}
	}
}
