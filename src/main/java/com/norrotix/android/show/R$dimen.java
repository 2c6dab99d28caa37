package com.norrotix.android.show;

/**
 * Dimension resource IDs, with type byte 0x05 and 46 entries from 0x7f050000 to 0x7f05002d. The
 * first nine entries are not listed in ID order. indicator_right_padding holds 0x7f050000 but
 * appears sixth, and the three activity_all_title sizes run backwards: edt_size is 0x06,
 * title_size is 0x07 and height is 0x08. From activity_all_tag_height (0x7f050009) to
 * item_people_margin (0x7f05002d), the listed order and the ID order agree. Resolving one of these
 * IDs through the platform Resources API returns a size for the current display, not the number
 * stored here. The stored int only identifies the entry and is not a length. As compile-time
 * constants, these values are copied into each caller, so callers must be rebuilt whenever a value
 * changes.
 */
public final class R$dimen {
	/** The dimen of crop__bar_height
	*/
	public static final int crop__bar_height=0x7f050005;
	/** The dimen of header_footer_left_right_padding
	*/
	public static final int header_footer_left_right_padding=0x7f050003;
	/** The dimen of header_footer_top_bottom_padding
	*/
	public static final int header_footer_top_bottom_padding=0x7f050004;
	/** The dimen of indicator_corner_radius
	*/
	public static final int indicator_corner_radius=0x7f050001;
	/** The dimen of indicator_internal_padding
	*/
	public static final int indicator_internal_padding=0x7f050002;
	/** The dimen of indicator_right_padding
	*/
	public static final int indicator_right_padding=0x7f050000;
	/** The dimen of activity_all_title_height
	*/
	public static final int activity_all_title_height=0x7f050008;
	/** The dimen of activity_all_title_title_size
	*/
	public static final int activity_all_title_title_size=0x7f050007;
	/** The dimen of activity_all_title_edt_size
	*/
	public static final int activity_all_title_edt_size=0x7f050006;
	/** The dimen of activity_all_tag_height
	*/
	public static final int activity_all_tag_height=0x7f050009;
	/** The dimen of activity_all_tag_height_
	*/
	public static final int activity_all_tag_height_=0x7f05000a;
	/** The dimen of activity_all_tag_height_x2
	*/
	public static final int activity_all_tag_height_x2=0x7f05000b;
	/** The dimen of activity_all_tag_height_x2_
	*/
	public static final int activity_all_tag_height_x2_=0x7f05000c;
	/** The dimen of activity_all_tag_title_size
	*/
	public static final int activity_all_tag_title_size=0x7f05000d;
	/** The dimen of activity_all_title_home_size
	*/
	public static final int activity_all_title_home_size=0x7f05000e;
	/** The dimen of activity_all_title_width
	*/
	public static final int activity_all_title_width=0x7f05000f;
	/** The dimen of activity_all_title_edt
	*/
	public static final int activity_all_title_edt=0x7f050010;
	/** The dimen of activity_all_title_head
	*/
	public static final int activity_all_title_head=0x7f050011;
	/** The dimen of activity_all_title_right_set
	*/
	public static final int activity_all_title_right_set=0x7f050012;
	/** The dimen of activity_all_title_right_share
	*/
	public static final int activity_all_title_right_share=0x7f050013;
	/** The dimen of activity_all_title_line
	*/
	public static final int activity_all_title_line=0x7f050014;
	/** The dimen of activity_all_title_line_
	*/
	public static final int activity_all_title_line_=0x7f050015;
	/** The dimen of activity_title_button_wight
	*/
	public static final int activity_title_button_wight=0x7f050016;
	/** The dimen of set_go_back_wight
	*/
	public static final int set_go_back_wight=0x7f050017;
	/** The dimen of set_go_back_height
	*/
	public static final int set_go_back_height=0x7f050018;
	/** The dimen of icon_all_new_size
	*/
	public static final int icon_all_new_size=0x7f050019;
	/** The dimen of icon_all_set_size
	*/
	public static final int icon_all_set_size=0x7f05001a;
	/** The dimen of icon_all_look_good_wight
	*/
	public static final int icon_all_look_good_wight=0x7f05001b;
	/** The dimen of icon_all_look_good_height
	*/
	public static final int icon_all_look_good_height=0x7f05001c;
	/** The dimen of icon_all_comment_wight
	*/
	public static final int icon_all_comment_wight=0x7f05001d;
	/** The dimen of icon_all_comment_height
	*/
	public static final int icon_all_comment_height=0x7f05001e;
	/** The dimen of icon_all_products_wight
	*/
	public static final int icon_all_products_wight=0x7f05001f;
	/** The dimen of icon_all_products_height
	*/
	public static final int icon_all_products_height=0x7f050020;
	/** The dimen of icon_all_interact_wight
	*/
	public static final int icon_all_interact_wight=0x7f050021;
	/** The dimen of icon_all_interact_height
	*/
	public static final int icon_all_interact_height=0x7f050022;
	/** The dimen of bar_all_size
	*/
	public static final int bar_all_size=0x7f050023;
	/** The dimen of setting_all_height
	*/
	public static final int setting_all_height=0x7f050024;
	/** The dimen of constrator_bottom_height
	*/
	public static final int constrator_bottom_height=0x7f050025;
	/** The dimen of picture_loading_text_top_margin
	*/
	public static final int picture_loading_text_top_margin=0x7f050026;
	/** The dimen of picture_pull_to_refresh_loading_text_size
	*/
	public static final int picture_pull_to_refresh_loading_text_size=0x7f050027;
	/** The dimen of picture_pull_to_refresh_last_update_time_text_size
	*/
	public static final int picture_pull_to_refresh_last_update_time_text_size=0x7f050028;
	/** The dimen of picture_pull_to_refresh_last_update_time_top_margin
	*/
	public static final int picture_pull_to_refresh_last_update_time_top_margin=0x7f050029;
	/** The dimen of picture_pull_to_refresh_footer_height
	*/
	public static final int picture_pull_to_refresh_footer_height=0x7f05002a;
	/** The dimen of overscroll_listview_header_height
	*/
	public static final int overscroll_listview_header_height=0x7f05002b;
	/** The dimen of item_myself_left_margin
	*/
	public static final int item_myself_left_margin=0x7f05002c;
	/** The dimen of item_people_margin
	*/
	public static final int item_people_margin=0x7f05002d;
}
