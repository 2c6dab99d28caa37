package com.norrotix.android.show;

/**
 * Color resource IDs, with type byte 0x09 and 11 entries from 0x7f090000 to 0x7f09000a. The listed
 * order differs from the ID order at one point: crop__selector_focused is 0x7f090003 and
 * crop__selector_pressed is 0x7f090002.
 */
public final class R$color {
	/** The color of crop__button_bar
	*/
	public static final int crop__button_bar=0x7f090000;
	/** The color of crop__button_text
	*/
	public static final int crop__button_text=0x7f090001;
	/** The color of crop__selector_focused
	*/
	public static final int crop__selector_focused=0x7f090003;
	/** The color of crop__selector_pressed
	*/
	public static final int crop__selector_pressed=0x7f090002;
	/** The color of bg_image_none
	*/
	public static final int bg_image_none=0x7f090004;
	/** The color of activity_all_title_line
	*/
	public static final int activity_all_title_line=0x7f090005;
	/** The color of all_view_background
	*/
	public static final int all_view_background=0x7f090006;
	/** The color of title_bg
	*/
	public static final int title_bg=0x7f090007;
	/** The color of title_button_color
	*/
	public static final int title_button_color=0x7f090008;
	/** The color of activity_title_titie_color
	*/
	public static final int activity_title_titie_color=0x7f090009;
	/** The color of no_bg
	*/
	public static final int no_bg=0x7f09000a;
}
