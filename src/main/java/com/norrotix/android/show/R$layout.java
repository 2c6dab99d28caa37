/*
 * Maps each layout name to an int ID through public static final int constants, with no methods or
 * state beyond them. Callers pass these IDs to Android calls such as setContentView or
 * LayoutInflater.inflate, which look the layout up by number. The IDs run one apart in the
 * alphabetical order of the field names, from 2130903040 to 2130903189, so each value is distinct.
 * Every field is a compile-time constant, so Java copies the number into each class that reads it,
 * and a changed value reaches only code that is compiled again.
 */
package com.norrotix.android.show;

/**
 * Final and holding only static fields, so it is never extended and needs no instance; all use
 * goes through the constants.
 */
public final class R$layout {
    /**
     * First ID of the run; any field's value equals this one plus its position in the list, so
     * view_no_net at position 149 is 2130903040 + 149 = 2130903189.
     */
    public static final int activity_action = 2130903040;
    public static final int activity_buy_list = 2130903041;
    /**
     * The constructor_info names take six consecutive IDs, 2130903042 to 2130903047, because they
     * sort together; their nearness in number says nothing about how the layouts relate.
     */
    public static final int activity_constructor_info = 2130903042;
    public static final int activity_constructor_info_brand = 2130903043;
    public static final int activity_constructor_info_data = 2130903044;
    public static final int activity_constructor_info_interact = 2130903045;
    public static final int activity_constructor_info_intro = 2130903046;
    public static final int activity_constructor_info_products = 2130903047;
    /**
     * Six above activity_constructor_info at 2130903042, so picking one of the two names selects a
     * different layout, not the same ID.
     */
    public static final int activity_constructor_info_v2 = 2130903048;
    public static final int activity_constructor_list = 2130903049;
    public static final int activity_empty = 2130903050;
    public static final int activity_fans_list = 2130903051;
    public static final int activity_follows_list = 2130903052;
    public static final int activity_forget_pass_word = 2130903053;
    /**
     * Being compile-time constants, these can serve as case labels in a switch on an ID, for
     * instance one choosing between activity_home_buy (2130903055) and activity_home_show
     * (2130903059).
     */
    public static final int activity_home = 2130903054;
    public static final int activity_home_buy = 2130903055;
    public static final int activity_home_event = 2130903056;
    public static final int activity_home_me = 2130903057;
    public static final int activity_home_news = 2130903058;
    public static final int activity_home_show = 2130903059;
    public static final int activity_login = 2130903060;
    public static final int activity_message_list = 2130903061;
    public static final int activity_news_info = 2130903062;
    public static final int activity_news_list = 2130903063;
    public static final int activity_news_photos = 2130903064;
    public static final int activity_order_addr = 2130903065;
    public static final int activity_order_buy = 2130903066;
    public static final int activity_order_info = 2130903067;
    public static final int activity_order_list = 2130903068;
    public static final int activity_order_message = 2130903069;
    public static final int activity_order_pay = 2130903070;
    public static final int activity_order_people = 2130903071;
    public static final int activity_other_login = 2130903072;
    public static final int activity_other_pay = 2130903073;
    public static final int activity_pay_result = 2130903074;
    public static final int activity_product_info = 2130903075;
    public static final int activity_product_list = 2130903076;
    public static final int activity_product_param = 2130903077;
    public static final int activity_ranking = 2130903078;
    public static final int activity_ranking_constructor = 2130903079;
    public static final int activity_ranking_product = 2130903080;
    public static final int activity_screen = 2130903081;
    public static final int activity_search_all = 2130903082;
    public static final int activity_search_more = 2130903083;
    public static final int activity_select_photo = 2130903084;
    public static final int activity_set_advice = 2130903085;
    public static final int activity_set_cache = 2130903086;
    public static final int activity_set_confirm = 2130903087;
    public static final int activity_set_constructor_other = 2130903088;
    public static final int activity_set_fcode = 2130903089;
    public static final int activity_set_intro = 2130903090;
    public static final int activity_set_medal = 2130903091;
    public static final int activity_set_medal_list = 2130903092;
    public static final int activity_set_model = 2130903093;
    public static final int activity_set_other = 2130903094;
    public static final int activity_set_pass_word = 2130903095;
    public static final int activity_set_phone = 2130903096;
    public static final int activity_set_product = 2130903097;
    public static final int activity_set_product_list = 2130903098;
    public static final int activity_set_product_other = 2130903099;
    /**
     * activity_set_product_pulish and activity_set_product_pulish_old hold 2130903100 and
     * 2130903101, two separate layouts, so code holding one ID never reaches the other.
     */
    public static final int activity_set_product_pulish = 2130903100;
    public static final int activity_set_product_pulish_old = 2130903101;
    public static final int activity_set_seal = 2130903102;
    public static final int activity_set_setting = 2130903103;
    public static final int activity_set_show = 2130903104;
    public static final int activity_set_show_tag = 2130903105;
    public static final int activity_set_show_tag_publish = 2130903106;
    public static final int activity_set_text = 2130903107;
    public static final int activity_set_webview = 2130903108;
    public static final int activity_show_info = 2130903109;
    public static final int activity_show_list = 2130903110;
    public static final int activity_show_photo = 2130903111;
    public static final int activity_show_photos = 2130903112;
    public static final int activity_user_base = 2130903113;
    public static final int activity_video = 2130903114;
    public static final int activity_weixin = 2130903115;
    /**
     * The bar_ entries, 2130903116 to 2130903121, follow the activity_ run directly, matching the
     * alphabetical order the whole list keeps.
     */
    public static final int bar_home = 2130903116;
    public static final int bar_search = 2130903117;
    public static final int bar_share_opacity = 2130903118;
    public static final int bar_share_tran = 2130903119;
    public static final int bar_title = 2130903120;
    public static final int bar_user_base = 2130903121;
    /**
     * Three IDs, 2130903122 to 2130903124, one for each suffix no, opacity and tran.
     */
    public static final int bottom_introduce_no = 2130903122;
    public static final int bottom_introduce_opacity = 2130903123;
    public static final int bottom_introduce_tran = 2130903124;
    /**
     * The double underscore is part of the name; crop__activity_crop is 2130903125 and must be
     * spelled exactly so in Java references.
     */
    public static final int crop__activity_crop = 2130903125;
    public static final int crop__layout_done_cancel = 2130903126;
    /**
     * The dialog_ names span 2130903127 to 2130903139, thirteen consecutive IDs.
     */
    public static final int dialog_add_tag = 2130903127;
    public static final int dialog_del_tag = 2130903128;
    public static final int dialog_edit_tag = 2130903129;
    public static final int dialog_fare = 2130903130;
    public static final int dialog_hint_one = 2130903131;
    public static final int dialog_hint_two = 2130903132;
    public static final int dialog_more = 2130903133;
    public static final int dialog_number = 2130903134;
    public static final int dialog_progress = 2130903135;
    public static final int dialog_set_menu = 2130903136;
    public static final int dialog_share = 2130903137;
    public static final int dialog_share_center = 2130903138;
    public static final int dialog_show = 2130903139;
    /**
     * footer precedes header here, at 2130903140 and 2130903141, matching the alphabetical order
     * of the list.
     */
    public static final int footer = 2130903140;
    public static final int header = 2130903141;
    public static final int indicator_layout = 2130903142;
    /**
     * The item_ names run from item_footer at 2130903143 to item_vp_product at 2130903179, 37 IDs
     * in all.
     */
    public static final int item_footer = 2130903143;
    public static final int item_grid_action = 2130903144;
    public static final int item_grid_constructor = 2130903145;
    public static final int item_grid_display = 2130903146;
    public static final int item_grid_medal = 2130903147;
    public static final int item_grid_people = 2130903148;
    public static final int item_grid_photo = 2130903149;
    public static final int item_grid_photo_del = 2130903150;
    public static final int item_grid_product = 2130903151;
    public static final int item_grid_product_image = 2130903152;
    public static final int item_grid_product_inner = 2130903153;
    public static final int item_grid_rank_cons = 2130903154;
    public static final int item_header_action = 2130903155;
    public static final int item_header_home = 2130903156;
    public static final int item_header_news = 2130903157;
    public static final int item_list_comment_grid = 2130903158;
    public static final int item_list_fans_all = 2130903159;
    public static final int item_list_fans_line = 2130903160;
    public static final int item_list_message = 2130903161;
    public static final int item_list_news = 2130903162;
    public static final int item_list_operations = 2130903163;
    public static final int item_list_order = 2130903164;
    public static final int item_list_search = 2130903165;
    public static final int item_list_show_add = 2130903166;
    /**
     * item_prodct_other_share and item_search_constrator are reached only by those exact
     * spellings, so any reference must match them.
     */
    public static final int item_prodct_other_share = 2130903167;
    public static final int item_search_constrator = 2130903168;
    public static final int item_search_product = 2130903169;
    public static final int item_show_other_share = 2130903170;
    public static final int item_vp_constructor = 2130903171;
    public static final int item_vp_image = 2130903172;
    public static final int item_vp_other_comment = 2130903173;
    /**
     * Each _v2 name sits one above its plain partner, as item_vp_other_comment 2130903173 and
     * item_vp_other_comment_v2 2130903174, yet they are separate layouts.
     */
    public static final int item_vp_other_comment_v2 = 2130903174;
    public static final int item_vp_other_good = 2130903175;
    public static final int item_vp_other_good_v2 = 2130903176;
    public static final int item_vp_other_look = 2130903177;
    public static final int item_vp_other_look_v2 = 2130903178;
    public static final int item_vp_product = 2130903179;
    /**
     * The horizontal and vertical header layouts get 2130903180 and 2130903181.
     */
    public static final int pull_to_refresh_header_horizontal = 2130903180;
    public static final int pull_to_refresh_header_vertical = 2130903181;
    public static final int render_type_default = 2130903182;
    public static final int render_type_text = 2130903183;
    public static final int slider_layout = 2130903184;
    public static final int swipe_back_layout = 2130903185;
    public static final int tag_home_event = 2130903186;
    public static final int tag_photo_left = 2130903187;
    public static final int tag_photo_right = 2130903188;
    /**
     * Last ID of the run, 2130903189, closing the block of 150 layout constants.
     */
    public static final int view_no_net = 2130903189;
}
