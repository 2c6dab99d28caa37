/*
 * Lets the user pick up to limit gallery photos in a staggered grid, marking each pick with a mask
 * and showing the count in the title. onCreate reads the cap and any photos already chosen from
 * the intent. It then sets up the grid with this activity as item click and scroll listener and
 * starts LoadGalleryTask. Taps keep selectedPhotos in step with each item's selected flag.
 */
package com.norrotix.android.show.ui;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.norrotix.android.show.R;
import com.norrotix.android.show.adapter.ImageLayoutHolder;
import com.norrotix.android.show.adapter.ViewPhotoAdapter;
import com.norrotix.android.show.bean.ViewPhotoInfo;
import com.norrotix.android.show.ui.base.ActivityType;
import com.norrotix.android.show.ui.base.title.TitleBaseActivity;
import com.norrotix.android.show.util.ImageLoaderHelper;
import com.norrotix.android.show.util.ToastUtils;
import com.norrotix.android.show.widget.ItemType;

import java.util.ArrayList;

public class AddProductSelectActivity extends TitleBaseActivity implements AbsListView.OnScrollListener, 
	AdapterView.OnItemClickListener{
	private StaggeredGridView photoGrid;
	ArrayList photoInfos;
	ArrayList selectedPhotos;
    private Button confirmButton;
    private TextView countText;
    
    ViewPhotoAdapter photoAdapter;
    
    ProgressDialog progressDialog;
    
    ContentResolver contentResolver;
    
    /**
     * Largest number of photos that can be selected at once.
     */
    int limit;
    
    ArrayList newPhotos;
    
    ArrayList<ViewPhotoInfo> existingPhotos;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_add_product_select);
        setTitleResource(R.string.add_product_select_title);
        setButtonStyle(ItemType.TEXT_VIEW_BLUE);
        setLeftClickListener(new SelectCloseListener(this));
		
		setRightResource(R.string.add_product_select_reset);
		setRightClickListener(new SelectCancelListener(this));
		
		photoGrid = (StaggeredGridView)findViewById(R.id.grid_add_product_photo);
		confirmButton = (Button)findViewById(R.id.button_product_confirm);
		countText = (TextView)findViewById(R.id.txt_add_product_select);
		
		contentResolver = getContentResolver();
		confirmButton.setText(R.string.add_product_select_action);
		
		// Defaults to 20 when the "number" extra is missing. existingPhotos is null when no "data"
		// extra was passed.
		this.limit = getIntent().getIntExtra("number", 20);
		this.existingPhotos = getIntent().getParcelableArrayListExtra("data");
		countText.setText(getString(R.string.add_product_photo_count) + this.limit);
		
		selectedPhotos = new ArrayList();
		photoInfos = new ArrayList();
		photoAdapter = new ViewPhotoAdapter(context, photoInfos);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(this);
		photoGrid.setOnScrollListener(this);
		confirmButton.setOnClickListener(new SelectConfirmListener(this));
		
		new LoadGalleryTask(this, (byte) 0).execute();
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_exit, R.anim.activity_close);
	}
	
	@Override
	protected final boolean isSwipeBackEnabled() {
		return true;
	}
	
	@Override
	public final ActivityType getMode(){
		return ActivityType.PUBLISG_PRODUCT;
	}

	@Override
	public final void handleMessage(Message msg) {
		
	}

	@Override
	public void onItemClick(AdapterView arg0, View view, int position, long id) {
		// The tap flips the item's selected flag: a selected item becomes unselected and the
		// reverse.
		boolean selected;
		if(((ViewPhotoInfo)photoAdapter.getItem(position)).selected){
			selected = false;
		}else{
			selected = true;
		}
		
		// Only a new selection is refused at the cap, with a toast naming the limit; deselecting
		// always works. With limit 20 and 20 chosen, a tap on an unselected photo changes nothing.
		if(selected && this.selectedPhotos.size() == limit){
			ToastUtils.showToast(context, this.getString(R.string.add_product_photo_count) + this.limit);
			return;
		}
		
		((ViewPhotoInfo)photoAdapter.getItem(position)).selected = selected;
		ImageLayoutHolder holder = (ImageLayoutHolder)view.getTag();
		ViewPhotoInfo pi = (ViewPhotoInfo)photoInfos.get(position);
		
		// The mask on the tapped view shows the selection, and selectedPhotos gains or loses the
		// same entry.
		if(((ViewPhotoInfo)photoAdapter.getItem(position)).selected){
			holder.maskLayout.setVisibility(View.VISIBLE);
			this.selectedPhotos.add(pi);
		}else{
			holder.maskLayout.setVisibility(View.INVISIBLE);
			this.selectedPhotos.remove(pi);
		}
		
		// With no selection the default title returns; otherwise the title shows the count over
		// the limit, such as 3/20.
		if(selectedPhotos.size() == 0){
			this.setTitleResource(R.string.add_product_select_title);
		}else{
			this.setTitleText(selectedPhotos.size() + "/" + limit);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Image loading is paused while the grid scrolls or flings and resumed once it stops.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			ImageLoaderHelper.getInstance(context).resume();
		} else {
			ImageLoaderHelper.getInstance(context).pause();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	
}
