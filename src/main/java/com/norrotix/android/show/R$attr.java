package com.norrotix.android.show;

/**
 * Attribute resource IDs, with type byte 0x01 and entry indices from 0x0000 to 0x0046. Unlike the
 * other groups here, the listed order is not the ID order. For example, PagerIndicatorStyle comes
 * first but holds entry 0x3e, while ptrRefreshableViewBackground holds entry 0x00. By value, the
 * entries form contiguous blocks: the ptr attributes take 0x00 to 0x12, column_count through
 * grid_paddingBottom take 0x13 to 0x1a, and the riv attributes take 0x1b to 0x22. The indicator
 * and slider attributes, from indicator_visibility through PagerIndicatorStyle, take 0x23 to 0x3e.
 * cropImageStyle through isEditing take 0x3f to 0x43, and imageShowModel, rlRatio and ivRatio take
 * 0x44 to 0x46. Code that sorts, ranges over or indexes these IDs must use the numeric values, not
 * the field order. Each value has to match the resource table shipped with the app; a mismatched
 * number resolves to a different attribute or to none. As static final int constants, these values
 * are inlined into callers at compile time.
 */
public final class R$attr {
	/** The attr of PagerIndicatorStyle
	*/
	public static final int PagerIndicatorStyle=0x7f01003e;
	/** The attr of SliderStyle
	*/
	public static final int SliderStyle=0x7f01003d;
	/** The attr of auto_cycle
	*/
	public static final int auto_cycle=0x7f010024;
	/** The attr of column_count
	*/
	public static final int column_count=0x7f010013;
	/** The attr of column_count_landscape
	*/
	public static final int column_count_landscape=0x7f010015;
	/** The attr of column_count_portrait
	*/
	public static final int column_count_portrait=0x7f010014;
	/** The attr of cropImageStyle
	*/
	public static final int cropImageStyle=0x7f01003f;
	/** The attr of grid_paddingBottom
	*/
	public static final int grid_paddingBottom=0x7f01001a;
	/** The attr of grid_paddingLeft
	*/
	public static final int grid_paddingLeft=0x7f010017;
	/** The attr of grid_paddingRight
	*/
	public static final int grid_paddingRight=0x7f010018;
	/** The attr of grid_paddingTop
	*/
	public static final int grid_paddingTop=0x7f010019;
	/** The attr of highlightColor
	*/
	public static final int highlightColor=0x7f010040;
	/** The attr of imageShowModel
	*/
	public static final int imageShowModel=0x7f010044;
	/** The attr of indicator_visibility
	*/
	public static final int indicator_visibility=0x7f010023;
	/** The attr of isEditing
	*/
	public static final int isEditing=0x7f010043;
	/** The attr of item_margin
	*/
	public static final int item_margin=0x7f010016;
	/** The attr of ivRatio
	*/
	public static final int ivRatio=0x7f010046;
	/** The attr of padding_bottom
	*/
	public static final int padding_bottom=0x7f010034;
	/** The attr of padding_left
	*/
	public static final int padding_left=0x7f010031;
	/** The attr of padding_right
	*/
	public static final int padding_right=0x7f010032;
	/** The attr of padding_top
	*/
	public static final int padding_top=0x7f010033;
	/** The attr of pager_animation
	*/
	public static final int pager_animation=0x7f010025;
	/** The attr of pager_animation_span
	*/
	public static final int pager_animation_span=0x7f010026;
	/** The attr of ptrAdapterViewBackground
	*/
	public static final int ptrAdapterViewBackground=0x7f010010;
	/** The attr of ptrAnimationStyle
	*/
	public static final int ptrAnimationStyle=0x7f01000c;
	/** The attr of ptrDrawable
	*/
	public static final int ptrDrawable=0x7f010006;
	/** The attr of ptrDrawableBottom
	*/
	public static final int ptrDrawableBottom=0x7f010012;
	/** The attr of ptrDrawableEnd
	*/
	public static final int ptrDrawableEnd=0x7f010008;
	/** The attr of ptrDrawableStart
	*/
	public static final int ptrDrawableStart=0x7f010007;
	/** The attr of ptrDrawableTop
	*/
	public static final int ptrDrawableTop=0x7f010011;
	/** The attr of ptrHeaderBackground
	*/
	public static final int ptrHeaderBackground=0x7f010001;
	/** The attr of ptrHeaderSubTextColor
	*/
	public static final int ptrHeaderSubTextColor=0x7f010003;
	/** The attr of ptrHeaderTextAppearance
	*/
	public static final int ptrHeaderTextAppearance=0x7f01000a;
	/** The attr of ptrHeaderTextColor
	*/
	public static final int ptrHeaderTextColor=0x7f010002;
	/** The attr of ptrMode
	*/
	public static final int ptrMode=0x7f010004;
	/** The attr of ptrListViewExtrasEnabled
	*/
	public static final int ptrListViewExtrasEnabled=0x7f01000e;
	/** The attr of ptrOverScroll
	*/
	public static final int ptrOverScroll=0x7f010009;
	/** The attr of ptrRefreshableViewBackground
	*/
	public static final int ptrRefreshableViewBackground=0x7f010000;
	/** The attr of ptrRotateDrawableWhilePulling
	*/
	public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
	/** The attr of ptrShowIndicator
	*/
	public static final int ptrShowIndicator=0x7f010005;
	/** The attr of ptrScrollingWhileRefreshingEnabled
	*/
	public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
	/** The attr of ptrSubHeaderTextAppearance
	*/
	public static final int ptrSubHeaderTextAppearance=0x7f01000b;
	/** The attr of riv_corner_radius
	*/
	public static final int riv_corner_radius=0x7f01001b;
	/** The attr of riv_border_width
	*/
	public static final int riv_border_width=0x7f01001c;
	/** The attr of riv_border_color
	*/
	public static final int riv_border_color=0x7f01001d;
	/** The attr of riv_mutate_background
	*/
	public static final int riv_mutate_background=0x7f01001e;
	/** The attr of riv_oval
	*/
	public static final int riv_oval=0x7f01001f;
	/** The attr of riv_tile_mode
	*/
	public static final int riv_tile_mode=0x7f010020;
	/** The attr of riv_tile_mode_x
	*/
	public static final int riv_tile_mode_x=0x7f010021;
	/** The attr of riv_tile_mode_y
	*/
	public static final int riv_tile_mode_y=0x7f010022;
	/** The attr of rlRatio
	*/
	public static final int rlRatio=0x7f010045;
	/** The attr of selected_color
	*/
	public static final int selected_color=0x7f010029;
	/** The attr of selected_drawable
	*/
	public static final int selected_drawable=0x7f01002b;
	/** The attr of selected_height
	*/
	public static final int selected_height=0x7f01002e;
	/** The attr of selected_padding_bottom
	*/
	public static final int selected_padding_bottom=0x7f010038;
	/** The attr of selected_padding_left
	*/
	public static final int selected_padding_left=0x7f010035;
	/** The attr of selected_padding_right
	*/
	public static final int selected_padding_right=0x7f010036;
	/** The attr of selected_padding_top
	*/
	public static final int selected_padding_top=0x7f010037;
	/** The attr of selected_width
	*/
	public static final int selected_width=0x7f01002d;
	/** The attr of shape
	*/
	public static final int shape=0x7f010028;
	/** The attr of showHandles
	*/
	public static final int showHandles=0x7f010042;
	/** The attr of showThirds
	*/
	public static final int showThirds=0x7f010041;
	/** The attr of unselected_color
	*/
	public static final int unselected_color=0x7f01002a;
	/** The attr of unselected_drawable
	*/
	public static final int unselected_drawable=0x7f01002c;
	/** The attr of unselected_height
	*/
	public static final int unselected_height=0x7f010030;
	/** The attr of unselected_padding_bottom
	*/
	public static final int unselected_padding_bottom=0x7f01003c;
	/** The attr of unselected_padding_left
	*/
	public static final int unselected_padding_left=0x7f010039;
	/** The attr of unselected_padding_right
	*/
	public static final int unselected_padding_right=0x7f01003a;
	/** The attr of unselected_padding_top
	*/
	public static final int unselected_padding_top=0x7f01003b;
	/** The attr of unselected_width
	*/
	public static final int unselected_width=0x7f01002f;
	/** The attr of visibility
	*/
	public static final int visibility=0x7f010027;
}
