/*
 * Shows an image inside a content box sized from the image's own dimensions and one of four fit
 * modes, and overlays tag views placed at fractional x and y positions. onMeasure works out the
 * box and writes it into the inner container's layout params, then layoutTags turns each tag's
 * fractions into margins against that box. When editable, a tap on the container builds a new
 * PartPhotoTag at the tap point and passes it to a type dialog. Tag views also get a drag
 * listener, and moveTag writes each drag back into the same tag object that getTags returns.
 * setImageSize must be called before measuring, because every content size is derived from it.
 */
package com.norrotix.android.show.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrotix.android.show.R;
import com.norrotix.android.show.bean.PartPhotoTag;
import com.norrotix.android.show.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageViewTag extends RelativeLayout implements View.OnTouchListener {
	private boolean editable;//标签是否可编辑
	/**
	 * This default holds only when no attributes are given. With attributes present, a missing
	 * scale type reads as 0, which means IMAGE_CENTER.
	 */
	private ImageFitMode scaleType = ImageFitMode.IMAGE_FILL;//图片填充模式
	/**
	 * This is the content box, sized and offset in onMeasure. It holds the image and every tag
	 * view, so tag margins count from the box and not from this view.
	 */
	RelativeLayout container;
    private LayoutInflater inflater;
    private ImageView image;
    /**
     * Set in readAttributes from DensityUtil.dip2px of 69 and 44. They keep a new tag inside the
     * box, and addTagView uses them as each tag's starting size.
     */
    private int tagWidth, tagHeight;//标签的宽度和高度

    /**
     * Each entry is an inflated tag view whose view tag is its PartPhotoTag. getTags and
     * layoutTags read the tag objects back from here.
     */
    ArrayList tagViews;
    private PhotoTagTypeDialog tagTypeDialog;
	EditTagDialog tagEditor;
    private PhotoTagButtonsDialog tagUpdater;
    private double imageWidth, imageHeight;//图片原始宽度和高度
    private double contentWidth, contentHeight;//布局经过图片大小计算重设的宽度和高度
    /**
     * These remember the last nonzero spec sizes, so a pass whose spec size is 0 reuses them
     * instead of fitting into zero.
     */
    private double measuredWidth;//测量宽度和高度
    private double measuredHeight;
    
    public ImageViewTag(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ImageViewTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ImageViewTag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
    
    /**
     * Attribute index 0 is the editable flag, and index 1 is a scale type from 0 to 3. Any other
     * number falls back to IMAGE_CENTER. The child views and dialogs are built whether or not
     * attributes exist.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Obtain resources
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.themesAttrs);
            editable = a.getBoolean(0, false);
            int scaleType_val = a.getInt(1, 0);
            if (scaleType_val == 0) {
                scaleType = ImageFitMode.IMAGE_CENTER;
            } else if (scaleType_val == 1){
                scaleType = ImageFitMode.IMAGE_FILL;
            } else if (scaleType_val == 2) {
            	scaleType = ImageFitMode.IMAGE_FILL_X;
            } else if(scaleType_val == 3) {
            	scaleType = ImageFitMode.IMAGE_FILL_Y;
            } else {
            	scaleType = ImageFitMode.IMAGE_CENTER;
            }
            a.recycle();
        }
        
        inflater = LayoutInflater.from(context);
        container = new RelativeLayout(context);
        addView(container);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        // The image fills the container, whose size and position already carry the chosen fit
        // mode.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(image, new RelativeLayout.LayoutParams(-1, -1));

        tagWidth = DensityUtil.dip2px(context, 69.0F);
        tagHeight = DensityUtil.dip2px(context, 44.0F);
        
        tagViews = new ArrayList();
        tagTypeDialog = new PhotoTagTypeDialog(this, context);
        tagEditor = new EditTagDialog(this, context);
        tagUpdater = new PhotoTagButtonsDialog(this, context);
        // The listener sits on the container, so a tap's coordinates are relative to the image
        // box.
        container.setOnTouchListener(this);
	}
    
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false when not editable lets touches fall through to other views.
		if(!editable) {
			return false;
		}
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:// 手指按下
			// Claiming ACTION_DOWN is what makes the container receive the later ACTION_UP that
			// creates the tag.
			return true;
		case MotionEvent.ACTION_MOVE:// 移动
			break;
		case MotionEvent.ACTION_UP:// 手指抬起
			if (event.getX() < 0 || event.getX() > container.getWidth() ||
					event.getY() < 0 || event.getY() > container.getHeight()) {
				break;
			}
			float x = event.getX();
			float y = event.getY();
			// The tap point is pulled back so a tag of tagWidth by tagHeight fits inside the box.
			// For example, width 500, tagWidth 138 and a tap at x 450 gives x 362, stored as
			// 0.724.
			if (x > container.getWidth() - tagWidth) {
				x = container.getWidth() - tagWidth;
			}
			if (y > container.getHeight() - tagHeight) {
				y = container.getHeight() - tagHeight;
			}
			float flwx = x / container.getWidth();
			float flwy = y / container.getHeight();
			PartPhotoTag poi = new PartPhotoTag();
			poi.x = flwx;
			poi.y = flwy;
			// The new tag is only handed to the type dialog here. This view does not add it.
			poi.status = 1;
            tagTypeDialog.showForTag(poi, null);
			break;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Each element must be a PartPhotoTag, or the cast throws. Coordinates outside 0 to 1 are
	 * skipped quietly by addTagView.
	 */
	public final void addTags(List list) {
		Iterator itr = list.iterator();
        do
        {
            if (!itr.hasNext())
                break;
            PartPhotoTag i = (PartPhotoTag)itr.next();
            addTagView(i);
        } while (true);
	}
	
	/**
	 * Returns the live tag objects in a new list, so positions changed by dragging show up without
	 * copying.
	 */
	public final ArrayList getTags() {
		ArrayList list = new ArrayList();
        View view;
		for (Iterator iterator = tagViews.iterator(); iterator.hasNext(); list.add((PartPhotoTag)view.getTag())) {
            view = (View)iterator.next();
        }
		return list;
	}
	
	void addTagView(PartPhotoTag tag) {
		// Null tags and fractions outside 0 to 1 are dropped without notice.
		if (tag == null || tag.x < 0 || tag.x > 1 || tag.y < 0 || tag.y > 1) {
			return;
		}
		LayoutParams params = new LayoutParams(tagWidth, tagHeight);
		//位置*图片的长、宽是位置的百分比
		params.topMargin = (int) ((float) contentHeight * tag.y);
		View layoutView;
		TextView nickName;
		// Type 1 pins the tag's left edge at x. Otherwise its right edge sits at x:
		// contentWidth 1000 and x 0.3 give rightMargin 700, so the right edge is at 300.
		if (tag.type == 1) {
			layoutView = inflater.inflate(R.layout.show_tag_left, null);
			nickName = (TextView) layoutView.findViewById(R.id.nickName);
			params.leftMargin = (int) ((float) contentWidth * tag.x);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else {
			layoutView = inflater.inflate(R.layout.show_tag_right, null);
			nickName = (TextView) layoutView.findViewById(R.id.nickName);
			params.rightMargin = (int) ((float) contentWidth * (1 - tag.x));
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		nickName.setText(tag.name + "");
		container.addView(layoutView, params);
		// After the view is added, its width switches to WRAP_CONTENT so the tag fits its text,
		// while its height stays tagHeight.
		layoutView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
		layoutView.setTag(tag);
		tagViews.add(layoutView);
		
		// Only editable views get a drag listener. It is given this view so it can reach moveTag
		// and updateTag.
		if(editable) {
			layoutView.setOnTouchListener(new DragTouchListener(this));
		}
	}
	
	public final void updateTag(PartPhotoTag tag, View view) {
		tagUpdater.showForTag(tag, view);
	}
	
	//***拖动标签，side为1时标签靠左对齐，否则靠右对齐；位置限制在容器内
	void moveTag(int side, View view, int offsetX, int offsetY) {
		int width = container.getWidth();
		int height = container.getHeight();
		if (side == 1) {
			// The left edge moves by offsetX and is clamped to between 0 and width minus the
			// view's width. With width 500, a view 120 wide and left 400 plus 50, the left edge
			// ends at 380, and x becomes 0.76.
			int left = view.getLeft() + offsetX;
			int top = view.getTop() + offsetY;
			if (left < 0) {
				left = 0;
			} else if (view.getWidth() + left >= width) {
				left = width - view.getWidth();
			}
			if (top < 0) {
				top = 0;
			} else if (view.getHeight() + top >= height) {
				top = height - view.getHeight();
			}
			LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
			layoutParams.leftMargin = left;
			layoutParams.topMargin = top;
			view.setLayoutParams(layoutParams);
			((PartPhotoTag) view.getTag()).x = (float) left / width;
			((PartPhotoTag) view.getTag()).y = (float) top / height;
		} else {
			// The right edge is clamped to between the view's width and the container's width.
			// rightMargin becomes width minus right and x becomes right/width, the same mapping
			// addTagView uses. For example, right 300 of 500 gives margin 200 and x 0.6.
			int right = view.getRight() + offsetX;
			int top = view.getTop() + offsetY;
			if (right - view.getWidth() < 0) {
				right = view.getWidth();
			} else if (right >= width) {
				right = width;
			}
			if (top < 0) {
				top = 0;
			} else if (view.getHeight() + top >= height) {
				top = height - view.getHeight();
			}
			LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
			layoutParams.rightMargin = width - right;
			layoutParams.topMargin = top;
			view.setLayoutParams(layoutParams);
			((PartPhotoTag) view.getTag()).x = (float) right / width;
			((PartPhotoTag) view.getTag()).y = (float) top / height;
		}
	}
	
	// Places every tag from its fractional position against the current content size.
	private void layoutTags() {
		for (Object o : tagViews) {
			View view = (View) o;
			PartPhotoTag tag = (PartPhotoTag) view.getTag();
			LayoutParams params = (LayoutParams) view.getLayoutParams();
			params.topMargin = (int) ((float) contentHeight * tag.y);
			if (tag.type == 1) {
				params.leftMargin = (int) ((float) contentWidth * tag.x);
			} else {
				params.rightMargin = (int) ((float) contentWidth * (1 - tag.x));
			}
		}
	}
	
	//***获得图片
	public final ImageView getImageView() {
		return image;
	}
	
	//***设置图片原始尺寸
	public final void setImageSize(double width, double height) {
		imageWidth = width;
		imageHeight = height;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double width = MeasureSpec.getSize(widthMeasureSpec);
        double height = MeasureSpec.getSize(heightMeasureSpec);
        
        double contentLeft = 0, contentRight = 0, contentTop = 0, contentBottom = 0;
        
        if (width != 0) {
        	measuredWidth = width;
        } else {
        	width = measuredWidth;
        }
        if(height != 0) {
        	measuredHeight = height;
        } else {
        	height = measuredHeight;
        }
        
        if (scaleType == ImageFitMode.IMAGE_FILL) {//宽边和高边均占满按比例缩放，图片最大化全部显示
        	// Compares the image's aspect ratio with the view's to decide which axis the image
        	// fills.
        	if (imageWidth / imageHeight > width / height) {
        		//图片比例宽大与容器比例，X轴占满、Y轴小于容器
        		contentWidth = width;
        		// For example, a 1000x500 image in a 600x600 view gives a 600x300 box with a top
        		// and bottom margin of 150, so the image is letterboxed.
        		contentHeight = (int) (width / (imageWidth / imageHeight));
        		
        		//计算图片偏移
        		contentTop = (int) (height - contentHeight) / 2;
        		contentBottom = contentTop;
        	} else {
        		//图片比例宽小于容器比例，Y轴占满、X轴小于容器
        		contentWidth = (imageWidth / imageHeight) * height;
        		contentHeight = height;
        		
        		//计算图片偏移
        		contentLeft = (int) (width - contentWidth) / 2;
        		contentRight = contentLeft;
        	}
        } else if (scaleType == ImageFitMode.IMAGE_CENTER) {//宽边和高边均占至少一边，图片就可以全部显示
        	if (imageWidth / imageHeight > width / height) {
        		//图片比例宽大与容器比例, Y轴占满、x比例放大，图片左右超出容器
        		contentWidth = imageWidth * (height / imageHeight);
        		contentHeight = height;
        		
        		//计算图片偏移
        		contentLeft = (int) (contentWidth - width) / 2 * -1;
        		contentRight = contentLeft;
        	} else {
        		//图片比例宽小于容器比例, X轴占满、Y轴比例放大，图片上下超出容器
        		contentWidth = width;
        		contentHeight = (int) (width / imageWidth * imageHeight);
        		
        		//计算图片偏移
        		contentTop = (int) (contentHeight - height) / 2 * -1;
        		contentBottom = contentTop;
        	}
        } else if (scaleType == ImageFitMode.IMAGE_FILL_X) {//宽边占满按比例缩放，高度超出Y边时裁掉上下
        	if (imageWidth / imageHeight > width / height) {
        		//图片比例宽大于容器比例，X轴占满，Y轴小于容器
        		contentWidth = width;
        		contentHeight = (int) (width / (imageWidth / imageHeight));
        		
        		//计算图片偏移
        		contentTop = (int) (height - contentHeight) / 2;
        		contentBottom = contentTop;
        	} else {
        		//图片比例宽小于容器比例，X轴占满，Y轴比例放大
        		contentWidth = width;
        		contentHeight = (int) (width / imageWidth * imageHeight);
        		
        		//计算图片偏移
        		contentTop = (int) (contentHeight - height) / 2 * -1;
        		contentBottom = contentTop;
        	}
        } else if (scaleType == ImageFitMode.IMAGE_FILL_Y) {//高边占满按比例缩放，宽度超出X边时裁掉左右
        	if (imageWidth / imageHeight > width / height) {
        		//图片比例宽大于容器比例，Y轴占满，x比例放大，图片左右超出容器
        		contentWidth = imageWidth * (height / imageHeight);
        		contentHeight = height;
        		
        		//计算图片偏移
        		contentLeft = (int) (contentWidth - width) / 2 * -1;
        		contentRight = contentLeft;
        	} else {
        		//图片比例宽小于容器比例，Y轴占满、X轴小于容器
        		contentWidth = (imageWidth / imageHeight) * height;
        		contentHeight = height;
        		
        		//计算图片偏移
        		contentLeft = (int) (width - contentWidth) / 2;
        		contentRight = contentLeft;
        	}
        }
        
		LayoutParams layoutParams = (LayoutParams) container.getLayoutParams();
		// Content sizes are cast to int here, so sizes with fractions lose them.
		layoutParams.width = (int) (contentWidth);
        layoutParams.height = (int) (contentHeight);
        
        layoutParams.leftMargin = (int) (contentLeft);
        layoutParams.rightMargin = (int) (contentRight);
        layoutParams.topMargin = (int) (contentTop);
        layoutParams.bottomMargin = (int) (contentBottom);
        layoutTags();
        
		// The original specs are passed on, so this view keeps its own size while the container
		// takes the computed box.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
}
