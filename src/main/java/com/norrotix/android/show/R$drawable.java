package com.norrotix.android.show;

public final class R$drawable {
	/** The drawable of bg_btn_buy
	*/
	public static final int bg_btn_buy=0x7f020000;
	/** The drawable of bg_btn_buy_no
	*/
	public static final int bg_btn_buy_no=0x7f020001;
	/** The drawable of bg_btn_cancel
	*/
	public static final int bg_btn_cancel=0x7f020002;
	/** The drawable of bg_btn_dialog
	*/
	public static final int bg_btn_dialog=0x7f020003;
	/** The drawable of bg_btn_get_code
	*/
	public static final int bg_btn_get_code=0x7f020004;
	/** The drawable of bg_btn_get_code_ed
	*/
	public static final int bg_btn_get_code_ed=0x7f020005;
	/** The drawable of bg_btn_get_code_ing
	*/
	public static final int bg_btn_get_code_ing=0x7f020006;
	/** The drawable of bg_btn_other
	*/
	public static final int bg_btn_other=0x7f020007;
	/** The drawable of bg_btn_share
	*/
	public static final int bg_btn_share=0x7f020008;
	/** The drawable of bg_btn_skip
	*/
	public static final int bg_btn_skip=0x7f020009;
	/** The drawable of bg_btn_start
	*/
	public static final int bg_btn_start=0x7f02000a;
	/** The drawable of bg_btn_start_photo
	*/
	public static final int bg_btn_start_photo=0x7f02000b;
	/** The drawable of bg_check_buy
	*/
	public static final int bg_check_buy=0x7f02000c;
	/** The drawable of bg_check_buy_check
	*/
	public static final int bg_check_buy_check=0x7f02000d;
	/** The drawable of bg_check_buy_uncheck
	*/
	public static final int bg_check_buy_uncheck=0x7f02000e;
	/** The drawable of bg_check_choose
	*/
	public static final int bg_check_choose=0x7f02000f;
	/** The drawable of bg_check_choose_check
	*/
	public static final int bg_check_choose_check=0x7f020010;
	/** The drawable of bg_check_choose_unckeck
	*/
	public static final int bg_check_choose_unckeck=0x7f020011;
	/** The drawable of bg_check_event
	*/
	public static final int bg_check_event=0x7f020012;
	/** The drawable of bg_check_event_check
	*/
	public static final int bg_check_event_check=0x7f020013;
	/** The drawable of bg_check_event_uncheck
	*/
	public static final int bg_check_event_uncheck=0x7f020014;
	/** The drawable of bg_check_me
	*/
	public static final int bg_check_me=0x7f020015;
	/** The drawable of bg_check_me_check
	*/
	public static final int bg_check_me_check=0x7f020016;
	/** The drawable of bg_check_me_uncheck
	*/
	public static final int bg_check_me_uncheck=0x7f020017;
	/** The drawable of bg_check_news
	*/
	public static final int bg_check_news=0x7f020018;
	/** The drawable of bg_check_news_check
	*/
	public static final int bg_check_news_check=0x7f020019;
	/** The drawable of bg_check_news_uncheck
	*/
	public static final int bg_check_news_uncheck=0x7f02001a;
	/** The drawable of bg_check_show
	*/
	public static final int bg_check_show=0x7f02001b;
	/** The drawable of bg_check_show_check
	*/
	public static final int bg_check_show_check=0x7f02001c;
	/** The drawable of bg_check_show_uncheck
	*/
	public static final int bg_check_show_uncheck=0x7f02001d;
	/** The drawable of bg_check_tag
	*/
	public static final int bg_check_tag=0x7f02001e;
	/** The drawable of bg_check_tag_ckeck
	*/
	public static final int bg_check_tag_ckeck=0x7f02001f;
	/** The drawable of bg_check_tag_unckeck
	*/
	public static final int bg_check_tag_unckeck=0x7f020020;
	/** The drawable of bg_dialog_more
	*/
	public static final int bg_dialog_more=0x7f020021;
	/** The drawable of bg_dialog_number
	*/
	public static final int bg_dialog_number=0x7f020022;
	/** The drawable of bg_edt_all
	*/
	public static final int bg_edt_all=0x7f020023;
	/** The drawable of bg_edt_buy
	*/
	public static final int bg_edt_buy=0x7f020024;
	/** The drawable of bg_edt_home_search
	*/
	public static final int bg_edt_home_search=0x7f020025;
	/** The drawable of bg_edt_home_search_fous
	*/
	public static final int bg_edt_home_search_fous=0x7f020026;
	/** The drawable of bg_edt_home_search_unfous
	*/
	public static final int bg_edt_home_search_unfous=0x7f020027;
	/** The drawable of bg_edt_most_search
	*/
	public static final int bg_edt_most_search=0x7f020028;
	/** The drawable of bg_edt_none
	*/
	public static final int bg_edt_none=0x7f020029;
	/** The drawable of bg_event_center
	*/
	public static final int bg_event_center=0x7f02002a;
	/** The drawable of bg_event_center_check
	*/
	public static final int bg_event_center_check=0x7f02002b;
	/** The drawable of bg_event_center_uncheck
	*/
	public static final int bg_event_center_uncheck=0x7f02002c;
	/** The drawable of bg_event_left
	*/
	public static final int bg_event_left=0x7f02002d;
	/** The drawable of bg_event_left_check
	*/
	public static final int bg_event_left_check=0x7f02002e;
	/** The drawable of bg_event_left_uncheck
	*/
	public static final int bg_event_left_uncheck=0x7f02002f;
	/** The drawable of bg_event_right
	*/
	public static final int bg_event_right=0x7f020030;
	/** The drawable of bg_event_right_check
	*/
	public static final int bg_event_right_check=0x7f020031;
	/** The drawable of bg_event_right_uncheck
	*/
	public static final int bg_event_right_uncheck=0x7f020032;
	/** The drawable of bg_first_photo
	*/
	public static final int bg_first_photo=0x7f020033;
	/** The drawable of bg_grid_item_load
	*/
	public static final int bg_grid_item_load=0x7f020034;
	/** The drawable of bg_icon_brand
	*/
	public static final int bg_icon_brand=0x7f020035;
	/** The drawable of bg_icon_name
	*/
	public static final int bg_icon_name=0x7f020036;
	/** The drawable of bg_icon_phone
	*/
	public static final int bg_icon_phone=0x7f020037;
	/** The drawable of bg_icon_resume
	*/
	public static final int bg_icon_resume=0x7f020038;
	/** The drawable of bg_item_buy_text
	*/
	public static final int bg_item_buy_text=0x7f020039;
	/** The drawable of bg_item_constructor
	*/
	public static final int bg_item_constructor=0x7f02003a;
	/** The drawable of bg_item_constructor_bottom
	*/
	public static final int bg_item_constructor_bottom=0x7f02003b;
	/** The drawable of bg_item_constructor_shadow
	*/
	public static final int bg_item_constructor_shadow=0x7f02003c;
	/** The drawable of bg_item_display_bottom
	*/
	public static final int bg_item_display_bottom=0x7f02003d;
	/** The drawable of bg_item_event
	*/
	public static final int bg_item_event=0x7f02003e;
	/** The drawable of bg_item_event_bottom
	*/
	public static final int bg_item_event_bottom=0x7f02003f;
	/** The drawable of bg_item_event_rank
	*/
	public static final int bg_item_event_rank=0x7f020040;
	/** The drawable of bg_item_index
	*/
	public static final int bg_item_index=0x7f020041;
	/** The drawable of bg_item_myself
	*/
	public static final int bg_item_myself=0x7f020042;
	/** The drawable of bg_item_myself_default
	*/
	public static final int bg_item_myself_default=0x7f020043;
	/** The drawable of bg_item_myself_press
	*/
	public static final int bg_item_myself_press=0x7f020044;
	/** The drawable of bg_list_fans
	*/
	public static final int bg_list_fans=0x7f020045;
	/** The drawable of bg_no_net
	*/
	public static final int bg_no_net=0x7f020046;
	/** The drawable of bg_photo_add
	*/
	public static final int bg_photo_add=0x7f020047;
	/** The drawable of bg_photo_screen
	*/
	public static final int bg_photo_screen=0x7f020048;
	/** The drawable of bg_set_item
	*/
	public static final int bg_set_item=0x7f020049;
	/** The drawable of bg_shadow_bottom
	*/
	public static final int bg_shadow_bottom=0x7f02004a;
	/** The drawable of bg_shadow_bottom_code
	*/
	public static final int bg_shadow_bottom_code=0x7f02004b;
	/** The drawable of bg_shadow_top
	*/
	public static final int bg_shadow_top=0x7f02004c;
	/** The drawable of bg_shadow_top_code
	*/
	public static final int bg_shadow_top_code=0x7f02004d;
	/** The drawable of bg_show_tag_beautiful
	*/
	public static final int bg_show_tag_beautiful=0x7f02004e;
	/** The drawable of bg_show_tag_event
	*/
	public static final int bg_show_tag_event=0x7f02004f;
	/** The drawable of bg_show_tag_new
	*/
	public static final int bg_show_tag_new=0x7f020050;
	/** The drawable of bg_show_tag_news
	*/
	public static final int bg_show_tag_news=0x7f020051;
	/** The drawable of bg_show_tag_ranking
	*/
	public static final int bg_show_tag_ranking=0x7f020052;
	/** The drawable of bg_toast
	*/
	public static final int bg_toast=0x7f020053;
	/** The drawable of bg_tv_fcode
	*/
	public static final int bg_tv_fcode=0x7f020054;
	/** The drawable of bg_tv_resume
	*/
	public static final int bg_tv_resume=0x7f020055;
	/** The drawable of bird
	*/
	public static final int bird=0x7f020056;
	/** The drawable of crop__divider
	*/
	public static final int crop__divider=0x7f020057;
	/** The drawable of crop__ic_cancel
	*/
	public static final int crop__ic_cancel=0x7f020058;
	/** The drawable of crop__ic_done
	*/
	public static final int crop__ic_done=0x7f020059;
	/** The drawable of crop__selectable_background
	*/
	public static final int crop__selectable_background=0x7f02005a;
	/** The drawable of crop__texture
	*/
	public static final int crop__texture=0x7f02005b;
	/** The drawable of crop__tile
	*/
	public static final int crop__tile=0x7f02005c;
	/** The drawable of default_ptr_flip
	*/
	public static final int default_ptr_flip=0x7f02005d;
	/** The drawable of default_ptr_rotate
	*/
	public static final int default_ptr_rotate=0x7f02005e;
	/** The drawable of ic_launcher
	*/
	public static final int ic_launcher=0x7f02005f;
	/** The drawable of icon_add_photo
	*/
	public static final int icon_add_photo=0x7f020060;
	/** The drawable of icon_add_products
	*/
	public static final int icon_add_products=0x7f020061;
	/** The drawable of icon_back_black
	*/
	public static final int icon_back_black=0x7f020062;
	/** The drawable of icon_back_p_black
	*/
	public static final int icon_back_p_black=0x7f020063;
	/** The drawable of icon_back_p_blue
	*/
	public static final int icon_back_p_blue=0x7f020064;
	/** The drawable of icon_back_p_white
	*/
	public static final int icon_back_p_white=0x7f020065;
	/** The drawable of icon_back_top
	*/
	public static final int icon_back_top=0x7f020066;
	/** The drawable of icon_back_white
	*/
	public static final int icon_back_white=0x7f020067;
	/** The drawable of icon_brand
	*/
	public static final int icon_brand=0x7f020068;
	/** The drawable of icon_brank_left
	*/
	public static final int icon_brank_left=0x7f020069;
	/** The drawable of icon_brank_right
	*/
	public static final int icon_brank_right=0x7f02006a;
	/** The drawable of icon_buy_add
	*/
	public static final int icon_buy_add=0x7f02006b;
	/** The drawable of icon_buy_add_enable
	*/
	public static final int icon_buy_add_enable=0x7f02006c;
	/** The drawable of icon_buy_add_unenable
	*/
	public static final int icon_buy_add_unenable=0x7f02006d;
	/** The drawable of icon_buy_car
	*/
	public static final int icon_buy_car=0x7f02006e;
	/** The drawable of icon_buy_car_blue
	*/
	public static final int icon_buy_car_blue=0x7f02006f;
	/** The drawable of icon_buy_car_gray
	*/
	public static final int icon_buy_car_gray=0x7f020070;
	/** The drawable of icon_buy_class
	*/
	public static final int icon_buy_class=0x7f020071;
	/** The drawable of icon_buy_del
	*/
	public static final int icon_buy_del=0x7f020072;
	/** The drawable of icon_buy_del_enable
	*/
	public static final int icon_buy_del_enable=0x7f020073;
	/** The drawable of icon_buy_del_unenable
	*/
	public static final int icon_buy_del_unenable=0x7f020074;
	/** The drawable of icon_buy_type
	*/
	public static final int icon_buy_type=0x7f020075;
	/** The drawable of icon_check_photo
	*/
	public static final int icon_check_photo=0x7f020076;
	/** The drawable of icon_checked
	*/
	public static final int icon_checked=0x7f020077;
	/** The drawable of icon_circle_red
	*/
	public static final int icon_circle_red=0x7f020078;
	/** The drawable of icon_comment
	*/
	public static final int icon_comment=0x7f020079;
	/** The drawable of icon_comment_black
	*/
	public static final int icon_comment_black=0x7f02007a;
	/** The drawable of icon_comment_list
	*/
	public static final int icon_comment_list=0x7f02007b;
	/** The drawable of icon_comment_list_blue
	*/
	public static final int icon_comment_list_blue=0x7f02007c;
	/** The drawable of icon_comment_list_gray
	*/
	public static final int icon_comment_list_gray=0x7f02007d;
	/** The drawable of icon_cont_check
	*/
	public static final int icon_cont_check=0x7f02007e;
	/** The drawable of icon_cont_check_no
	*/
	public static final int icon_cont_check_no=0x7f02007f;
	/** The drawable of icon_cont_check_yes
	*/
	public static final int icon_cont_check_yes=0x7f020080;
	/** The drawable of icon_default_head
	*/
	public static final int icon_default_head=0x7f020081;
	/** The drawable of icon_del_photo
	*/
	public static final int icon_del_photo=0x7f020082;
	/** The drawable of icon_eye
	*/
	public static final int icon_eye=0x7f020083;
	/** The drawable of icon_eye_hide
	*/
	public static final int icon_eye_hide=0x7f020084;
	/** The drawable of icon_eye_show
	*/
	public static final int icon_eye_show=0x7f020085;
	/** The drawable of icon_fans
	*/
	public static final int icon_fans=0x7f020086;
	/** The drawable of icon_fans_blue
	*/
	public static final int icon_fans_blue=0x7f020087;
	/** The drawable of icon_fans_gray
	*/
	public static final int icon_fans_gray=0x7f020088;
	/** The drawable of icon_fen_0
	*/
	public static final int icon_fen_0=0x7f020089;
	/** The drawable of icon_fen_1
	*/
	public static final int icon_fen_1=0x7f02008a;
	/** The drawable of icon_fen_2
	*/
	public static final int icon_fen_2=0x7f02008b;
	/** The drawable of icon_fen_3
	*/
	public static final int icon_fen_3=0x7f02008c;
	/** The drawable of icon_follow
	*/
	public static final int icon_follow=0x7f02008d;
	/** The drawable of icon_follow_blue
	*/
	public static final int icon_follow_blue=0x7f02008e;
	/** The drawable of icon_follow_gray
	*/
	public static final int icon_follow_gray=0x7f02008f;
	/** The drawable of icon_follow_list
	*/
	public static final int icon_follow_list=0x7f020090;
	/** The drawable of icon_follow_list_blue
	*/
	public static final int icon_follow_list_blue=0x7f020091;
	/** The drawable of icon_follow_list_gray
	*/
	public static final int icon_follow_list_gray=0x7f020092;
	/** The drawable of icon_follow_myself
	*/
	public static final int icon_follow_myself=0x7f020093;
	/** The drawable of icon_follow_myself_blue
	*/
	public static final int icon_follow_myself_blue=0x7f020094;
	/** The drawable of icon_follow_myself_gray
	*/
	public static final int icon_follow_myself_gray=0x7f020095;
	/** The drawable of icon_home_myself
	*/
	public static final int icon_home_myself=0x7f020096;
	/** The drawable of icon_interact
	*/
	public static final int icon_interact=0x7f020097;
	/** The drawable of icon_kefu
	*/
	public static final int icon_kefu=0x7f020098;
	/** The drawable of icon_login_qq
	*/
	public static final int icon_login_qq=0x7f020099;
	/** The drawable of icon_login_qq_default
	*/
	public static final int icon_login_qq_default=0x7f02009a;
	/** The drawable of icon_login_qq_press
	*/
	public static final int icon_login_qq_press=0x7f02009b;
	/** The drawable of icon_login_wx
	*/
	public static final int icon_login_wx=0x7f02009c;
	/** The drawable of icon_login_wx_default
	*/
	public static final int icon_login_wx_default=0x7f02009d;
	/** The drawable of icon_login_wx_press
	*/
	public static final int icon_login_wx_press=0x7f02009e;
	/** The drawable of icon_logo
	*/
	public static final int icon_logo=0x7f02009f;
	/** The drawable of icon_logo_screen
	*/
	public static final int icon_logo_screen=0x7f0200a0;
	/** The drawable of icon_logo_share
	*/
	public static final int icon_logo_share=0x7f0200a1;
	/** The drawable of icon_more
	*/
	public static final int icon_more=0x7f0200a2;
	/** The drawable of icon_more_interact
	*/
	public static final int icon_more_interact=0x7f0200a3;
	/** The drawable of icon_more_intro
	*/
	public static final int icon_more_intro=0x7f0200a4;
	/** The drawable of icon_more_medal
	*/
	public static final int icon_more_medal=0x7f0200a5;
	/** The drawable of icon_most_show
	*/
	public static final int icon_most_show=0x7f0200a6;
	/** The drawable of icon_most_show_click
	*/
	public static final int icon_most_show_click=0x7f0200a7;
	/** The drawable of icon_most_show_default
	*/
	public static final int icon_most_show_default=0x7f0200a8;
	/** The drawable of icon_name
	*/
	public static final int icon_name=0x7f0200a9;
	/** The drawable of icon_news_photo
	*/
	public static final int icon_news_photo=0x7f0200aa;
	/** The drawable of icon_order_next
	*/
	public static final int icon_order_next=0x7f0200ab;
	/** The drawable of icon_pass
	*/
	public static final int icon_pass=0x7f0200ac;
	/** The drawable of icon_phone
	*/
	public static final int icon_phone=0x7f0200ad;
	/** The drawable of icon_phone_
	*/
	public static final int icon_phone_=0x7f0200ae;
	/** The drawable of icon_photo_add
	*/
	public static final int icon_photo_add=0x7f0200af;
	/** The drawable of icon_praise
	*/
	public static final int icon_praise=0x7f0200b0;
	/** The drawable of icon_praise_black
	*/
	public static final int icon_praise_black=0x7f0200b1;
	/** The drawable of icon_praise_black_check
	*/
	public static final int icon_praise_black_check=0x7f0200b2;
	/** The drawable of icon_praise_black_uncheck
	*/
	public static final int icon_praise_black_uncheck=0x7f0200b3;
	/** The drawable of icon_praise_blue
	*/
	public static final int icon_praise_blue=0x7f0200b4;
	/** The drawable of icon_praise_gray
	*/
	public static final int icon_praise_gray=0x7f0200b5;
	/** The drawable of icon_praise_list
	*/
	public static final int icon_praise_list=0x7f0200b6;
	/** The drawable of icon_praise_list_blue
	*/
	public static final int icon_praise_list_blue=0x7f0200b7;
	/** The drawable of icon_praise_list_gray
	*/
	public static final int icon_praise_list_gray=0x7f0200b8;
	/** The drawable of icon_product_share_friends
	*/
	public static final int icon_product_share_friends=0x7f0200b9;
	/** The drawable of icon_product_share_friends_no
	*/
	public static final int icon_product_share_friends_no=0x7f0200ba;
	/** The drawable of icon_product_share_friends_ok
	*/
	public static final int icon_product_share_friends_ok=0x7f0200bb;
	/** The drawable of icon_product_share_qzone
	*/
	public static final int icon_product_share_qzone=0x7f0200bc;
	/** The drawable of icon_product_share_qzone_no
	*/
	public static final int icon_product_share_qzone_no=0x7f0200bd;
	/** The drawable of icon_product_share_qzone_ok
	*/
	public static final int icon_product_share_qzone_ok=0x7f0200be;
	/** The drawable of icon_product_share_xl
	*/
	public static final int icon_product_share_xl=0x7f0200bf;
	/** The drawable of icon_product_share_xl_no
	*/
	public static final int icon_product_share_xl_no=0x7f0200c0;
	/** The drawable of icon_product_share_xl_ok
	*/
	public static final int icon_product_share_xl_ok=0x7f0200c1;
	/** The drawable of icon_products
	*/
	public static final int icon_products=0x7f0200c2;
	/** The drawable of icon_products_blue
	*/
	public static final int icon_products_blue=0x7f0200c3;
	/** The drawable of icon_products_gray
	*/
	public static final int icon_products_gray=0x7f0200c4;
	/** The drawable of icon_ranking
	*/
	public static final int icon_ranking=0x7f0200c5;
	/** The drawable of icon_resume
	*/
	public static final int icon_resume=0x7f0200c6;
	/** The drawable of icon_search_blue
	*/
	public static final int icon_search_blue=0x7f0200c7;
	/** The drawable of icon_search_small
	*/
	public static final int icon_search_small=0x7f0200c8;
	/** The drawable of icon_search_white
	*/
	public static final int icon_search_white=0x7f0200c9;
	/** The drawable of icon_select_1
	*/
	public static final int icon_select_1=0x7f0200ca;
	/** The drawable of icon_select_2
	*/
	public static final int icon_select_2=0x7f0200cb;
	/** The drawable of icon_select_3
	*/
	public static final int icon_select_3=0x7f0200cc;
	/** The drawable of icon_set_next
	*/
	public static final int icon_set_next=0x7f0200cd;
	/** The drawable of icon_setting
	*/
	public static final int icon_setting=0x7f0200ce;
	/** The drawable of icon_setting_deafult
	*/
	public static final int icon_setting_deafult=0x7f0200cf;
	/** The drawable of icon_setting_press
	*/
	public static final int icon_setting_press=0x7f0200d0;
	/** The drawable of icon_share_black
	*/
	public static final int icon_share_black=0x7f0200d1;
	/** The drawable of icon_share_p_black
	*/
	public static final int icon_share_p_black=0x7f0200d2;
	/** The drawable of icon_share_p_blue
	*/
	public static final int icon_share_p_blue=0x7f0200d3;
	/** The drawable of icon_share_p_white
	*/
	public static final int icon_share_p_white=0x7f0200d4;
	/** The drawable of icon_share_qq_zone
	*/
	public static final int icon_share_qq_zone=0x7f0200d5;
	/** The drawable of icon_share_white
	*/
	public static final int icon_share_white=0x7f0200d6;
	/** The drawable of icon_share_wx_friends
	*/
	public static final int icon_share_wx_friends=0x7f0200d7;
	/** The drawable of icon_share_wx_talk
	*/
	public static final int icon_share_wx_talk=0x7f0200d8;
	/** The drawable of icon_share_xl_blog
	*/
	public static final int icon_share_xl_blog=0x7f0200d9;
	/** The drawable of icon_time
	*/
	public static final int icon_time=0x7f0200da;
	/** The drawable of icon_user_check
	*/
	public static final int icon_user_check=0x7f0200db;
	/** The drawable of icon_user_check_no
	*/
	public static final int icon_user_check_no=0x7f0200dc;
	/** The drawable of icon_user_check_yes
	*/
	public static final int icon_user_check_yes=0x7f0200dd;
	/** The drawable of indicator_arrow
	*/
	public static final int indicator_arrow=0x7f0200de;
	/** The drawable of indicator_bg_bottom
	*/
	public static final int indicator_bg_bottom=0x7f0200df;
	/** The drawable of indicator_bg_top
	*/
	public static final int indicator_bg_top=0x7f0200e0;
	/** The drawable of indicator_corner_bg
	*/
	public static final int indicator_corner_bg=0x7f0200e1;
	/** The drawable of photo_empty
	*/
	public static final int photo_empty=0x7f0200e2;
	/** The drawable of photo_fail
	*/
	public static final int photo_fail=0x7f0200e3;
	/** The drawable of photo_loading
	*/
	public static final int photo_loading=0x7f0200e4;
	/** The drawable of progress_1
	*/
	public static final int progress_1=0x7f0200e5;
	/** The drawable of progress_2
	*/
	public static final int progress_2=0x7f0200e6;
	/** The drawable of progress_3
	*/
	public static final int progress_3=0x7f0200e7;
	/** The drawable of progress_4
	*/
	public static final int progress_4=0x7f0200e8;
	/** The drawable of progress_5
	*/
	public static final int progress_5=0x7f0200e9;
	/** The drawable of progress_6
	*/
	public static final int progress_6=0x7f0200ea;
	/** The drawable of progress_7
	*/
	public static final int progress_7=0x7f0200eb;
	/** The drawable of progress_8
	*/
	public static final int progress_8=0x7f0200ec;
	/** The drawable of serach_delete
	*/
	public static final int serach_delete=0x7f0200ed;
	/** The drawable of show
	*/
	public static final int show=0x7f0200ee;
	/** The drawable of tag_photo_left
	*/
	public static final int tag_photo_left=0x7f0200ef;
	/** The drawable of tag_photo_right
	*/
	public static final int tag_photo_right=0x7f0200f0;
	/** The drawable of xsearch_loading
	*/
	public static final int xsearch_loading=0x7f0200f1;
	/** The drawable of xsearch_msg_pull_arrow_down
	*/
	public static final int xsearch_msg_pull_arrow_down=0x7f0200f2;
}
