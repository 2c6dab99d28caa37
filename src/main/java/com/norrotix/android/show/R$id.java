/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance state and no
 * logic. Every field is public static final and set from a hex literal, so each is a compile-time
 * constant that the Java compiler copies into any class that reads it. Editing a value here
 * changes nothing in callers that are already compiled until they are rebuilt too. The fields are
 * listed in ASCII order of their names, not in order of value, so neighbours in the listing are
 * usually not numeric neighbours. All 499 values lie between 0x7f060000 and 0x7f0601f3, so every
 * one is a positive int.
 */
package com.norrotix.android.show;

/**
 * Being final, the class cannot be subclassed. Since no constructor is declared, Java supplies a
 * public no-argument one, but an instance would carry no state because every field is static.
 * Reading a constant variable does not trigger initialization of this class, because the value is
 * already inlined at the use site.
 */
public final class R$id {
    /**
     * 0x7f060011 is 2131099648 + 17 = 2131099665 in decimal. A log or debugger that prints the raw
     * int shows the decimal form, so convert it with Integer.toHexString to get "7f060011" before
     * searching this listing.
     */
    public static final int Accordion = 0x7f060011;
    public static final int Background2Foreground = 0x7f060012;
    public static final int CubeIn = 0x7f060013;
    public static final int Default = 0x7f060014;
    public static final int DepthPage = 0x7f060015;
    public static final int Fade = 0x7f060016;
    public static final int FlipHorizontal = 0x7f060017;
    public static final int FlipPage = 0x7f060018;
    /**
     * Every name that starts with an uppercase letter sorts ahead of every lowercase name, because
     * 'Z' is 0x5A and 'a' is 0x61 in ASCII. That is why this group comes before action_settings.
     */
    public static final int Foreground2Background = 0x7f060019;
    /**
     * By name this sits between Foreground2Background and RotateDown, but its value jumps from
     * 0x7f060019 up to 0x7f0601f1 and then falls back to 0x7f06001a. This is the clearest sign
     * that the listing is ordered by name and not by value.
     */
    public static final int RelativeLayout1 = 0x7f0601f1;
    public static final int RotateDown = 0x7f06001a;
    public static final int RotateUp = 0x7f06001b;
    public static final int Stack = 0x7f06001c;
    public static final int Tablet = 0x7f06001d;
    public static final int ZoomIn = 0x7f06001e;
    public static final int ZoomOut = 0x7f06001f;
    /**
     * The uppercase names from Accordion to here, leaving out RelativeLayout1, hold the sixteen
     * consecutive values 0x11 through 0x20, and they are alphabetical within that run.
     * ZoomOutSlide closes it at 2131099648 + 32 = 2131099680.
     */
    public static final int ZoomOutSlide = 0x7f060020;
    /**
     * This is the highest value in the table, 0x7f0601f3 = 2131100147, which is 499 above
     * gridview's 0x7f060000. It is still 16383500 below Integer.MAX_VALUE, so signed and unsigned
     * comparisons of these values agree.
     */
    public static final int action_settings = 0x7f0601f3;
    /**
     * always (0x23), changing (0x24) and never (0x25) are consecutive values, even though the name
     * order spreads them across the listing.
     */
    public static final int always = 0x7f060023;
    /**
     * Names that share the bar_ prefix are scattered in value: 0x15f, 0xe6, 0x35, 0x74, 0x6d,
     * 0x120, 0x2d, 0x2a, 0x15c and 0xd5. A shared prefix therefore implies no numeric range, and a
     * range check cannot pick out this group.
     */
    public static final int bar_base = 0x7f06015f;
    public static final int bar_buy = 0x7f0600e6;
    public static final int bar_constructor = 0x7f060035;
    public static final int bar_home = 0x7f060074;
    public static final int bar_search = 0x7f06006d;
    public static final int bar_search_all = 0x7f060120;
    public static final int bar_search_more = 0x7f06002d;
    public static final int bar_share = 0x7f06002a;
    public static final int bar_test = 0x7f06015c;
    public static final int bar_title = 0x7f0600d5;
    /**
     * The run 0x03 to 0x09 holds both, disabled, manualOnly and the four pull names. Only
     * gridview, webview and scrollview (0x00 to 0x02) have smaller values.
     */
    public static final int both = 0x7f060003;
    public static final int bottom_info = 0x7f060033;
    public static final int bottom_tran = 0x7f0600e1;
    public static final int btn_add = 0x7f060184;
    public static final int btn_buy = 0x7f06011b;
    public static final int btn_camare = 0x7f06018e;
    public static final int btn_cancel = 0x7f060102;
    /**
     * btn_cancel (0x102) sorts first because 'c' (0x63) comes before 'n' (0x6e). The two names are
     * separate constants with different values, so a comparison against one never matches the
     * other.
     */
    public static final int btn_cannel = 0x7f060185;
    public static final int btn_change = 0x7f060181;
    public static final int btn_check = 0x7f0600d1;
    public static final int btn_choose = 0x7f06013e;
    public static final int btn_code = 0x7f060070;
    public static final int btn_comment = 0x7f0601de;
    public static final int btn_constrator = 0x7f06013a;
    public static final int btn_del = 0x7f060182;
    public static final int btn_done = 0x7f06017d;
    public static final int btn_login = 0x7f0600cf;
    public static final int btn_next = 0x7f06013c;
    public static final int btn_ok = 0x7f060188;
    public static final int btn_order = 0x7f0600f8;
    public static final int btn_other = 0x7f06013b;
    public static final int btn_pay = 0x7f060101;
    public static final int btn_photo = 0x7f06018f;
    /**
     * btn_wx_friends (0x135), btn_qq_zone (0x136) and btn_xl_blog (0x137) are consecutive values,
     * but the name order lists them as qq, wx, xl.
     */
    public static final int btn_qq_zone = 0x7f060136;
    public static final int btn_register = 0x7f0600ca;
    public static final int btn_schedule = 0x7f0601bf;
    public static final int btn_set = 0x7f060187;
    public static final int btn_skip = 0x7f060162;
    public static final int btn_trends = 0x7f0601c0;
    public static final int btn_update = 0x7f060133;
    public static final int btn_wx_friends = 0x7f060135;
    public static final int btn_xl_blog = 0x7f060137;
    public static final int cb_all = 0x7f060152;
    public static final int cb_buy = 0x7f060079;
    public static final int cb_child = 0x7f060148;
    public static final int cb_comment = 0x7f06005d;
    public static final int cb_events = 0x7f06007c;
    public static final int cb_friends = 0x7f0601d9;
    public static final int cb_good = 0x7f06005c;
    public static final int cb_look = 0x7f06003c;
    public static final int cb_man = 0x7f060144;
    public static final int cb_me = 0x7f060083;
    public static final int cb_news = 0x7f06007f;
    public static final int cb_other = 0x7f06014a;
    public static final int cb_praise = 0x7f060039;
    public static final int cb_pt = 0x7f060150;
    public static final int cb_qzone = 0x7f0601db;
    public static final int cb_show = 0x7f060076;
    public static final int cb_sw = 0x7f06014c;
    public static final int cb_woman = 0x7f060146;
    public static final int cb_xl_blog = 0x7f0601dc;
    public static final int cb_xx = 0x7f06014e;
    public static final int changing = 0x7f060024;
    /**
     * flip, rotate, clamp, mirror and repeat take the consecutive values 0x0a through 0x0e. Name
     * sorting scatters them across the listing.
     */
    public static final int clamp = 0x7f06000c;
    public static final int crl_view = 0x7f0601bb;
    public static final int crop_image = 0x7f06017a;
    public static final int daimajia_indicator_wrapper = 0x7f0601a5;
    public static final int daimajia_slider_image = 0x7f0601e4;
    public static final int daimajia_slider_viewpager = 0x7f0601e8;
    public static final int default_bottom_left_indicator = 0x7f0601eb;
    public static final int default_bottom_right_indicator = 0x7f0601ea;
    /**
     * The six default_ names hold 0x1e9 through 0x1ee in the order center_bottom, bottom_right,
     * bottom_left, center_top, center_top_right, center_top_left. This is almost the reverse of
     * their listing order.
     */
    public static final int default_center_bottom_indicator = 0x7f0601e9;
    public static final int default_center_top_indicator = 0x7f0601ec;
    public static final int default_center_top_left_indicator = 0x7f0601ee;
    public static final int default_center_top_right_indicator = 0x7f0601ed;
    /**
     * description (0x1e7) has a larger value than description_layout (0x1e6), so a name that
     * extends another name may still have the smaller value.
     */
    public static final int description = 0x7f0601e7;
    public static final int description_layout = 0x7f0601e6;
    public static final int disabled = 0x7f060004;
    public static final int done_cancel_bar = 0x7f06017b;
    public static final int edt_addr_addr = 0x7f0600e4;
    public static final int edt_addr_name = 0x7f0600e2;
    public static final int edt_addr_phone = 0x7f0600e3;
    public static final int edt_addr_receive = 0x7f0600e5;
    /**
     * edt_address sorts after the four edt_addr_ names because at the ninth character '_' (0x5F)
     * comes before 'e' (0x65).
     */
    public static final int edt_address = 0x7f060105;
    public static final int edt_code = 0x7f06006f;
    public static final int edt_comment = 0x7f0601dd;
    public static final int edt_edu = 0x7f060061;
    public static final int edt_fare = 0x7f060142;
    public static final int edt_focus = 0x7f060065;
    public static final int edt_info = 0x7f06013f;
    public static final int edt_login_pass = 0x7f0600cd;
    public static final int edt_message = 0x7f060103;
    public static final int edt_name = 0x7f060104;
    public static final int edt_number = 0x7f0600f1;
    public static final int edt_other = 0x7f060064;
    public static final int edt_pass = 0x7f060071;
    public static final int edt_phone = 0x7f06006e;
    public static final int edt_price = 0x7f060141;
    public static final int edt_register_code = 0x7f0600c7;
    public static final int edt_register_other_code = 0x7f0600c9;
    public static final int edt_register_pass = 0x7f0600c8;
    public static final int edt_say_what = 0x7f06015a;
    public static final int edt_search = 0x7f060173;
    public static final int edt_search_event = 0x7f060167;
    public static final int edt_search_show = 0x7f060166;
    public static final int edt_text = 0x7f060183;
    public static final int edt_win = 0x7f060062;
    public static final int edt_work = 0x7f060063;
    public static final int fl_inner = 0x7f0601df;
    public static final int fl_left = 0x7f060163;
    public static final int fl_right = 0x7f06016e;
    public static final int fl_root = 0x7f060160;
    public static final int flip = 0x7f06000a;
    /**
     * grid_view (0x2b) and gridview (0x00) are distinct constants. grid_view is listed first
     * because '_' (0x5F) comes before 'v' (0x76).
     */
    public static final int grid_view = 0x7f06002b;
    /**
     * At 0x7f060000, this is the lowest value here, decimal 2131099648. Its low 16 bits are zero,
     * but the int itself is not zero.
     */
    public static final int gridview = 0x7f060000;
    public static final int id_tv_loadingmsg = 0x7f06018c;
    public static final int image_center = 0x7f060026;
    public static final int image_fill = 0x7f060027;
    public static final int image_fill_x = 0x7f060028;
    public static final int image_fill_y = 0x7f060029;
    /**
     * invisible (0x0f) and visible (0x10) are adjacent values, just below Accordion's 0x11.
     */
    public static final int invisible = 0x7f06000f;
    public static final int iv_add = 0x7f0600f2;
    public static final int iv_bg = 0x7f060129;
    public static final int iv_bg_fans = 0x7f0601c4;
    public static final int iv_buy_calss_child = 0x7f06009d;
    public static final int iv_buy_calss_man = 0x7f060099;
    public static final int iv_buy_calss_other = 0x7f06009f;
    public static final int iv_buy_calss_woman = 0x7f06009b;
    /**
     * The three names ending in 18 take 0x86 (rl_buy_rec), 0x87 (iv_buy_id) and 0x88 (ll_buy_rec).
     * The same triple then repeats in steps of three up to 0x95, 0x96 and 0x97 for 23, so for
     * example iv_buy_id_20 = 0x87 + 2 × 3 = 0x8d.
     */
    public static final int iv_buy_id_18 = 0x7f060087;
    public static final int iv_buy_id_19 = 0x7f06008a;
    public static final int iv_buy_id_20 = 0x7f06008d;
    public static final int iv_buy_id_21 = 0x7f060090;
    public static final int iv_buy_id_22 = 0x7f060093;
    public static final int iv_buy_id_23 = 0x7f060096;
    public static final int iv_buy_type_pt = 0x7f0600a5;
    public static final int iv_buy_type_sw = 0x7f0600a1;
    public static final int iv_buy_type_xx = 0x7f0600a3;
    public static final int iv_del = 0x7f0600f0;
    public static final int iv_down_arrow = 0x7f0601a3;
    /**
     * iv_fans and tv_fans values alternate from 0x1c5 to 0x1cc: iv_fans0 is 0x1c5, tv_fans0 is
     * 0x1c6, iv_fans1 is 0x1c7, and so on up to tv_fans3 at 0x1cc.
     */
    public static final int iv_fans0 = 0x7f0601c5;
    public static final int iv_fans1 = 0x7f0601c7;
    public static final int iv_fans2 = 0x7f0601c9;
    public static final int iv_fans3 = 0x7f0601cb;
    public static final int iv_head = 0x7f060069;
    public static final int iv_head_bg = 0x7f060068;
    public static final int iv_image = 0x7f0601b9;
    public static final int iv_indicators = 0x7f0601bd;
    public static final int iv_me_red = 0x7f060085;
    public static final int iv_message_head = 0x7f0601cd;
    public static final int iv_most_back = 0x7f060172;
    public static final int iv_news_head = 0x7f0601d1;
    public static final int iv_one = 0x7f0601be;
    public static final int iv_photo = 0x7f06011f;
    public static final int iv_photos = 0x7f0600dd;
    public static final int iv_product = 0x7f0600eb;
    public static final int iv_qq_zone = 0x7f060195;
    public static final int iv_rank = 0x7f0601aa;
    public static final int iv_right = 0x7f060179;
    public static final int iv_show = 0x7f060073;
    public static final int iv_tag = 0x7f0601d7;
    public static final int iv_wx_friends = 0x7f060193;
    public static final int iv_wx_talk = 0x7f060191;
    public static final int iv_xl_blog = 0x7f060197;
    public static final int ll_add_more_constrator = 0x7f060122;
    public static final int ll_add_more_product = 0x7f060125;
    public static final int ll_add_photo = 0x7f06012a;
    public static final int ll_advice = 0x7f060156;
    public static final int ll_age = 0x7f06012f;
    public static final int ll_all_root_view = 0x7f06015e;
    public static final int ll_back = 0x7f06018d;
    public static final int ll_beans = 0x7f060054;
    public static final int ll_beans_up = 0x7f060053;
    public static final int ll_bottom = 0x7f060045;
    public static final int ll_brand = 0x7f06004b;
    public static final int ll_brand_up = 0x7f06004a;
    public static final int ll_buy = 0x7f060109;
    public static final int ll_buy_line = 0x7f060108;
    /**
     * In each numbered triple, ll_buy_rec holds the highest value. For example, ll_buy_rec_19 is
     * 0x8b, two above rl_buy_rec_19 at 0x89.
     */
    public static final int ll_buy_rec_18 = 0x7f060088;
    public static final int ll_buy_rec_19 = 0x7f06008b;
    public static final int ll_buy_rec_20 = 0x7f06008e;
    public static final int ll_buy_rec_21 = 0x7f060091;
    public static final int ll_buy_rec_22 = 0x7f060094;
    public static final int ll_buy_rec_23 = 0x7f060097;
    public static final int ll_comment = 0x7f06003e;
    public static final int ll_company = 0x7f06012b;
    public static final int ll_confrim = 0x7f0600bd;
    public static final int ll_confrim_up = 0x7f0600bc;
    public static final int ll_fans = 0x7f0600ac;
    public static final int ll_fcode = 0x7f06005a;
    public static final int ll_fcode_up = 0x7f060059;
    public static final int ll_follow = 0x7f0600aa;
    public static final int ll_friends = 0x7f0601d8;
    public static final int ll_good = 0x7f060038;
    public static final int ll_help = 0x7f060153;
    public static final int ll_home = 0x7f0600a9;
    public static final int ll_home_buy = 0x7f060078;
    public static final int ll_home_events = 0x7f06007b;
    public static final int ll_home_me = 0x7f060082;
    public static final int ll_home_news = 0x7f06007e;
    public static final int ll_home_show = 0x7f060075;
    public static final int ll_integral = 0x7f060051;
    public static final int ll_integral_up = 0x7f060050;
    public static final int ll_interact = 0x7f06010a;
    public static final int ll_level = 0x7f06004e;
    public static final int ll_login_check = 0x7f0600d0;
    public static final int ll_login_login = 0x7f0600cb;
    public static final int ll_login_other = 0x7f0600d2;
    public static final int ll_login_register = 0x7f0600c6;
    public static final int ll_look = 0x7f06003b;
    public static final int ll_medal = 0x7f060057;
    public static final int ll_medal_up = 0x7f060056;
    public static final int ll_message_up = 0x7f0600b8;
    /**
     * ll_messgae follows ll_message_up because at the eighth character 'a' (0x61) comes before 'g'
     * (0x67). Both names stay as written.
     */
    public static final int ll_messgae = 0x7f0600f3;
    public static final int ll_more = 0x7f060042;
    public static final int ll_more_interact = 0x7f060189;
    public static final int ll_more_intro = 0x7f06018a;
    public static final int ll_more_medal = 0x7f06018b;
    public static final int ll_name = 0x7f060048;
    public static final int ll_one = 0x7f0600e8;
    public static final int ll_operations = 0x7f0600ff;
    public static final int ll_other = 0x7f0601a8;
    public static final int ll_people = 0x7f0600e7;
    public static final int ll_person_up = 0x7f0600c2;
    /**
     * ll_person_up2 (0x4d) is listed right after ll_person_up (0xc2) because the shorter name
     * sorts first, yet its value is 117 lower.
     */
    public static final int ll_person_up2 = 0x7f06004d;
    public static final int ll_phone = 0x7f0600b1;
    public static final int ll_praise = 0x7f06006a;
    public static final int ll_price = 0x7f0601b8;
    public static final int ll_product_other = 0x7f060140;
    public static final int ll_product_root = 0x7f06013d;
    public static final int ll_products = 0x7f060040;
    public static final int ll_qq_login = 0x7f0600d4;
    public static final int ll_qq_zone = 0x7f060194;
    public static final int ll_qzone = 0x7f0601da;
    public static final int ll_resume = 0x7f0600b4;
    public static final int ll_resume_up = 0x7f0600b3;
    public static final int ll_root = 0x7f0600d7;
    public static final int ll_root_view = 0x7f0600a6;
    public static final int ll_school = 0x7f06012d;
    public static final int ll_seal = 0x7f0600c0;
    public static final int ll_seal_up = 0x7f0600bf;
    public static final int ll_search_more_constrator = 0x7f060121;
    public static final int ll_search_more_product = 0x7f060124;
    public static final int ll_set_pass = 0x7f060157;
    public static final int ll_setting = 0x7f0600c3;
    public static final int ll_sex = 0x7f060131;
    public static final int ll_tag_left = 0x7f06017f;
    public static final int ll_tag_right = 0x7f060180;
    public static final int ll_tags = 0x7f0601c1;
    public static final int ll_tags_shadows = 0x7f0600c4;
    public static final int ll_to_more_constrator = 0x7f060123;
    public static final int ll_to_more_products = 0x7f060126;
    public static final int ll_top = 0x7f060032;
    public static final int ll_update = 0x7f060154;
    public static final int ll_user_operations = 0x7f060100;
    public static final int ll_wx_friends = 0x7f060192;
    public static final int ll_wx_login = 0x7f0600d3;
    public static final int ll_wx_talk = 0x7f060190;
    public static final int ll_xl_blog = 0x7f060196;
    /**
     * loadingImageView sorts before loading_bar because 'I' (0x49) comes before '_' (0x5F) in
     * ASCII. A case-insensitive sort would reverse this pair.
     */
    public static final int loadingImageView = 0x7f060106;
    public static final int loading_bar = 0x7f0601e5;
    public static final int manualOnly = 0x7f060005;
    public static final int mirror = 0x7f06000d;
    public static final int never = 0x7f060025;
    public static final int np_age = 0x7f060186;
    public static final int os_me_root = 0x7f0600a7;
    public static final int os_view_bg = 0x7f0600d6;
    /**
     * oval (0x21) and rect (0x22) come right after ZoomOutSlide's 0x20 and just before always at
     * 0x23.
     */
    public static final int oval = 0x7f060021;
    public static final int pb_loading = 0x7f06019c;
    public static final int pb_refreshing = 0x7f0601a4;
    /**
     * pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom take 0x06 to 0x09 and are
     * listed before pull_to_refresh_ names, because 'D', 'F' and 'U' all come before '_' (0x5F).
     */
    public static final int pullDownFromTop = 0x7f060006;
    public static final int pullFromEnd = 0x7f060007;
    public static final int pullFromStart = 0x7f060008;
    public static final int pullUpFromBottom = 0x7f060009;
    public static final int pull_to_refresh_header_text = 0x7f06019f;
    public static final int pull_to_refresh_image = 0x7f0601e0;
    public static final int pull_to_refresh_last_update_time_text = 0x7f0601a1;
    public static final int pull_to_refresh_progress = 0x7f0601e1;
    public static final int pull_to_refresh_sub_text = 0x7f0601e3;
    public static final int pull_to_refresh_text = 0x7f0601e2;
    public static final int rb_center = 0x7f06016b;
    public static final int rb_constructor = 0x7f06011d;
    /**
     * rb_group, rb_sales, rb_hot and rb_time are consecutive at 0x2e to 0x31, even though the
     * listing places rb_group between rb_constructor and rb_hot.
     */
    public static final int rb_group = 0x7f06002e;
    public static final int rb_hot = 0x7f060030;
    public static final int rb_left = 0x7f060169;
    public static final int rb_normal = 0x7f0601ef;
    public static final int rb_products = 0x7f06011c;
    public static final int rb_right = 0x7f06016c;
    public static final int rb_sales = 0x7f06002f;
    public static final int rb_time = 0x7f060031;
    public static final int rect = 0x7f060022;
    public static final int repeat = 0x7f06000e;
    public static final int rg_event = 0x7f060168;
    public static final int rl_action_root = 0x7f0601a7;
    public static final int rl_add = 0x7f0601b7;
    public static final int rl_all = 0x7f060151;
    public static final int rl_back_top = 0x7f06002c;
    public static final int rl_bg = 0x7f060128;
    public static final int rl_buy_rec_18 = 0x7f060086;
    public static final int rl_buy_rec_19 = 0x7f060089;
    public static final int rl_buy_rec_20 = 0x7f06008c;
    public static final int rl_buy_rec_21 = 0x7f06008f;
    public static final int rl_buy_rec_22 = 0x7f060092;
    public static final int rl_buy_rec_23 = 0x7f060095;
    public static final int rl_center = 0x7f06016a;
    public static final int rl_check = 0x7f0601b4;
    public static final int rl_child = 0x7f060147;
    /**
     * rl_class_1 to rl_class_4 take the even values 0x98, 0x9a, 0x9c and 0x9e. The iv_buy_calss_
     * names fill the odd slots between them in the order man, woman, child, other, ending at 0x9f.
     */
    public static final int rl_class_1 = 0x7f060098;
    public static final int rl_class_2 = 0x7f06009a;
    public static final int rl_class_3 = 0x7f06009c;
    public static final int rl_class_4 = 0x7f06009e;
    public static final int rl_create = 0x7f0601b2;
    public static final int rl_del = 0x7f0601b6;
    public static final int rl_head = 0x7f060067;
    public static final int rl_home_me = 0x7f060081;
    public static final int rl_info = 0x7f0601b1;
    public static final int rl_left = 0x7f060043;
    public static final int rl_man = 0x7f060143;
    public static final int rl_message = 0x7f0600b9;
    public static final int rl_most_back = 0x7f060171;
    public static final int rl_orders = 0x7f0600b6;
    public static final int rl_other = 0x7f060149;
    public static final int rl_photo = 0x7f0601b5;
    public static final int rl_photos = 0x7f0600dc;
    public static final int rl_pt = 0x7f06014f;
    public static final int rl_rank = 0x7f0601a9;
    public static final int rl_right = 0x7f060044;
    public static final int rl_root = 0x7f060159;
    public static final int rl_root_constructor = 0x7f0601ae;
    public static final int rl_root_product = 0x7f0601b0;
    public static final int rl_search = 0x7f060164;
    public static final int rl_search_left = 0x7f060165;
    public static final int rl_search_right = 0x7f06016d;
    public static final int rl_set = 0x7f060170;
    public static final int rl_shadow_bg = 0x7f0601af;
    public static final int rl_share_back = 0x7f060174;
    public static final int rl_share_share = 0x7f06016f;
    public static final int rl_show = 0x7f060072;
    public static final int rl_sw = 0x7f06014b;
    public static final int rl_title_back = 0x7f060176;
    /**
     * rl_type_1 to rl_type_3 take 0xa0, 0xa2 and 0xa4. The iv_buy_type_ names fill the slots
     * between in the order sw, xx, pt, so pt is 0xa5.
     */
    public static final int rl_type_1 = 0x7f0600a0;
    public static final int rl_type_2 = 0x7f0600a2;
    public static final int rl_type_3 = 0x7f0600a4;
    public static final int rl_woman = 0x7f060145;
    public static final int rl_xx = 0x7f06014d;
    public static final int rotate = 0x7f06000b;
    /**
     * scrollview is 0x02, webview 0x01 and gridview 0x00, which makes these three names the lowest
     * values even though they sit near the end of the listing.
     */
    public static final int scrollview = 0x7f060002;
    public static final int slider = 0x7f0601bc;
    public static final int sv_child = 0x7f060060;
    public static final int sv_info = 0x7f060066;
    public static final int sv_root = 0x7f060047;
    public static final int tab_content = 0x7f06006c;
    public static final int tag_cons = 0x7f06006b;
    public static final int tag_home = 0x7f0601c2;
    public static final int tag_home_shadow = 0x7f0600c5;
    public static final int tv_address = 0x7f0600ea;
    public static final int tv_advice = 0x7f060127;
    public static final int tv_age = 0x7f060130;
    public static final int tv_all = 0x7f0601ba;
    public static final int tv_beans = 0x7f060055;
    public static final int tv_brand = 0x7f06004c;
    public static final int tv_brand_look = 0x7f0600fb;
    public static final int tv_brand_title = 0x7f0601b3;
    public static final int tv_buy = 0x7f06007a;
    public static final int tv_cancel = 0x7f06017c;
    /**
     * The size names run l, m, s in the listing, but their values rise s, m, l. Here chest_size_s
     * is 0x112, m is 0x113 and l is 0x114.
     */
    public static final int tv_chest_size_l = 0x7f060114;
    public static final int tv_chest_size_m = 0x7f060113;
    public static final int tv_chest_size_s = 0x7f060112;
    public static final int tv_code = 0x7f06005b;
    public static final int tv_comment_number = 0x7f06003f;
    public static final int tv_company = 0x7f06012c;
    public static final int tv_confrim = 0x7f0600be;
    public static final int tv_content = 0x7f0601c3;
    public static final int tv_desc = 0x7f060139;
    public static final int tv_done = 0x7f06017e;
    public static final int tv_events = 0x7f06007d;
    public static final int tv_fans = 0x7f0600ad;
    public static final int tv_fans0 = 0x7f0601c6;
    public static final int tv_fans1 = 0x7f0601c8;
    public static final int tv_fans2 = 0x7f0601ca;
    public static final int tv_fans3 = 0x7f0601cc;
    public static final int tv_fcode = 0x7f060134;
    public static final int tv_follow = 0x7f0600ab;
    public static final int tv_footer = 0x7f0601a6;
    public static final int tv_forget = 0x7f0600ce;
    public static final int tv_good_number = 0x7f06003a;
    public static final int tv_index = 0x7f060036;
    public static final int tv_index_total = 0x7f060037;
    public static final int tv_info = 0x7f060046;
    public static final int tv_integral = 0x7f060052;
    public static final int tv_interact = 0x7f06010b;
    public static final int tv_job = 0x7f0601ac;
    public static final int tv_level = 0x7f06004f;
    public static final int tv_load_more = 0x7f06019d;
    public static final int tv_look = 0x7f060198;
    public static final int tv_look_number = 0x7f06003d;
    public static final int tv_look_title = 0x7f0601ad;
    public static final int tv_me = 0x7f060084;
    public static final int tv_medal = 0x7f060058;
    public static final int tv_message = 0x7f0600ba;
    public static final int tv_message_subtitle = 0x7f0601d0;
    public static final int tv_message_time = 0x7f0601cf;
    public static final int tv_message_title = 0x7f0601ce;
    public static final int tv_mprice = 0x7f0600fe;
    public static final int tv_name = 0x7f060049;
    public static final int tv_news = 0x7f060080;
    public static final int tv_news_subtitle = 0x7f0601d3;
    public static final int tv_news_title = 0x7f0601d2;
    public static final int tv_noload = 0x7f06015d;
    public static final int tv_number = 0x7f0600fc;
    public static final int tv_order_id = 0x7f0600f9;
    public static final int tv_order_state = 0x7f0600fa;
    /**
     * The fifteen values 0x10c to 0x11a form five triples in the order param, sleeve, chest,
     * shoulder, waistline. Each triple is ordered s, m, l, so waistline_size_l = 0x10c + 4 × 3 + 2
     * = 0x11a.
     */
    public static final int tv_param_size_l = 0x7f06010e;
    public static final int tv_param_size_m = 0x7f06010d;
    public static final int tv_param_size_s = 0x7f06010c;
    public static final int tv_person = 0x7f0600e9;
    public static final int tv_phone = 0x7f0600b2;
    public static final int tv_phone_info = 0x7f0600cc;
    public static final int tv_phptos = 0x7f0600de;
    public static final int tv_price = 0x7f0600ef;
    public static final int tv_price_all = 0x7f0600f4;
    public static final int tv_price_number = 0x7f0601d6;
    public static final int tv_price_number_title = 0x7f0601d4;
    public static final int tv_price_number_x = 0x7f0601d5;
    public static final int tv_price_pay = 0x7f0600f7;
    public static final int tv_price_title = 0x7f0600ed;
    public static final int tv_price_title_f = 0x7f0600ee;
    public static final int tv_price_y = 0x7f0600f5;
    public static final int tv_price_y_title = 0x7f0600fd;
    public static final int tv_product_title = 0x7f0600ec;
    public static final int tv_products = 0x7f0600af;
    public static final int tv_products_number = 0x7f060041;
    public static final int tv_products_title = 0x7f0600ae;
    public static final int tv_rank = 0x7f0601ab;
    public static final int tv_read_number = 0x7f0600df;
    public static final int tv_refresh = 0x7f0601a0;
    public static final int tv_refresh_time = 0x7f0601a2;
    public static final int tv_resume = 0x7f0600b5;
    public static final int tv_right = 0x7f060178;
    public static final int tv_school = 0x7f06012e;
    public static final int tv_seal = 0x7f0600c1;
    public static final int tv_set = 0x7f060199;
    public static final int tv_sex = 0x7f060132;
    public static final int tv_share = 0x7f06019a;
    public static final int tv_share_title = 0x7f060175;
    /**
     * The shoulder triple is 0x115 to 0x117, directly after chest's 0x114 and before waistline's
     * 0x118.
     */
    public static final int tv_shoulder_size_l = 0x7f060117;
    public static final int tv_shoulder_size_m = 0x7f060116;
    public static final int tv_shoulder_size_s = 0x7f060115;
    public static final int tv_show = 0x7f060077;
    public static final int tv_sleeve_size_l = 0x7f060111;
    public static final int tv_sleeve_size_m = 0x7f060110;
    public static final int tv_sleeve_size_s = 0x7f06010f;
    public static final int tv_source = 0x7f0600da;
    /**
     * tv_string (0x1f2) falls between RelativeLayout1 (0x1f1) and action_settings (0x1f3).
     * Together with rb_normal (0x1ef) and tv_tag (0x1f0), these are the five highest values.
     */
    public static final int tv_string = 0x7f0601f2;
    public static final int tv_tag = 0x7f0601f0;
    public static final int tv_time = 0x7f0600db;
    public static final int tv_title = 0x7f060138;
    public static final int tv_title_less = 0x7f0600d9;
    public static final int tv_title_main = 0x7f0600d8;
    public static final int tv_title_title = 0x7f060177;
    public static final int tv_type_name = 0x7f0600a8;
    public static final int tv_version = 0x7f060155;
    public static final int tv_waistline_size_l = 0x7f06011a;
    public static final int tv_waistline_size_m = 0x7f060119;
    public static final int tv_waistline_size_s = 0x7f060118;
    public static final int tv_wx_custom = 0x7f0600f6;
    public static final int vg_footer_container = 0x7f06019b;
    public static final int vg_header_container = 0x7f06019e;
    /**
     * 0x161 is 353, so this value is 2131099648 + 353 = 2131100001 in decimal.
     */
    public static final int video_surface = 0x7f060161;
    public static final int visible = 0x7f060010;
    public static final int vp_add_show = 0x7f060158;
    public static final int vp_cos = 0x7f060034;
    public static final int vp_cos_other = 0x7f06005f;
    public static final int vp_home = 0x7f06011e;
    public static final int vp_photos = 0x7f0600e0;
    public static final int vp_product = 0x7f060107;
    public static final int vpi_view = 0x7f06005e;
    /**
     * The digit in vw_cache3 is part of the name, so it sorts before vw_message_red only because
     * 'c' comes before 'm'.
     */
    public static final int vw_cache3 = 0x7f0600b0;
    public static final int vw_message_red = 0x7f0600bb;
    public static final int vw_red = 0x7f0600b7;
    /**
     * The listing ends here because 'w' is the largest leading letter among the names, while the
     * value, 0x01, is the second lowest in the table.
     */
    public static final int webview = 0x7f060001;
}
