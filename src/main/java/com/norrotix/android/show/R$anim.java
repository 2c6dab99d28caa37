package com.norrotix.android.show;

/**
 * Animation resource IDs. Every value has the form 0xPPTTEEEE, with package byte 0x7f, type byte
 * 0x04 for anim, and a 16-bit entry index; for example, base_image_show is 0x7f040000 (entry 0)
 * and update_loading_progressbar_anim is 0x7f040012 (entry 18). The 19 entries run consecutively
 * in the listed order. Because these are static final int constants, Java inlines them into every
 * class that reads them. If a value changes, those classes must be recompiled, or they keep using
 * the old ID.
 */
public final class R$anim {
	/** The anim of base_image_show
	*/
	public static final int base_image_show=0x7f040000;
	/** The anim of base_slide_left_in
	*/
	public static final int base_slide_left_in=0x7f040001;
	/** The anim of base_slide_left_out
	*/
	public static final int base_slide_left_out=0x7f040002;
	/** The anim of base_slide_remain
	*/
	public static final int base_slide_remain=0x7f040003;
	/** The anim of base_slide_right_in
	*/
	public static final int base_slide_right_in=0x7f040004;
	/** The anim of base_slide_right_out
	*/
	public static final int base_slide_right_out=0x7f040005;
	/** The anim of dialog_share_back
	*/
	public static final int dialog_share_back=0x7f040006;
	/** The anim of dialog_share_enter
	*/
	public static final int dialog_share_enter=0x7f040007;
	/** The anim of progress_round
	*/
	public static final int progress_round=0x7f040008;
	/** The anim of progress_round_old
	*/
	public static final int progress_round_old=0x7f040009;
	/** The anim of push_left_in
	*/
	public static final int push_left_in=0x7f04000a;
	/** The anim of push_left_out
	*/
	public static final int push_left_out=0x7f04000b;
	/** The anim of push_right_in
	*/
	public static final int push_right_in=0x7f04000c;
	/** The anim of push_right_out
	*/
	public static final int push_right_out=0x7f04000d;
	/** The anim of slide_in_from_bottom
	*/
	public static final int slide_in_from_bottom=0x7f04000e;
	/** The anim of slide_in_from_top
	*/
	public static final int slide_in_from_top=0x7f04000f;
	/** The anim of slide_out_to_bottom
	*/
	public static final int slide_out_to_bottom=0x7f040010;
	/** The anim of slide_out_to_top
	*/
	public static final int slide_out_to_top=0x7f040011;
	/** The anim of update_loading_progressbar_anim
	*/
	public static final int update_loading_progressbar_anim=0x7f040012;
}
