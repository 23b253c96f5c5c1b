/*
 * Holds 1216 named int constants and nothing else: the first, ALT, is 0x7f080000, the last, year,
 * is 0x7f0804bf, and each field's value is one more than the field listed before it. The fields
 * are ordered by comparing their names character by character by code point, so a field's
 * position, and with it its value, follows from its name's place in that order. There are no
 * methods, no mutable state and no call order to respect; the only run-time work is class loading.
 * Each field is static final with a literal initializer, which makes it a constant variable: the
 * Java language resolves every reference to it at compile time, so classes that read these fields
 * carry the numbers inside their own compiled code.
 */
package com.valtalia.seizetreasure;

/**
 * Declared final and given only a private constructor, so the type can be neither subclassed nor
 * instantiated, and each field is read through the class name. Because the fields are constant
 * variables with distinct values, they may serve as case labels in a Java switch statement; if two
 * fields ever shared a value, a switch naming both would fail to compile with a duplicate label.
 * Changing a value here does not reach classes compiled earlier, since they hold the old number
 * inlined.
 */
public final class R$id {
    /**
     * Entry 0 of the run. A field's position can be read back as its value minus 0x7f080000, which
     * holds because every step adds exactly one. Names starting with an uppercase letter come
     * first, since uppercase code points (0x41 to 0x5A) are below lowercase ones (0x61 to 0x7A):
     * the 17 such names take entries 0 to 16, ending with VERTICAL at 0x7f080010.
     */
    public static final int ALT = 0x7f080000;

    /**
     * The four BaseQuickAdapter_ names sit between ALT and CTRL because the comparison starts at
     * the first character and 'B' (0x42) lies between 'A' and 'C'. Inside the group the suffixes
     * databinding, dragging, swiping and viewholder decide the order, giving 0x7f080001 through
     * 0x7f080004, and CTRL follows at 0x7f080005.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f080001;

    public static final int BaseQuickAdapter_dragging_support = 0x7f080002;

    public static final int BaseQuickAdapter_swiping_support = 0x7f080003;

    public static final int BaseQuickAdapter_viewholder_support = 0x7f080004;

    public static final int CTRL = 0x7f080005;

    public static final int FUNCTION = 0x7f080006;

    /**
     * FixedBehind precedes FixedFront because after the shared prefix the first differing
     * characters are 'B' and 'F'. Sharing a prefix has no effect beyond that comparison; the pair
     * takes entries 7 and 8, 0x7f080007 and 0x7f080008, between FUNCTION at 6 and HORIZONTAL at 9.
     */
    public static final int FixedBehind = 0x7f080007;

    public static final int FixedFront = 0x7f080008;

    public static final int HORIZONTAL = 0x7f080009;

    /**
     * META comes before MatchLayout although both begin with 'M': the second characters are 'E'
     * (0x45) and 'a' (0x61), and uppercase sorts lower. Case therefore changes where a name lands
     * in the run. META is entry 10 (0x0a) and MatchLayout entry 11 (0x0b).
     */
    public static final int META = 0x7f08000a;

    public static final int MatchLayout = 0x7f08000b;

    public static final int SHIFT = 0x7f08000c;

    /**
     * SYM at 0x7f08000d precedes Scale at 0x7f08000e because 'Y' (0x59) is below 'c' (0x63).
     * All-caps and mixed-case names that share a first letter are therefore interleaved by code
     * point rather than kept in separate blocks, as SHIFT, SYM and Scale show at 0x0c, 0x0d and
     * 0x0e.
     */
    public static final int SYM = 0x7f08000d;

    public static final int Scale = 0x7f08000e;

    public static final int Translate = 0x7f08000f;

    public static final int VERTICAL = 0x7f080010;

    /**
     * First name starting with a lowercase letter, at entry 17 (0x11), directly after the 17
     * uppercase-initial entries 0 to 16. The about_ names form 20 consecutive values from 0x11 to
     * 0x24, ordered by their suffixes from aboutus to win_goods, so about_version at 0x23 sits
     * just before about_win_goods at 0x24.
     */
    public static final int about_aboutus = 0x7f080011;

    public static final int about_address_manage = 0x7f080012;

    public static final int about_banner = 0x7f080013;

    public static final int about_check_order = 0x7f080014;

    public static final int about_collection = 0x7f080015;

    public static final int about_completed = 0x7f080016;

    public static final int about_copy = 0x7f080017;

    public static final int about_customer = 0x7f080018;

    public static final int about_exit = 0x7f080019;

    public static final int about_logout = 0x7f08001a;

    public static final int about_my_share = 0x7f08001b;

    public static final int about_opinion = 0x7f08001c;

    public static final int about_to_deliver = 0x7f08001d;

    public static final int about_to_receiver = 0x7f08001e;

    public static final int about_treasure_record = 0x7f08001f;

    public static final int about_userid = 0x7f080020;

    public static final int about_userimg = 0x7f080021;

    public static final int about_username = 0x7f080022;

    public static final int about_version = 0x7f080023;

    public static final int about_win_goods = 0x7f080024;

    /**
     * Sorted ahead of the accessibility_custom_action_ block because, after the shared
     * accessibility_ prefix, 'a' in action is below 'c' in custom. It takes entry 37 (0x25), which
     * places the first custom action at 0x26.
     */
    public static final int accessibility_action_clickable_span = 0x7f080025;

    public static final int accessibility_custom_action_0 = 0x7f080026;

    public static final int accessibility_custom_action_1 = 0x7f080027;

    /**
     * The numbered suffixes are ordered as text, not as numbers, so _10 follows _1. Tracing it: _0
     * is 0x26 and _1 is 0x27, then _10 to _19 take 0x28 to 0x31, and _2 lands on 0x32. The 32
     * names _0 to _31 fill 0x26 to 0x45, so the number in a name cannot be turned into its value
     * by adding it to a base.
     */
    public static final int accessibility_custom_action_10 = 0x7f080028;

    public static final int accessibility_custom_action_11 = 0x7f080029;

    public static final int accessibility_custom_action_12 = 0x7f08002a;

    public static final int accessibility_custom_action_13 = 0x7f08002b;

    public static final int accessibility_custom_action_14 = 0x7f08002c;

    public static final int accessibility_custom_action_15 = 0x7f08002d;

    public static final int accessibility_custom_action_16 = 0x7f08002e;

    public static final int accessibility_custom_action_17 = 0x7f08002f;

    public static final int accessibility_custom_action_18 = 0x7f080030;

    public static final int accessibility_custom_action_19 = 0x7f080031;

    public static final int accessibility_custom_action_2 = 0x7f080032;

    public static final int accessibility_custom_action_20 = 0x7f080033;

    public static final int accessibility_custom_action_21 = 0x7f080034;

    public static final int accessibility_custom_action_22 = 0x7f080035;

    public static final int accessibility_custom_action_23 = 0x7f080036;

    public static final int accessibility_custom_action_24 = 0x7f080037;

    public static final int accessibility_custom_action_25 = 0x7f080038;

    public static final int accessibility_custom_action_26 = 0x7f080039;

    public static final int accessibility_custom_action_27 = 0x7f08003a;

    public static final int accessibility_custom_action_28 = 0x7f08003b;

    public static final int accessibility_custom_action_29 = 0x7f08003c;

    /**
     * _3 is a prefix of _30 and _31, so it comes first at 0x3d and those two follow at 0x3e and
     * 0x3f. Only then does _4 appear at 0x40, and _5 to _9 take 0x41 to 0x45, the last value of
     * the 32-name block.
     */
    public static final int accessibility_custom_action_3 = 0x7f08003d;

    public static final int accessibility_custom_action_30 = 0x7f08003e;

    public static final int accessibility_custom_action_31 = 0x7f08003f;

    public static final int accessibility_custom_action_4 = 0x7f080040;

    public static final int accessibility_custom_action_5 = 0x7f080041;

    public static final int accessibility_custom_action_6 = 0x7f080042;

    public static final int accessibility_custom_action_7 = 0x7f080043;

    public static final int accessibility_custom_action_8 = 0x7f080044;

    public static final int accessibility_custom_action_9 = 0x7f080045;

    /**
     * A name that is a prefix of others sorts before them, so action_bar (entry 70, 0x46) precedes
     * action_bar_activity_content through action_bar_title at 0x47 to 0x4c. The same rule recurs
     * throughout the listing whenever one name is another with a suffix added.
     */
    public static final int action_bar = 0x7f080046;

    public static final int action_bar_activity_content = 0x7f080047;

    public static final int action_bar_container = 0x7f080048;

    public static final int action_bar_root = 0x7f080049;

    public static final int action_bar_spinner = 0x7f08004a;

    public static final int action_bar_subtitle = 0x7f08004b;

    public static final int action_bar_title = 0x7f08004c;

    public static final int action_container = 0x7f08004d;

    public static final int action_context_bar = 0x7f08004e;

    public static final int action_divider = 0x7f08004f;

    public static final int action_image = 0x7f080050;

    public static final int action_menu_divider = 0x7f080051;

    public static final int action_menu_presenter = 0x7f080052;

    public static final int action_mode_bar = 0x7f080053;

    public static final int action_mode_bar_stub = 0x7f080054;

    public static final int action_mode_close_button = 0x7f080055;

    public static final int action_text = 0x7f080056;

    public static final int actions = 0x7f080057;

    public static final int activity_chooser_view_content = 0x7f080058;

    /**
     * add precedes address_add because a name that ends where another continues sorts first.
     * address_add then opens a run of six address_ values, 0x5a to 0x5f, ending with address_user;
     * alertTitle follows at 0x60.
     */
    public static final int add = 0x7f080059;

    public static final int address_add = 0x7f08005a;

    public static final int address_area = 0x7f08005b;

    public static final int address_confirm = 0x7f08005c;

    public static final int address_edit = 0x7f08005d;

    public static final int address_select = 0x7f08005e;

    public static final int address_user = 0x7f08005f;

    /**
     * alertTitle (0x60) precedes all (0x61) because the third characters are 'e' and 'l'; the
     * capital T is never reached. all then precedes always (0x62) since it is the shorter, shared
     * prefix.
     */
    public static final int alertTitle = 0x7f080060;

    public static final int all = 0x7f080061;

    public static final int always = 0x7f080062;

    /**
     * apply_ship_ names sort before applyship_ names because '_' (0x5F) is below 's' (0x73). The
     * four apply_ship_ fields take 0x63 to 0x66 and the four applyship_ fields follow at 0x67 to
     * 0x6a, so the two spellings end up as adjacent but separate runs.
     */
    public static final int apply_ship_address_1 = 0x7f080063;

    public static final int apply_ship_address_2 = 0x7f080064;

    public static final int apply_ship_address_container = 0x7f080065;

    public static final int apply_ship_product_count = 0x7f080066;

    public static final int applyship_confirm = 0x7f080067;

    public static final int applyship_fare = 0x7f080068;

    public static final int applyship_submit = 0x7f080069;

    public static final int applyship_tips = 0x7f08006a;

    public static final int async = 0x7f08006b;

    public static final int auto = 0x7f08006c;

    public static final int award_drawnumber = 0x7f08006d;

    public static final int award_drawtime = 0x7f08006e;

    public static final int award_number = 0x7f08006f;

    public static final int award_product_image = 0x7f080070;

    public static final int award_product_name = 0x7f080071;

    public static final int award_user_image = 0x7f080072;

    public static final int award_user_name = 0x7f080073;

    public static final int back = 0x7f080074;

    public static final int banner_indicator_container = 0x7f080075;

    public static final int barrier = 0x7f080076;

    public static final int beginning = 0x7f080077;

    public static final int blocking = 0x7f080078;

    public static final int bottom = 0x7f080079;

    /**
     * bottomLine (0x7a) comes before bottom_line (0x7b): after the shared bottom, 'L' (0x4C) is
     * below '_' (0x5F). They are distinct fields with distinct values, so code reading one gets a
     * different number from code reading the other.
     */
    public static final int bottomLine = 0x7f08007a;

    public static final int bottom_line = 0x7f08007b;

    /**
     * The four camel-case btn names take 0x7c to 0x7f, and btn_cancel and btn_commit follow at
     * 0x80 and 0x81, because every uppercase letter sorts below the underscore.
     */
    public static final int btnCancel = 0x7f08007c;

    public static final int btnCheck = 0x7f08007d;

    public static final int btnOk = 0x7f08007e;

    public static final int btnSubmit = 0x7f08007f;

    public static final int btn_cancel = 0x7f080080;

    public static final int btn_commit = 0x7f080081;

    public static final int buttonPanel = 0x7f080082;

    /**
     * Ten cal_ fields fill 0x83 to 0x8c. Digits sort below lowercase letters, so time1 and time2
     * (0x89, 0x8a) come before timesum (0x8b); tips (0x8c) follows timesum because, after the
     * shared ti, 'p' (0x70) is above 'm' (0x6d).
     */
    public static final int cal_codenum = 0x7f080083;

    public static final int cal_data = 0x7f080084;

    public static final int cal_finalresult = 0x7f080085;

    public static final int cal_fixnum = 0x7f080086;

    public static final int cal_name = 0x7f080087;

    public static final int cal_pop = 0x7f080088;

    public static final int cal_time1 = 0x7f080089;

    public static final int cal_time2 = 0x7f08008a;

    public static final int cal_timesum = 0x7f08008b;

    public static final int cal_tips = 0x7f08008c;

    public static final int cameraView = 0x7f08008d;

    public static final int cancel_tv = 0x7f08008e;

    public static final int capture_layout = 0x7f08008f;

    public static final int cb_original = 0x7f080090;

    public static final int center = 0x7f080091;

    public static final int center_horizontal = 0x7f080092;

    public static final int center_vertical = 0x7f080093;

    public static final int chains = 0x7f080094;

    public static final int check = 0x7f080095;

    public static final int checkbox = 0x7f080096;

    public static final int checked = 0x7f080097;

    public static final int chronometer = 0x7f080098;

    public static final int circular_bubble = 0x7f080099;

    /**
     * Six classify_ fields (0x9a to 0x9f) precede classifyitem_content and classifyitem_tabs
     * (0xa0, 0xa1), since '_' is below 'i'. Within the six, the suffixes awarded_progress,
     * current_progress, product_image, product_name, product_value and search take code-point
     * order.
     */
    public static final int classify_awarded_progress = 0x7f08009a;

    public static final int classify_current_progress = 0x7f08009b;

    public static final int classify_product_image = 0x7f08009c;

    public static final int classify_product_name = 0x7f08009d;

    public static final int classify_product_value = 0x7f08009e;

    public static final int classify_search = 0x7f08009f;

    public static final int classifyitem_content = 0x7f0800a0;

    public static final int classifyitem_tabs = 0x7f0800a1;

    public static final int clip_horizontal = 0x7f0800a2;

    public static final int clip_vertical = 0x7f0800a3;

    public static final int collapseActionView = 0x7f0800a4;

    public static final int completed_count = 0x7f0800a5;

    public static final int confirm_tv = 0x7f0800a6;

    /**
     * container (0xa7) precedes content (0xa8) because the fifth characters are 'a' and 'e'.
     * content then precedes contentPanel (0xa9) as its prefix, and contentPanel precedes
     * content_container (0xaa) because 'P' (0x50) is below '_' (0x5F).
     */
    public static final int container = 0x7f0800a7;

    public static final int content = 0x7f0800a8;

    public static final int contentPanel = 0x7f0800a9;

    public static final int content_container = 0x7f0800aa;

    public static final int controls_shadow = 0x7f0800ab;

    public static final int controls_wrapper = 0x7f0800ac;

    public static final int coordinator = 0x7f0800ad;

    public static final int custom = 0x7f0800ae;

    public static final int customPanel = 0x7f0800af;

    public static final int custom_seekbar = 0x7f0800b0;

    public static final int dash_line = 0x7f0800b1;

    public static final int day = 0x7f0800b2;

    public static final int decor_content_parent = 0x7f0800b3;

    public static final int default_activity_button = 0x7f0800b4;

    public static final int design_bottom_sheet = 0x7f0800b5;

    public static final int design_menu_item_action_area = 0x7f0800b6;

    public static final int design_menu_item_action_area_stub = 0x7f0800b7;

    public static final int design_menu_item_text = 0x7f0800b8;

    public static final int design_navigation_view = 0x7f0800b9;

    public static final int dialog_button = 0x7f0800ba;

    public static final int dimensions = 0x7f0800bb;

    public static final int direct = 0x7f0800bc;

    public static final int disableHome = 0x7f0800bd;

    public static final int divider = 0x7f0800be;

    /**
     * edit_query at 0xbf sits just before the edt_ names because, after the shared ed, 'i' (0x69)
     * is below 't' (0x74). The four edt_ fields take 0xc0 to 0xc3, and end follows at 0xc4.
     */
    public static final int edit_query = 0x7f0800bf;

    public static final int edt_address_edit_address_detail = 0x7f0800c0;

    public static final int edt_address_edit_name = 0x7f0800c1;

    public static final int edt_address_edit_phone = 0x7f0800c2;

    public static final int edt_apply_ship_message = 0x7f0800c3;

    public static final int end = 0x7f0800c4;

    public static final int enterAlways = 0x7f0800c5;

    public static final int enterAlwaysCollapsed = 0x7f0800c6;

    /**
     * Seventeen exchange_ fields occupy 0xc7 to 0xd7. exchange_checkAll (0xc8) precedes
     * exchange_codenum (0xc9) because the second suffix characters are 'h' and 'o', so the capital
     * A in checkAll plays no part; exchange_up closes the run at 0xd7.
     */
    public static final int exchange_amount = 0x7f0800c7;

    public static final int exchange_checkAll = 0x7f0800c8;

    public static final int exchange_codenum = 0x7f0800c9;

    public static final int exchange_confirm = 0x7f0800ca;

    public static final int exchange_down = 0x7f0800cb;

    public static final int exchange_earn = 0x7f0800cc;

    public static final int exchange_equivalence = 0x7f0800cd;

    public static final int exchange_lastcode = 0x7f0800ce;

    public static final int exchange_lastcoin = 0x7f0800cf;

    public static final int exchange_period = 0x7f0800d0;

    public static final int exchange_price = 0x7f0800d1;

    public static final int exchange_product = 0x7f0800d2;

    public static final int exchange_productimg = 0x7f0800d3;

    public static final int exchange_tag_1 = 0x7f0800d4;

    public static final int exchange_time = 0x7f0800d5;

    public static final int exchange_tips = 0x7f0800d6;

    public static final int exchange_up = 0x7f0800d7;

    public static final int exitUntilCollapsed = 0x7f0800d8;

    public static final int expand_activities_button = 0x7f0800d9;

    public static final int expanded_menu = 0x7f0800da;

    /**
     * Six explosion_ fields, 0xdb to 0xe0, use the same six suffixes in the same order as the
     * seize_ fields at 0x246 to 0x24b. Because both runs are contiguous and identically ordered,
     * each explosion_ value is exactly 0x16b (363) below its seize_ counterpart; for example
     * 0x7f0800e0 plus 0x16b gives 0x7f08024b, the value of seize_product_value.
     */
    public static final int explosion_awarded_progress = 0x7f0800db;

    public static final int explosion_current_progress = 0x7f0800dc;

    public static final int explosion_go_seize = 0x7f0800dd;

    public static final int explosion_product_image = 0x7f0800de;

    public static final int explosion_product_name = 0x7f0800df;

    public static final int explosion_product_value = 0x7f0800e0;

    public static final int fill = 0x7f0800e1;

    public static final int fillCenter = 0x7f0800e2;

    public static final int fillEnd = 0x7f0800e3;

    public static final int fillStart = 0x7f0800e4;

    public static final int fill_horizontal = 0x7f0800e5;

    public static final int fill_vertical = 0x7f0800e6;

    public static final int filled = 0x7f0800e7;

    public static final int first_image = 0x7f0800e8;

    public static final int fitCenter = 0x7f0800e9;

    public static final int fitEnd = 0x7f0800ea;

    public static final int fitStart = 0x7f0800eb;

    public static final int fixed = 0x7f0800ec;

    public static final int fl_ad_container = 0x7f0800ed;

    public static final int fl_main_container = 0x7f0800ee;

    public static final int fl_search_container = 0x7f0800ef;

    public static final int fl_splash_container = 0x7f0800f0;

    public static final int folder_list = 0x7f0800f1;

    public static final int forever = 0x7f0800f2;

    public static final int front = 0x7f0800f3;

    public static final int ghost_view = 0x7f0800f4;

    public static final int ghost_view_holder = 0x7f0800f5;

    public static final int gone = 0x7f0800f6;

    /**
     * Eight goods_ fields fill 0xf7 to 0xfe, their suffixes ordered apply_ship, drawtime, image,
     * issue, name, select, statu, wincode. group_divider takes 0xff next.
     */
    public static final int goods_apply_ship = 0x7f0800f7;

    public static final int goods_drawtime = 0x7f0800f8;

    public static final int goods_image = 0x7f0800f9;

    public static final int goods_issue = 0x7f0800fa;

    public static final int goods_name = 0x7f0800fb;

    public static final int goods_select = 0x7f0800fc;

    public static final int goods_statu = 0x7f0800fd;

    public static final int goods_wincode = 0x7f0800fe;

    public static final int group_divider = 0x7f0800ff;

    /**
     * group_divider is entry 255 (0xff) and groups is entry 256 (0x100). The count carries into
     * the next hex digit with no gap at the boundary, so the one-step-per-field rule holds across
     * it, and guide_content follows at 0x101.
     */
    public static final int groups = 0x7f080100;

    public static final int guide_content = 0x7f080101;

    public static final int home = 0x7f080102;

    public static final int homeAsUp = 0x7f080103;

    public static final int hour = 0x7f080104;

    public static final int ib_delete = 0x7f080105;

    public static final int icon = 0x7f080106;

    public static final int icon_group = 0x7f080107;

    public static final int id_recycler = 0x7f080108;

    public static final int ifRoom = 0x7f080109;

    public static final int image = 0x7f08010a;

    public static final int image_flash = 0x7f08010b;

    public static final int image_preview = 0x7f08010c;

    public static final int image_switch = 0x7f08010d;

    public static final int image_view_crop = 0x7f08010e;

    public static final int image_view_logo = 0x7f08010f;

    public static final int image_view_state_aspect_ratio = 0x7f080110;

    public static final int image_view_state_rotate = 0x7f080111;

    public static final int image_view_state_scale = 0x7f080112;

    public static final int indicator_arrow = 0x7f080113;

    public static final int indicator_container = 0x7f080114;

    public static final int info = 0x7f080115;

    public static final int invisible = 0x7f080116;

    public static final int isb_progress = 0x7f080117;

    public static final int italic = 0x7f080118;

    public static final int item_applyship_image = 0x7f080119;

    public static final int item_classify = 0x7f08011a;

    public static final int item_mycode = 0x7f08011b;

    public static final int item_touch_helper_previous_elevation = 0x7f08011c;

    public static final int ivArrow = 0x7f08011d;

    public static final int ivImage = 0x7f08011e;

    public static final int ivPhoto = 0x7f08011f;

    public static final int ivPicture = 0x7f080120;

    public static final int ivPlay = 0x7f080121;

    /**
     * The iv_ names run from 0x122 to 0x13d. iv_actionBar_back comes before iv_app_icon because
     * the second characters of the suffix are 'c' (0x63) and 'p' (0x70); the capital B in
     * actionBar is never compared.
     */
    public static final int iv_actionBar_back = 0x7f080122;

    public static final int iv_app_icon = 0x7f080123;

    public static final int iv_apply_ship_location = 0x7f080124;

    public static final int iv_banner_image = 0x7f080125;

    public static final int iv_detail_back = 0x7f080126;

    public static final int iv_dot = 0x7f080127;

    public static final int iv_finger = 0x7f080128;

    public static final int iv_item_check = 0x7f080129;

    public static final int iv_item_gif = 0x7f08012a;

    public static final int iv_item_image = 0x7f08012b;

    /**
     * iv_item_image (0x12b) is a prefix of iv_item_imageCover, so it comes first and the longer
     * name takes 0x12c; iv_item_video follows at 0x12d.
     */
    public static final int iv_item_imageCover = 0x7f08012c;

    public static final int iv_item_video = 0x7f08012d;

    public static final int iv_loading = 0x7f08012e;

    public static final int iv_main_play = 0x7f08012f;

    /**
     * iv_main_tag_1 to iv_main_tag_5 take five consecutive values, 0x130 to 0x134. The sets
     * main_tag_1 to _5 (0x175 to 0x179) and tv_main_tag_1 to _5 (0x3c9 to 0x3cd) are contiguous
     * too, so within each set tag n is the set's first value plus n minus 1; for example
     * iv_main_tag_4 is 0x130 plus 3, which is 0x133.
     */
    public static final int iv_main_tag_1 = 0x7f080130;

    public static final int iv_main_tag_2 = 0x7f080131;

    public static final int iv_main_tag_3 = 0x7f080132;

    public static final int iv_main_tag_4 = 0x7f080133;

    public static final int iv_main_tag_5 = 0x7f080134;

    public static final int iv_photo = 0x7f080135;

    public static final int iv_play = 0x7f080136;

    public static final int iv_pop_loading_image = 0x7f080137;

    public static final int iv_privacy_back = 0x7f080138;

    public static final int iv_video = 0x7f080139;

    /**
     * iv_wave (0x13a) precedes iv_wave_1 to iv_wave_3 (0x13b to 0x13d) because the shorter name is
     * their prefix, and join_checkcode follows at 0x13e.
     */
    public static final int iv_wave = 0x7f08013a;

    public static final int iv_wave_1 = 0x7f08013b;

    public static final int iv_wave_2 = 0x7f08013c;

    public static final int iv_wave_3 = 0x7f08013d;

    public static final int join_checkcode = 0x7f08013e;

    public static final int join_codecount = 0x7f08013f;

    public static final int join_time = 0x7f080140;

    public static final int join_userimg = 0x7f080141;

    public static final int join_username = 0x7f080142;

    public static final int labeled = 0x7f080143;

    public static final int largeLabel = 0x7f080144;

    public static final int layout_actionBar = 0x7f080145;

    public static final int layout_aspect_ratio = 0x7f080146;

    public static final int layout_rotate_wheel = 0x7f080147;

    public static final int layout_scale_wheel = 0x7f080148;

    public static final int left = 0x7f080149;

    public static final int left_back = 0x7f08014a;

    public static final int line = 0x7f08014b;

    /**
     * line1 (0x14c) and line3 (0x14d) are adjacent values although the names skip a digit: a value
     * follows its field's position in the listing, not the number written in its name.
     */
    public static final int line1 = 0x7f08014c;

    public static final int line3 = 0x7f08014d;

    public static final int listMode = 0x7f08014e;

    public static final int list_item = 0x7f08014f;

    public static final int ll_apply_paymode = 0x7f080150;

    public static final int ll_apply_ship_pay_container = 0x7f080151;

    public static final int ll_classify_head = 0x7f080152;

    public static final int ll_classify_tab = 0x7f080153;

    public static final int ll_completed = 0x7f080154;

    public static final int ll_download = 0x7f080155;

    public static final int ll_empty = 0x7f080156;

    public static final int ll_item_list_order_apply_container = 0x7f080157;

    public static final int ll_main_bottom = 0x7f080158;

    public static final int ll_myCode_title = 0x7f080159;

    public static final int ll_my_join = 0x7f08015a;

    public static final int ll_my_share = 0x7f08015b;

    public static final int ll_my_win = 0x7f08015c;

    public static final int ll_pop_agreement_1 = 0x7f08015d;

    public static final int ll_pop_agreement_2 = 0x7f08015e;

    public static final int ll_pre_select = 0x7f08015f;

    public static final int ll_seize_treasure = 0x7f080160;

    public static final int ll_to_deliver = 0x7f080161;

    public static final int ll_to_receiver = 0x7f080162;

    public static final int ll_treasure_record = 0x7f080163;

    public static final int ll_win_goods = 0x7f080164;

    /**
     * The three load_more_ fields take 0x165 to 0x167. load_end_view and load_fail_view come
     * before loading_view because '_' (0x5F) is below 'i' (0x69). loading, loading_progress and
     * loading_text follow at 0x168 to 0x16a, after load_more_ for the same reason.
     */
    public static final int load_more_load_end_view = 0x7f080165;

    public static final int load_more_load_fail_view = 0x7f080166;

    public static final int load_more_loading_view = 0x7f080167;

    public static final int loading = 0x7f080168;

    public static final int loading_progress = 0x7f080169;

    public static final int loading_text = 0x7f08016a;

    public static final int logout_confirm = 0x7f08016b;

    public static final int logout_tips = 0x7f08016c;

    public static final int longImg = 0x7f08016d;

    public static final int ly_recently_win = 0x7f08016e;

    public static final int ly_value_explosion = 0x7f08016f;

    public static final int main_banner = 0x7f080170;

    public static final int main_checkall = 0x7f080171;

    public static final int main_coin = 0x7f080172;

    public static final int main_pcoming_lottery = 0x7f080173;

    public static final int main_recently_win = 0x7f080174;

    public static final int main_tag_1 = 0x7f080175;

    public static final int main_tag_2 = 0x7f080176;

    public static final int main_tag_3 = 0x7f080177;

    public static final int main_tag_4 = 0x7f080178;

    public static final int main_tag_5 = 0x7f080179;

    public static final int main_value_explosion = 0x7f08017a;

    public static final int main_winhistory = 0x7f08017b;

    public static final int masked = 0x7f08017c;

    public static final int menu_crop = 0x7f08017d;

    public static final int menu_loader = 0x7f08017e;

    public static final int message = 0x7f08017f;

    public static final int message_tv = 0x7f080180;

    public static final int middle = 0x7f080181;

    public static final int min = 0x7f080182;

    public static final int mini = 0x7f080183;

    public static final int mixed = 0x7f080184;

    public static final int monospace = 0x7f080185;

    public static final int month = 0x7f080186;

    public static final int mtrl_child_content_container = 0x7f080187;

    public static final int mtrl_internal_children_alpha_tag = 0x7f080188;

    public static final int multiply = 0x7f080189;

    public static final int musicSeekBar = 0x7f08018a;

    public static final int my_order_tab = 0x7f08018b;

    public static final int my_order_viewpager = 0x7f08018c;

    public static final int my_share_count = 0x7f08018d;

    public static final int mycode_img = 0x7f08018e;

    public static final int mycode_name = 0x7f08018f;

    public static final int mycode_num = 0x7f080190;

    /**
     * mz_banner_item_tag (0x191) sorts ahead of mzbanner_vp (0x192) because '_' is below 'b'.
     */
    public static final int mz_banner_item_tag = 0x7f080191;

    public static final int mzbanner_vp = 0x7f080192;

    public static final int navigation_header_container = 0x7f080193;

    public static final int never = 0x7f080194;

    public static final int none = 0x7f080195;

    public static final int norecord = 0x7f080196;

    public static final int normal = 0x7f080197;

    public static final int notification_background = 0x7f080198;

    public static final int notification_main_column = 0x7f080199;

    public static final int notification_main_column_container = 0x7f08019a;

    public static final int off = 0x7f08019b;

    public static final int on = 0x7f08019c;

    /**
     * options1 to options3 take 0x19d to 0x19f, and optionspicker follows at 0x1a0, since digits
     * (0x30 to 0x39) are below lowercase letters.
     */
    public static final int options1 = 0x7f08019d;

    public static final int options2 = 0x7f08019e;

    public static final int options3 = 0x7f08019f;

    public static final int optionspicker = 0x7f0801a0;

    /**
     * Nine order_ fields fill 0x1a1 to 0x1a9, from confirm_receipt to view_logistics.
     * order_treasurecode (0x1a8) precedes order_view_logistics (0x1a9) because 't' is below 'v'.
     */
    public static final int order_confirm_receipt = 0x7f0801a1;

    public static final int order_courier_number = 0x7f0801a2;

    public static final int order_drawtime = 0x7f0801a3;

    public static final int order_image = 0x7f0801a4;

    public static final int order_issue = 0x7f0801a5;

    public static final int order_name = 0x7f0801a6;

    public static final int order_share = 0x7f0801a7;

    public static final int order_treasurecode = 0x7f0801a8;

    public static final int order_view_logistics = 0x7f0801a9;

    public static final int outline = 0x7f0801aa;

    public static final int outmost_container = 0x7f0801ab;

    public static final int oval = 0x7f0801ac;

    public static final int packed = 0x7f0801ad;

    public static final int parallax = 0x7f0801ae;

    public static final int parent = 0x7f0801af;

    public static final int parentPanel = 0x7f0801b0;

    public static final int parent_matrix = 0x7f0801b1;

    /**
     * Seven past_ fields take 0x1b2 to 0x1b8. past_win_userimg and past_win_username (0x1b5,
     * 0x1b6) precede past_wincode (0x1b7) because '_' is below 'c'.
     */
    public static final int past_codecount = 0x7f0801b2;

    public static final int past_issue = 0x7f0801b3;

    public static final int past_postold = 0x7f0801b4;

    public static final int past_win_userimg = 0x7f0801b5;

    public static final int past_win_username = 0x7f0801b6;

    public static final int past_wincode = 0x7f0801b7;

    public static final int past_wintime = 0x7f0801b8;

    public static final int paymode_img = 0x7f0801b9;

    public static final int paymode_name = 0x7f0801ba;

    public static final int paymode_select = 0x7f0801bb;

    public static final int percent = 0x7f0801bc;

    public static final int permission_list = 0x7f0801bd;

    /**
     * pictureLeftBack (0x1be) precedes the ten picture_ names at 0x1bf to 0x1c8 because 'L' (0x4C)
     * is below '_' (0x5F).
     */
    public static final int pictureLeftBack = 0x7f0801be;

    public static final int picture_id_preview = 0x7f0801bf;

    public static final int picture_recycler = 0x7f0801c0;

    public static final int picture_right = 0x7f0801c1;

    public static final int picture_send = 0x7f0801c2;

    public static final int picture_title = 0x7f0801c3;

    public static final int picture_tvMediaNum = 0x7f0801c4;

    public static final int picture_tv_cancel = 0x7f0801c5;

    public static final int picture_tv_ok = 0x7f0801c6;

    public static final int picture_tv_photo = 0x7f0801c7;

    public static final int picture_tv_video = 0x7f0801c8;

    public static final int pin = 0x7f0801c9;

    /**
     * Seventeen pop_ fields fill 0x1ca to 0x1da. pop_tips, pop_tips1 and pop_tips2 take 0x1d6 to
     * 0x1d8, shortest first, and pop_title follows at 0x1d9 because, after the shared ti, 'p' is
     * below 't'.
     */
    public static final int pop_add_probability = 0x7f0801ca;

    public static final int pop_change = 0x7f0801cb;

    public static final int pop_checktip = 0x7f0801cc;

    public static final int pop_close = 0x7f0801cd;

    public static final int pop_code = 0x7f0801ce;

    public static final int pop_codenum = 0x7f0801cf;

    public static final int pop_confirm = 0x7f0801d0;

    public static final int pop_cost = 0x7f0801d1;

    public static final int pop_img = 0x7f0801d2;

    public static final int pop_lucklyvalue = 0x7f0801d3;

    public static final int pop_operate = 0x7f0801d4;

    public static final int pop_peoplenum = 0x7f0801d5;

    public static final int pop_tips = 0x7f0801d6;

    public static final int pop_tips1 = 0x7f0801d7;

    public static final int pop_tips2 = 0x7f0801d8;

    public static final int pop_title = 0x7f0801d9;

    public static final int pop_value = 0x7f0801da;

    public static final int preview_image = 0x7f0801db;

    public static final int preview_pager = 0x7f0801dc;

    public static final int privacy_agreement = 0x7f0801dd;

    public static final int privacy_webview = 0x7f0801de;

    /**
     * Twenty product_ fields fill 0x1df to 0x1f2. product_canGetNum (0x1e0) precedes
     * product_checkall_mycode (0x1e1) because the second suffix characters are 'a' and 'h', and
     * product_myCode (0x1e5) precedes product_myCodeNum (0x1e6) as its prefix.
     */
    public static final int product_banner = 0x7f0801df;

    public static final int product_canGetNum = 0x7f0801e0;

    public static final int product_checkall_mycode = 0x7f0801e1;

    public static final int product_currency = 0x7f0801e2;

    public static final int product_img = 0x7f0801e3;

    public static final int product_issue = 0x7f0801e4;

    public static final int product_myCode = 0x7f0801e5;

    public static final int product_myCodeNum = 0x7f0801e6;

    public static final int product_operate = 0x7f0801e7;

    /**
     * product_operate (0x1e7) is followed by product_operate_1 to _4 at 0x1e8 to 0x1eb, so each
     * numbered field is product_operate's value plus its digit; that holds only because the digits
     * 1 to 4 are single characters and no other name falls between them.
     */
    public static final int product_operate_1 = 0x7f0801e8;

    public static final int product_operate_2 = 0x7f0801e9;

    public static final int product_operate_3 = 0x7f0801ea;

    public static final int product_operate_4 = 0x7f0801eb;

    public static final int product_surplus_code = 0x7f0801ec;

    public static final int product_tab = 0x7f0801ed;

    public static final int product_title = 0x7f0801ee;

    public static final int product_treasure_progress = 0x7f0801ef;

    public static final int product_treasure_progress_num = 0x7f0801f0;

    public static final int product_treasure_statu = 0x7f0801f1;

    public static final int product_viewpager = 0x7f0801f2;

    public static final int progress_circular = 0x7f0801f3;

    public static final int progress_horizontal = 0x7f0801f4;

    public static final int radio = 0x7f0801f5;

    public static final int recently_product_image = 0x7f0801f6;

    public static final int recently_product_name = 0x7f0801f7;

    /**
     * Eight record_ fields take 0x1f8 to 0x1ff, from record_again to record_treasurecode, so the
     * run ends one step below 0x200.
     */
    public static final int record_again = 0x7f0801f8;

    public static final int record_apply_shipment = 0x7f0801f9;

    public static final int record_drawtime = 0x7f0801fa;

    public static final int record_image = 0x7f0801fb;

    public static final int record_issue = 0x7f0801fc;

    public static final int record_name = 0x7f0801fd;

    public static final int record_statu = 0x7f0801fe;

    public static final int record_treasurecode = 0x7f0801ff;

    /**
     * Entry 512, the first value with 0x200 in its low bits; as at 0x100, there is no gap, and the
     * previous field record_treasurecode is 0x1ff.
     */
    public static final int rectangle = 0x7f080200;

    public static final int refreshLayout = 0x7f080201;

    public static final int right = 0x7f080202;

    public static final int right_icon = 0x7f080203;

    public static final int right_side = 0x7f080204;

    public static final int rlAlbum = 0x7f080205;

    public static final int rlSeekBar = 0x7f080206;

    public static final int rl_apply_ship_message = 0x7f080207;

    public static final int rl_back = 0x7f080208;

    public static final int rl_bottom = 0x7f080209;

    public static final int rl_main_bottom = 0x7f08020a;

    public static final int rl_splash = 0x7f08020b;

    public static final int rootView = 0x7f08020c;

    public static final int rootViewBg = 0x7f08020d;

    public static final int rotate_scroll_wheel = 0x7f08020e;

    public static final int rounded_rectangle = 0x7f08020f;

    /**
     * Twenty-seven rv_ fields fill 0x210 to 0x22a. The three rv_classify_ names take content, head
     * and tab order (0x214 to 0x216), and rv_main_imageFolders precedes rv_main_images (0x21b,
     * 0x21c) because 'F' (0x46) is below 's' (0x73).
     */
    public static final int rv_address = 0x7f080210;

    public static final int rv_apply_product = 0x7f080211;

    public static final int rv_apply_ship = 0x7f080212;

    public static final int rv_calculation = 0x7f080213;

    public static final int rv_classify_content = 0x7f080214;

    public static final int rv_classify_head = 0x7f080215;

    public static final int rv_classify_tab = 0x7f080216;

    public static final int rv_code = 0x7f080217;

    public static final int rv_gallery = 0x7f080218;

    public static final int rv_join_issue = 0x7f080219;

    public static final int rv_latest_win = 0x7f08021a;

    public static final int rv_main_imageFolders = 0x7f08021b;

    public static final int rv_main_images = 0x7f08021c;

    public static final int rv_my_order = 0x7f08021d;

    public static final int rv_my_share = 0x7f08021e;

    public static final int rv_mycode = 0x7f08021f;

    public static final int rv_other_share = 0x7f080220;

    public static final int rv_pase_publish = 0x7f080221;

    public static final int rv_paymode = 0x7f080222;

    public static final int rv_product_joincode = 0x7f080223;

    public static final int rv_search_recommend = 0x7f080224;

    public static final int rv_search_result = 0x7f080225;

    public static final int rv_shareimg = 0x7f080226;

    public static final int rv_topbar = 0x7f080227;

    public static final int rv_treasure_record = 0x7f080228;

    public static final int rv_upload_image = 0x7f080229;

    public static final int rv_win_goods = 0x7f08022a;

    public static final int sans = 0x7f08022b;

    public static final int save_non_transition_alpha = 0x7f08022c;

    public static final int save_overlay_view = 0x7f08022d;

    public static final int scale_scroll_wheel = 0x7f08022e;

    public static final int screen = 0x7f08022f;

    public static final int scroll = 0x7f080230;

    public static final int scrollIndicatorDown = 0x7f080231;

    public static final int scrollIndicatorUp = 0x7f080232;

    public static final int scrollView = 0x7f080233;

    public static final int scrollable = 0x7f080234;

    /**
     * Sixteen search_ fields fill 0x235 to 0x244. search_edit_frame (0x23c) precedes search_go_btn
     * (0x23d) because 'e' is below 'g', and search_src_text (0x243) precedes search_voice_btn
     * (0x244).
     */
    public static final int search_back = 0x7f080235;

    public static final int search_badge = 0x7f080236;

    public static final int search_bar = 0x7f080237;

    public static final int search_button = 0x7f080238;

    public static final int search_cancel = 0x7f080239;

    public static final int search_clear = 0x7f08023a;

    public static final int search_close_btn = 0x7f08023b;

    public static final int search_edit_frame = 0x7f08023c;

    public static final int search_go_btn = 0x7f08023d;

    public static final int search_mag_icon = 0x7f08023e;

    public static final int search_norecord = 0x7f08023f;

    public static final int search_plate = 0x7f080240;

    public static final int search_product = 0x7f080241;

    public static final int search_record_name = 0x7f080242;

    public static final int search_src_text = 0x7f080243;

    public static final int search_voice_btn = 0x7f080244;

    public static final int second = 0x7f080245;

    /**
     * Counterpart run to the explosion_ fields: seize_go_seize (0x248) matches explosion_go_seize
     * (0xdd), again 0x16b apart, because both runs list the same suffixes in the same order.
     */
    public static final int seize_awarded_progress = 0x7f080246;

    public static final int seize_current_progress = 0x7f080247;

    public static final int seize_go_seize = 0x7f080248;

    public static final int seize_product_image = 0x7f080249;

    public static final int seize_product_name = 0x7f08024a;

    public static final int seize_product_value = 0x7f08024b;

    public static final int select_bar_layout = 0x7f08024c;

    public static final int select_dialog_listview = 0x7f08024d;

    public static final int selected = 0x7f08024e;

    public static final int serif = 0x7f08024f;

    /**
     * Seventeen share_ fields fill 0x250 to 0x260. share_award_drawnumber, share_award_drawtime
     * and share_award_period keep their suffix order at 0x250 to 0x252, and share_winnum closes
     * the run at 0x260.
     */
    public static final int share_award_drawnumber = 0x7f080250;

    public static final int share_award_drawtime = 0x7f080251;

    public static final int share_award_period = 0x7f080252;

    public static final int share_editmessage = 0x7f080253;

    public static final int share_image = 0x7f080254;

    public static final int share_message_amount = 0x7f080255;

    public static final int share_opentime = 0x7f080256;

    public static final int share_pengyou = 0x7f080257;

    public static final int share_product_image = 0x7f080258;

    public static final int share_product_issue = 0x7f080259;

    public static final int share_product_name = 0x7f08025a;

    public static final int share_toshare = 0x7f08025b;

    public static final int share_user_comment = 0x7f08025c;

    public static final int share_user_image = 0x7f08025d;

    public static final int share_user_name = 0x7f08025e;

    public static final int share_wechat = 0x7f08025f;

    public static final int share_winnum = 0x7f080260;

    public static final int shortcut = 0x7f080261;

    public static final int showCustom = 0x7f080262;

    public static final int showHome = 0x7f080263;

    public static final int showTitle = 0x7f080264;

    public static final int skip_view = 0x7f080265;

    public static final int smallLabel = 0x7f080266;

    public static final int snackbar_action = 0x7f080267;

    public static final int snackbar_text = 0x7f080268;

    public static final int snap = 0x7f080269;

    public static final int snapMargins = 0x7f08026a;

    public static final int spacer = 0x7f08026b;

    public static final int splash_tag_1 = 0x7f08026c;

    public static final int split_action_bar = 0x7f08026d;

    public static final int spread = 0x7f08026e;

    public static final int spread_inside = 0x7f08026f;

    public static final int square = 0x7f080270;

    public static final int src_atop = 0x7f080271;

    public static final int src_in = 0x7f080272;

    public static final int src_over = 0x7f080273;

    /**
     * Five srl_classics_ fields take 0x274 to 0x278; srl_item (0x279) and srl_tag (0x27a) follow
     * because 'c' is below 'i' and 'i' is below 't'.
     */
    public static final int srl_classics_arrow = 0x7f080274;

    public static final int srl_classics_center = 0x7f080275;

    public static final int srl_classics_progress = 0x7f080276;

    public static final int srl_classics_title = 0x7f080277;

    public static final int srl_classics_update = 0x7f080278;

    public static final int srl_item = 0x7f080279;

    public static final int srl_tag = 0x7f08027a;

    public static final int standard = 0x7f08027b;

    public static final int start = 0x7f08027c;

    public static final int state_aspect_ratio = 0x7f08027d;

    public static final int state_rotate = 0x7f08027e;

    public static final int state_scale = 0x7f08027f;

    public static final int stretch = 0x7f080280;

    public static final int submenuarrow = 0x7f080281;

    public static final int submit_area = 0x7f080282;

    public static final int surfaceView = 0x7f080283;

    public static final int sw_address_edit_default = 0x7f080284;

    /**
     * tabMode (0x285) precedes tab_search_history (0x286) because 'M' is below '_', and tag
     * follows at 0x287.
     */
    public static final int tabMode = 0x7f080285;

    public static final int tab_search_history = 0x7f080286;

    public static final int tag = 0x7f080287;

    public static final int tag_1 = 0x7f080288;

    /**
     * tag (0x287) and tag_1 (0x288) come before the eight tag_accessibility_ through
     * tag_unhandled_ names at 0x289 to 0x290, because '1' (0x31) is below every lowercase letter.
     */
    public static final int tag_accessibility_actions = 0x7f080289;

    public static final int tag_accessibility_clickable_spans = 0x7f08028a;

    public static final int tag_accessibility_heading = 0x7f08028b;

    public static final int tag_accessibility_pane_title = 0x7f08028c;

    public static final int tag_screen_reader_focusable = 0x7f08028d;

    public static final int tag_transition_group = 0x7f08028e;

    public static final int tag_unhandled_key_event_manager = 0x7f08028f;

    public static final int tag_unhandled_key_listeners = 0x7f080290;

    /**
     * text (0x291) leads a run in which text2 precedes textSpacerNoButtons because '2' is below
     * 'S', textStart follows the two textSpacer names, text_input_password_toggle follows
     * textStart because 'S' is below '_', and textinput_ names follow the text_ names because '_'
     * is below 'i'.
     */
    public static final int text = 0x7f080291;

    public static final int text2 = 0x7f080292;

    public static final int textSpacerNoButtons = 0x7f080293;

    public static final int textSpacerNoTitle = 0x7f080294;

    public static final int textStart = 0x7f080295;

    public static final int text_input_password_toggle = 0x7f080296;

    public static final int text_view_crop = 0x7f080297;

    public static final int text_view_rotate = 0x7f080298;

    public static final int text_view_scale = 0x7f080299;

    public static final int textinput_counter = 0x7f08029a;

    public static final int textinput_error = 0x7f08029b;

    public static final int textinput_helper_text = 0x7f08029c;

    public static final int textureView = 0x7f08029d;

    public static final int time = 0x7f08029e;

    public static final int timepicker = 0x7f08029f;

    public static final int title = 0x7f0802a0;

    public static final int titleDividerNoCustom = 0x7f0802a1;

    public static final int titleViewBg = 0x7f0802a2;

    public static final int title_bar = 0x7f0802a3;

    public static final int title_template = 0x7f0802a4;

    public static final int to_deliver_count = 0x7f0802a5;

    public static final int to_receiver_count = 0x7f0802a6;

    public static final int toolbar = 0x7f0802a7;

    public static final int toolbar_title = 0x7f0802a8;

    public static final int top = 0x7f0802a9;

    public static final int topPanel = 0x7f0802aa;

    public static final int top_line = 0x7f0802ab;

    public static final int touch_outside = 0x7f0802ac;

    public static final int transition_current_scene = 0x7f0802ad;

    public static final int transition_layout_save = 0x7f0802ae;

    public static final int transition_position = 0x7f0802af;

    public static final int transition_scene_layoutid_cache = 0x7f0802b0;

    public static final int transition_transform = 0x7f0802b1;

    public static final int treasure_record_count = 0x7f0802b2;

    public static final int treasure_record_tab = 0x7f0802b3;

    public static final int treasure_record_viewpager = 0x7f0802b4;

    /**
     * Start of 233 tt_ fields, 0x2b5 to 0x39d. Values inside the run follow the same code-point
     * order as the rest, so an added tt_ name would shift the value of each field after it in the
     * order.
     */
    public static final int tt_ad_container = 0x7f0802b5;

    public static final int tt_ad_content_layout = 0x7f0802b6;

    public static final int tt_ad_logo = 0x7f0802b7;

    public static final int tt_ad_logo_layout = 0x7f0802b8;

    public static final int tt_app_detail_back_tv = 0x7f0802b9;

    public static final int tt_app_developer_tv = 0x7f0802ba;

    public static final int tt_app_name_tv = 0x7f0802bb;

    public static final int tt_app_privacy_back_tv = 0x7f0802bc;

    public static final int tt_app_privacy_title = 0x7f0802bd;

    public static final int tt_app_privacy_tv = 0x7f0802be;

    public static final int tt_app_privacy_url_tv = 0x7f0802bf;

    public static final int tt_app_version_tv = 0x7f0802c0;

    /**
     * Twelve tt_appdownloader_ fields fill 0x2c1 to 0x2cc. tt_appdownloader_download_progress
     * (0x2c3) precedes its _new variant (0x2c4) as its prefix, and download_success precedes
     * download_success_size and download_success_status for the same reason.
     */
    public static final int tt_appdownloader_action = 0x7f0802c1;

    public static final int tt_appdownloader_desc = 0x7f0802c2;

    public static final int tt_appdownloader_download_progress = 0x7f0802c3;

    public static final int tt_appdownloader_download_progress_new = 0x7f0802c4;

    public static final int tt_appdownloader_download_size = 0x7f0802c5;

    public static final int tt_appdownloader_download_status = 0x7f0802c6;

    public static final int tt_appdownloader_download_success = 0x7f0802c7;

    public static final int tt_appdownloader_download_success_size = 0x7f0802c8;

    public static final int tt_appdownloader_download_success_status = 0x7f0802c9;

    public static final int tt_appdownloader_download_text = 0x7f0802ca;

    public static final int tt_appdownloader_icon = 0x7f0802cb;

    public static final int tt_appdownloader_root = 0x7f0802cc;

    public static final int tt_backup_draw_bg = 0x7f0802cd;

    public static final int tt_battery_time_layout = 0x7f0802ce;

    public static final int tt_browser_download_btn = 0x7f0802cf;

    public static final int tt_browser_download_btn_stub = 0x7f0802d0;

    public static final int tt_browser_progress = 0x7f0802d1;

    public static final int tt_browser_titlebar_dark_view_stub = 0x7f0802d2;

    public static final int tt_browser_titlebar_view_stub = 0x7f0802d3;

    public static final int tt_browser_webview = 0x7f0802d4;

    public static final int tt_browser_webview_loading = 0x7f0802d5;

    public static final int tt_bu_close = 0x7f0802d6;

    public static final int tt_bu_desc = 0x7f0802d7;

    public static final int tt_bu_dislike = 0x7f0802d8;

    public static final int tt_bu_download = 0x7f0802d9;

    public static final int tt_bu_icon = 0x7f0802da;

    /**
     * tt_bu_img (0x2db) precedes tt_bu_img_1 to _3 (0x2dc to 0x2de), and these precede
     * tt_bu_img_container and tt_bu_img_content (0x2df, 0x2e0) because digits sort below 'c'.
     */
    public static final int tt_bu_img = 0x7f0802db;

    public static final int tt_bu_img_1 = 0x7f0802dc;

    public static final int tt_bu_img_2 = 0x7f0802dd;

    public static final int tt_bu_img_3 = 0x7f0802de;

    public static final int tt_bu_img_container = 0x7f0802df;

    public static final int tt_bu_img_content = 0x7f0802e0;

    public static final int tt_bu_name = 0x7f0802e1;

    public static final int tt_bu_score = 0x7f0802e2;

    public static final int tt_bu_score_bar = 0x7f0802e3;

    public static final int tt_bu_title = 0x7f0802e4;

    public static final int tt_bu_total_title = 0x7f0802e5;

    public static final int tt_bu_video_container = 0x7f0802e6;

    public static final int tt_bu_video_container_inner = 0x7f0802e7;

    public static final int tt_bu_video_icon = 0x7f0802e8;

    public static final int tt_bu_video_name1 = 0x7f0802e9;

    public static final int tt_bu_video_name2 = 0x7f0802ea;

    public static final int tt_bu_video_score = 0x7f0802eb;

    public static final int tt_bu_video_score_bar = 0x7f0802ec;

    public static final int tt_button_ok = 0x7f0802ed;

    public static final int tt_click_lower_non_content_layout = 0x7f0802ee;

    public static final int tt_click_upper_non_content_layout = 0x7f0802ef;

    public static final int tt_column_line = 0x7f0802f0;

    public static final int tt_comment_backup = 0x7f0802f1;

    public static final int tt_comment_close = 0x7f0802f2;

    public static final int tt_comment_commit = 0x7f0802f3;

    public static final int tt_comment_content = 0x7f0802f4;

    public static final int tt_comment_number = 0x7f0802f5;

    public static final int tt_comment_vertical = 0x7f0802f6;

    public static final int tt_dialog_content = 0x7f0802f7;

    public static final int tt_dislike_comment_layout = 0x7f0802f8;

    public static final int tt_dislike_layout = 0x7f0802f9;

    public static final int tt_dislike_line1 = 0x7f0802fa;

    public static final int tt_download_app_btn = 0x7f0802fb;

    public static final int tt_download_app_detail = 0x7f0802fc;

    public static final int tt_download_app_developer = 0x7f0802fd;

    public static final int tt_download_app_privacy = 0x7f0802fe;

    public static final int tt_download_app_version = 0x7f0802ff;

    /**
     * Entry 768, the value with 0x300 in its low bits; the listing again crosses the boundary
     * without a gap.
     */
    public static final int tt_download_btn = 0x7f080300;

    public static final int tt_download_cancel = 0x7f080301;

    public static final int tt_download_icon = 0x7f080302;

    public static final int tt_download_layout = 0x7f080303;

    public static final int tt_download_title = 0x7f080304;

    public static final int tt_edit_suggestion = 0x7f080305;

    public static final int tt_endcard_ad_logo = 0x7f080306;

    public static final int tt_filer_words_lv = 0x7f080307;

    public static final int tt_full_ad_app_name = 0x7f080308;

    public static final int tt_full_ad_desc = 0x7f080309;

    public static final int tt_full_ad_download = 0x7f08030a;

    public static final int tt_full_ad_icon = 0x7f08030b;

    public static final int tt_full_comment = 0x7f08030c;

    public static final int tt_full_desc = 0x7f08030d;

    public static final int tt_full_image_full_bar = 0x7f08030e;

    public static final int tt_full_image_layout = 0x7f08030f;

    public static final int tt_full_img = 0x7f080310;

    public static final int tt_full_rb_score = 0x7f080311;

    public static final int tt_full_root = 0x7f080312;

    public static final int tt_full_splash_bar_layout = 0x7f080313;

    public static final int tt_image = 0x7f080314;

    public static final int tt_image_full_bar = 0x7f080315;

    public static final int tt_image_group_layout = 0x7f080316;

    public static final int tt_insert_ad_img = 0x7f080317;

    public static final int tt_insert_ad_logo = 0x7f080318;

    public static final int tt_insert_ad_text = 0x7f080319;

    public static final int tt_insert_dislike_icon_img = 0x7f08031a;

    public static final int tt_insert_express_ad_fl = 0x7f08031b;

    public static final int tt_install_btn_no = 0x7f08031c;

    public static final int tt_install_btn_yes = 0x7f08031d;

    public static final int tt_install_content = 0x7f08031e;

    public static final int tt_install_title = 0x7f08031f;

    public static final int tt_item_desc_tv = 0x7f080320;

    public static final int tt_item_select_img = 0x7f080321;

    public static final int tt_item_title_tv = 0x7f080322;

    public static final int tt_item_tv = 0x7f080323;

    public static final int tt_item_tv_son = 0x7f080324;

    public static final int tt_lite_web_back = 0x7f080325;

    public static final int tt_lite_web_title = 0x7f080326;

    public static final int tt_lite_web_view = 0x7f080327;

    public static final int tt_message = 0x7f080328;

    public static final int tt_middle_page_layout = 0x7f080329;

    public static final int tt_native_video_container = 0x7f08032a;

    public static final int tt_native_video_frame = 0x7f08032b;

    public static final int tt_native_video_img_cover = 0x7f08032c;

    public static final int tt_native_video_img_cover_viewStub = 0x7f08032d;

    public static final int tt_native_video_img_id = 0x7f08032e;

    public static final int tt_native_video_layout = 0x7f08032f;

    public static final int tt_native_video_play = 0x7f080330;

    public static final int tt_native_video_titlebar = 0x7f080331;

    public static final int tt_negtive = 0x7f080332;

    public static final int tt_open_app_detail_layout = 0x7f080333;

    public static final int tt_personalization_layout = 0x7f080334;

    public static final int tt_personalization_name = 0x7f080335;

    public static final int tt_playable_ad_close = 0x7f080336;

    public static final int tt_playable_ad_close_layout = 0x7f080337;

    public static final int tt_playable_ad_dislike = 0x7f080338;

    public static final int tt_playable_ad_mute = 0x7f080339;

    public static final int tt_playable_loading = 0x7f08033a;

    public static final int tt_playable_pb_view = 0x7f08033b;

    public static final int tt_playable_play = 0x7f08033c;

    public static final int tt_playable_progress_tip = 0x7f08033d;

    public static final int tt_positive = 0x7f08033e;

    public static final int tt_privacy_layout = 0x7f08033f;

    public static final int tt_privacy_list = 0x7f080340;

    public static final int tt_privacy_webview = 0x7f080341;

    public static final int tt_ratio_image_view = 0x7f080342;

    public static final int tt_rb_score = 0x7f080343;

    public static final int tt_rb_score_backup = 0x7f080344;

    public static final int tt_reward_ad_appname = 0x7f080345;

    public static final int tt_reward_ad_appname_backup = 0x7f080346;

    public static final int tt_reward_ad_download = 0x7f080347;

    public static final int tt_reward_ad_download_backup = 0x7f080348;

    public static final int tt_reward_ad_download_layout = 0x7f080349;

    public static final int tt_reward_ad_icon = 0x7f08034a;

    public static final int tt_reward_ad_icon_backup = 0x7f08034b;

    public static final int tt_reward_browser_webview = 0x7f08034c;

    public static final int tt_reward_browser_webview_playable = 0x7f08034d;

    public static final int tt_reward_full_endcard_backup = 0x7f08034e;

    public static final int tt_reward_playable_loading = 0x7f08034f;

    public static final int tt_reward_root = 0x7f080350;

    public static final int tt_rl_download = 0x7f080351;

    public static final int tt_root_view = 0x7f080352;

    public static final int tt_scroll_view = 0x7f080353;

    public static final int tt_splash_ad_gif = 0x7f080354;

    public static final int tt_splash_backup_desc = 0x7f080355;

    public static final int tt_splash_backup_img = 0x7f080356;

    public static final int tt_splash_backup_text = 0x7f080357;

    public static final int tt_splash_backup_video_container = 0x7f080358;

    public static final int tt_splash_bar_text = 0x7f080359;

    public static final int tt_splash_close_btn = 0x7f08035a;

    public static final int tt_splash_express_container = 0x7f08035b;

    public static final int tt_splash_icon_close = 0x7f08035c;

    public static final int tt_splash_icon_image = 0x7f08035d;

    public static final int tt_splash_icon_video_container = 0x7f08035e;

    public static final int tt_splash_skip_btn = 0x7f08035f;

    public static final int tt_splash_video_ad_mute = 0x7f080360;

    public static final int tt_splash_video_container = 0x7f080361;

    public static final int tt_title = 0x7f080362;

    public static final int tt_titlebar_app_detail = 0x7f080363;

    public static final int tt_titlebar_app_name = 0x7f080364;

    public static final int tt_titlebar_app_privacy = 0x7f080365;

    public static final int tt_titlebar_back = 0x7f080366;

    public static final int tt_titlebar_close = 0x7f080367;

    public static final int tt_titlebar_detail_layout = 0x7f080368;

    public static final int tt_titlebar_developer = 0x7f080369;

    public static final int tt_titlebar_dislike = 0x7f08036a;

    public static final int tt_titlebar_title = 0x7f08036b;

    public static final int tt_top_dislike = 0x7f08036c;

    public static final int tt_top_layout_proxy = 0x7f08036d;

    public static final int tt_top_mute = 0x7f08036e;

    public static final int tt_top_skip = 0x7f08036f;

    public static final int tt_video_ad_bottom_layout = 0x7f080370;

    public static final int tt_video_ad_button = 0x7f080371;

    public static final int tt_video_ad_button_draw = 0x7f080372;

    public static final int tt_video_ad_close_layout = 0x7f080373;

    public static final int tt_video_ad_cover = 0x7f080374;

    public static final int tt_video_ad_cover_center_layout = 0x7f080375;

    public static final int tt_video_ad_cover_center_layout_draw = 0x7f080376;

    public static final int tt_video_ad_covers = 0x7f080377;

    public static final int tt_video_ad_finish_cover_image = 0x7f080378;

    public static final int tt_video_ad_full_screen = 0x7f080379;

    public static final int tt_video_ad_logo = 0x7f08037a;

    public static final int tt_video_ad_logo_image = 0x7f08037b;

    public static final int tt_video_ad_name = 0x7f08037c;

    public static final int tt_video_ad_replay = 0x7f08037d;

    public static final int tt_video_app_detail = 0x7f08037e;

    public static final int tt_video_app_detail_layout = 0x7f08037f;

    public static final int tt_video_app_name = 0x7f080380;

    public static final int tt_video_app_privacy = 0x7f080381;

    public static final int tt_video_back = 0x7f080382;

    public static final int tt_video_btn_ad_image_tv = 0x7f080383;

    public static final int tt_video_close = 0x7f080384;

    public static final int tt_video_current_time = 0x7f080385;

    public static final int tt_video_developer = 0x7f080386;

    public static final int tt_video_draw_layout_viewStub = 0x7f080387;

    public static final int tt_video_fullscreen_back = 0x7f080388;

    public static final int tt_video_loading_cover_image = 0x7f080389;

    public static final int tt_video_loading_progress = 0x7f08038a;

    public static final int tt_video_loading_retry = 0x7f08038b;

    public static final int tt_video_loading_retry_layout = 0x7f08038c;

    public static final int tt_video_play = 0x7f08038d;

    public static final int tt_video_progress = 0x7f08038e;

    public static final int tt_video_retry = 0x7f08038f;

    public static final int tt_video_retry_des = 0x7f080390;

    public static final int tt_video_reward_bar = 0x7f080391;

    public static final int tt_video_reward_container = 0x7f080392;

    public static final int tt_video_seekbar = 0x7f080393;

    public static final int tt_video_time_left_time = 0x7f080394;

    public static final int tt_video_time_play = 0x7f080395;

    public static final int tt_video_title = 0x7f080396;

    public static final int tt_video_top_layout = 0x7f080397;

    public static final int tt_video_top_title = 0x7f080398;

    public static final int tt_video_traffic_continue_play_btn = 0x7f080399;

    public static final int tt_video_traffic_continue_play_tv = 0x7f08039a;

    public static final int tt_video_traffic_tip_layout = 0x7f08039b;

    public static final int tt_video_traffic_tip_layout_viewStub = 0x7f08039c;

    public static final int tt_video_traffic_tip_tv = 0x7f08039d;

    /**
     * tvCamera through tvTitle (0x39e to 0x3a5) precede tv_PlayPause because their capitals sort
     * below '_'. tv_PlayPause, tv_Quit and tv_Stop (0x3a6 to 0x3a8) then precede
     * tv_actionBar_commit (0x3a9) because 'P', 'Q' and 'S' are below 'a'.
     */
    public static final int tvCamera = 0x7f08039e;

    public static final int tvCancel = 0x7f08039f;

    public static final int tvCheck = 0x7f0803a0;

    public static final int tvConfirm = 0x7f0803a1;

    public static final int tvMediaNum = 0x7f0803a2;

    public static final int tvPosition = 0x7f0803a3;

    public static final int tvText = 0x7f0803a4;

    public static final int tvTitle = 0x7f0803a5;

    public static final int tv_PlayPause = 0x7f0803a6;

    public static final int tv_Quit = 0x7f0803a7;

    public static final int tv_Stop = 0x7f0803a8;

    public static final int tv_actionBar_commit = 0x7f0803a9;

    public static final int tv_actionBar_title = 0x7f0803aa;

    public static final int tv_address_edit_address = 0x7f0803ab;

    public static final int tv_address_edit_delete = 0x7f0803ac;

    public static final int tv_address_edit_submit = 0x7f0803ad;

    public static final int tv_again = 0x7f0803ae;

    public static final int tv_app_detail = 0x7f0803af;

    public static final int tv_app_developer = 0x7f0803b0;

    public static final int tv_app_name = 0x7f0803b1;

    public static final int tv_app_privacy = 0x7f0803b2;

    public static final int tv_app_version = 0x7f0803b3;

    public static final int tv_apply_mode = 0x7f0803b4;

    public static final int tv_apply_ship_message_amount = 0x7f0803b5;

    public static final int tv_banner1 = 0x7f0803b6;

    public static final int tv_banner2 = 0x7f0803b7;

    /**
     * tv_calssify_tab (0x3b8) precedes tv_classify_head (0x3b9) because, after tv_c, 'a' is below
     * 'l'; the two names are separate fields with separate values.
     */
    public static final int tv_calssify_tab = 0x7f0803b8;

    public static final int tv_classify_head = 0x7f0803b9;

    public static final int tv_confirm = 0x7f0803ba;

    public static final int tv_content = 0x7f0803bb;

    public static final int tv_duration = 0x7f0803bc;

    public static final int tv_empty = 0x7f0803bd;

    public static final int tv_folder_name = 0x7f0803be;

    public static final int tv_gif = 0x7f0803bf;

    public static final int tv_give_up = 0x7f0803c0;

    public static final int tv_image_time = 0x7f0803c1;

    public static final int tv_isGif = 0x7f0803c2;

    public static final int tv_item_code = 0x7f0803c3;

    public static final int tv_item_folderName = 0x7f0803c4;

    public static final int tv_item_imageSize = 0x7f0803c5;

    public static final int tv_item_videoDuration = 0x7f0803c6;

    public static final int tv_long_chart = 0x7f0803c7;

    public static final int tv_main_imageFolders = 0x7f0803c8;

    public static final int tv_main_tag_1 = 0x7f0803c9;

    public static final int tv_main_tag_2 = 0x7f0803ca;

    public static final int tv_main_tag_3 = 0x7f0803cb;

    public static final int tv_main_tag_4 = 0x7f0803cc;

    public static final int tv_main_tag_5 = 0x7f0803cd;

    public static final int tv_musicStatus = 0x7f0803ce;

    public static final int tv_musicTime = 0x7f0803cf;

    public static final int tv_musicTotal = 0x7f0803d0;

    public static final int tv_ok = 0x7f0803d1;

    public static final int tv_permission_description = 0x7f0803d2;

    public static final int tv_permission_title = 0x7f0803d3;

    public static final int tv_pop_achieve_close = 0x7f0803d4;

    /**
     * The tv_pop_ fields fill 0x3d4 to 0x3df. The three tv_pop_agreement_1_ names run agreement,
     * cancel, confirm (0x3d5 to 0x3d7), and the two tv_pop_agreement_2_ names follow at 0x3d8 and
     * 0x3d9.
     */
    public static final int tv_pop_agreement_1_agreement = 0x7f0803d5;

    public static final int tv_pop_agreement_1_cancel = 0x7f0803d6;

    public static final int tv_pop_agreement_1_confirm = 0x7f0803d7;

    public static final int tv_pop_agreement_2_cancel = 0x7f0803d8;

    public static final int tv_pop_agreement_2_confirm = 0x7f0803d9;

    public static final int tv_pop_confirm_cancel = 0x7f0803da;

    public static final int tv_pop_confirm_confirm = 0x7f0803db;

    public static final int tv_pop_confirm_content = 0x7f0803dc;

    public static final int tv_pop_confirm_title = 0x7f0803dd;

    public static final int tv_pop_tips_content = 0x7f0803de;

    public static final int tv_pop_tips_title = 0x7f0803df;

    public static final int tv_product_count = 0x7f0803e0;

    public static final int tv_product_operate = 0x7f0803e1;

    public static final int tv_product_operate4 = 0x7f0803e2;

    public static final int tv_prompt = 0x7f0803e3;

    public static final int tv_selected = 0x7f0803e4;

    public static final int tv_sign = 0x7f0803e5;

    public static final int tv_time = 0x7f0803e6;

    public static final int tv_tips = 0x7f0803e7;

    public static final int tv_title = 0x7f0803e8;

    public static final int tv_treasure = 0x7f0803e9;

    /**
     * ucrop (0x3ea) precedes ucrop_frame and ucrop_photobox (0x3eb, 0x3ec), and unchecked follows
     * at 0x3ed because, after the shared u, 'c' is below 'n'.
     */
    public static final int ucrop = 0x7f0803ea;

    public static final int ucrop_frame = 0x7f0803eb;

    public static final int ucrop_photobox = 0x7f0803ec;

    public static final int unchecked = 0x7f0803ed;

    public static final int uniform = 0x7f0803ee;

    public static final int unlabeled = 0x7f0803ef;

    public static final int up = 0x7f0803f0;

    public static final int useLogo = 0x7f0803f1;

    public static final int user_agreement = 0x7f0803f2;

    public static final int vBack = 0x7f0803f3;

    public static final int v_top = 0x7f0803f4;

    public static final int video = 0x7f0803f5;

    public static final int video_line = 0x7f0803f6;

    public static final int video_play_preview = 0x7f0803f7;

    public static final int video_view = 0x7f0803f8;

    public static final int viewBorder = 0x7f0803f9;

    public static final int view_count_tag = 0x7f0803fa;

    public static final int view_index_tag = 0x7f0803fb;

    public static final int view_offset_helper = 0x7f0803fc;

    public static final int view_overlay = 0x7f0803fd;

    public static final int view_tag = 0x7f0803fe;

    public static final int visible = 0x7f0803ff;

    /**
     * Entry 1024, the value with 0x400 in its low bits; it sits between visible (0x3ff) and
     * vp_main_preImage (0x401) with no gap.
     */
    public static final int vp = 0x7f080400;

    public static final int vp_main_preImage = 0x7f080401;

    public static final int web_frame = 0x7f080402;

    public static final int win_goods_count = 0x7f080403;

    public static final int winner_check_detail = 0x7f080404;

    public static final int winner_code = 0x7f080405;

    public static final int winner_drawtime = 0x7f080406;

    public static final int winner_img = 0x7f080407;

    public static final int winner_joinnum = 0x7f080408;

    public static final int winner_jointime = 0x7f080409;

    public static final int winner_name = 0x7f08040a;

    public static final int withText = 0x7f08040b;

    /**
     * Start of 172 wlh_ fields, 0x40c to 0x4b7. Their second segments (cb, edt, fl, iv, ll, and so
     * on) sort them into sub-runs, so the first wlh_edt_ field sits at 0x40d and the first wlh_fl_
     * field at 0x412.
     */
    public static final int wlh_cb_login_agreement = 0x7f08040c;

    public static final int wlh_edt_advice_submit_content = 0x7f08040d;

    public static final int wlh_edt_advice_submit_content_contact = 0x7f08040e;

    public static final int wlh_edt_pop_image_verification_content = 0x7f08040f;

    public static final int wlh_edt_pop_verification_phone_code = 0x7f080410;

    public static final int wlh_edt_pop_verification_phone_number = 0x7f080411;

    public static final int wlh_fl_banner_container = 0x7f080412;

    public static final int wlh_fl_pop_share = 0x7f080413;

    public static final int wlh_fl_splash_container = 0x7f080414;

    public static final int wlh_fl_team_member_container = 0x7f080415;

    public static final int wlh_iv_item_list_new_user_reward_shou = 0x7f080416;

    public static final int wlh_iv_item_list_pop_share_image = 0x7f080417;

    public static final int wlh_iv_item_list_team_image = 0x7f080418;

    public static final int wlh_iv_item_photo_list_image = 0x7f080419;

    public static final int wlh_iv_login_logo = 0x7f08041a;

    public static final int wlh_iv_pop_achieve_bottom = 0x7f08041b;

    public static final int wlh_iv_pop_achieve_image = 0x7f08041c;

    public static final int wlh_iv_pop_close = 0x7f08041d;

    public static final int wlh_iv_pop_image_verification_image = 0x7f08041e;

    public static final int wlh_iv_pop_loading = 0x7f08041f;

    public static final int wlh_iv_pop_new_user_reward_top = 0x7f080420;

    public static final int wlh_iv_pop_piggy_bank_button = 0x7f080421;

    public static final int wlh_iv_pop_red_packet_kai_1 = 0x7f080422;

    public static final int wlh_iv_pop_red_packet_kai_2 = 0x7f080423;

    public static final int wlh_iv_pop_share_face = 0x7f080424;

    public static final int wlh_iv_pop_share_icon_face = 0x7f080425;

    public static final int wlh_iv_pop_share_icon_pyq = 0x7f080426;

    public static final int wlh_iv_pop_share_icon_url = 0x7f080427;

    public static final int wlh_iv_pop_share_icon_wx = 0x7f080428;

    public static final int wlh_iv_share_image = 0x7f080429;

    /**
     * wlh_iv_sign_in_image_1 to _7 take 0x42a to 0x430, and wlh_tv_sign_in_status_1 to _7 take
     * 0x490 to 0x496. Both runs are contiguous and numbered alike, so each status value is its
     * image value plus 0x66 (102); for example 0x42a plus 0x66 gives 0x490.
     */
    public static final int wlh_iv_sign_in_image_1 = 0x7f08042a;

    public static final int wlh_iv_sign_in_image_2 = 0x7f08042b;

    public static final int wlh_iv_sign_in_image_3 = 0x7f08042c;

    public static final int wlh_iv_sign_in_image_4 = 0x7f08042d;

    public static final int wlh_iv_sign_in_image_5 = 0x7f08042e;

    public static final int wlh_iv_sign_in_image_6 = 0x7f08042f;

    public static final int wlh_iv_sign_in_image_7 = 0x7f080430;

    public static final int wlh_iv_view_countdown_image = 0x7f080431;

    public static final int wlh_iv_view_piggy_bank_image = 0x7f080432;

    public static final int wlh_ll_empty = 0x7f080433;

    public static final int wlh_ll_item_withdraw_list_2_container = 0x7f080434;

    public static final int wlh_ll_login_wx = 0x7f080435;

    public static final int wlh_ll_pop_achieve_double = 0x7f080436;

    public static final int wlh_ll_pop_achieve_popularity = 0x7f080437;

    public static final int wlh_ll_pop_image_verification_refresh = 0x7f080438;

    public static final int wlh_ll_pop_login_wx = 0x7f080439;

    public static final int wlh_ll_pop_red_packet_button_1 = 0x7f08043a;

    public static final int wlh_ll_pop_share_url = 0x7f08043b;

    public static final int wlh_ll_share_image_pyq = 0x7f08043c;

    public static final int wlh_ll_share_image_wx = 0x7f08043d;

    public static final int wlh_ll_task_header_1 = 0x7f08043e;

    public static final int wlh_ll_task_header_2 = 0x7f08043f;

    public static final int wlh_ll_withdraw_yb_amount = 0x7f080440;

    public static final int wlh_ll_withdraw_yb_condition = 0x7f080441;

    public static final int wlh_login_text = 0x7f080442;

    public static final int wlh_opv_pop_new_user = 0x7f080443;

    public static final int wlh_pb_withdraw_condition = 0x7f080444;

    public static final int wlh_pop_close_1 = 0x7f080445;

    public static final int wlh_pop_close_2 = 0x7f080446;

    /**
     * wlh_rl_advice_1 to _5 take 0x447 to 0x44b, then wlh_rl_advice_edt (0x44c) and
     * wlh_rl_advice_edt_contact (0x44d), because digits sort below 'e' and a prefix sorts before
     * its extension.
     */
    public static final int wlh_rl_advice_1 = 0x7f080447;

    public static final int wlh_rl_advice_2 = 0x7f080448;

    public static final int wlh_rl_advice_3 = 0x7f080449;

    public static final int wlh_rl_advice_4 = 0x7f08044a;

    public static final int wlh_rl_advice_5 = 0x7f08044b;

    public static final int wlh_rl_advice_edt = 0x7f08044c;

    public static final int wlh_rl_advice_edt_contact = 0x7f08044d;

    public static final int wlh_rl_back = 0x7f08044e;

    public static final int wlh_rl_item_list_new_user_container = 0x7f08044f;

    public static final int wlh_rl_item_list_withdraw_container = 0x7f080450;

    public static final int wlh_rl_pop_close = 0x7f080451;

    public static final int wlh_rl_pop_piggy_bank_center = 0x7f080452;

    public static final int wlh_rl_pop_red_packet_1 = 0x7f080453;

    public static final int wlh_rl_pop_red_packet_2 = 0x7f080454;

    public static final int wlh_rl_pop_red_packet_container_1 = 0x7f080455;

    public static final int wlh_rl_pop_red_packet_container_2 = 0x7f080456;

    /**
     * Three parallel sets of team_member_tag_1 to _3 sit at 0x457 to 0x459 (wlh_rl_), 0x49e to
     * 0x4a0 (wlh_tv_) and 0x4b3 to 0x4b5 (wlh_v_); within each set tag n is the set's first value
     * plus n minus 1.
     */
    public static final int wlh_rl_team_member_tag_1 = 0x7f080457;

    public static final int wlh_rl_team_member_tag_2 = 0x7f080458;

    public static final int wlh_rl_team_member_tag_3 = 0x7f080459;

    public static final int wlh_rl_web_actionbar = 0x7f08045a;

    public static final int wlh_rl_withdraw_submit = 0x7f08045b;

    public static final int wlh_rv_advice_submit = 0x7f08045c;

    public static final int wlh_rv_pop_new_user_reward = 0x7f08045d;

    public static final int wlh_rv_pop_withdraw_second = 0x7f08045e;

    public static final int wlh_rv_task = 0x7f08045f;

    public static final int wlh_rv_team = 0x7f080460;

    public static final int wlh_rv_team_income = 0x7f080461;

    public static final int wlh_rv_team_member = 0x7f080462;

    public static final int wlh_rv_withdraw = 0x7f080463;

    public static final int wlh_rv_withdraw_record = 0x7f080464;

    public static final int wlh_skip_view = 0x7f080465;

    public static final int wlh_task_sign_in = 0x7f080466;

    public static final int wlh_tv_advice_submit_description = 0x7f080467;

    public static final int wlh_tv_advice_submit_photo_count = 0x7f080468;

    public static final int wlh_tv_advice_submit_photo_max = 0x7f080469;

    public static final int wlh_tv_advice_submit_submit = 0x7f08046a;

    public static final int wlh_tv_advice_submit_title = 0x7f08046b;

    public static final int wlh_tv_item_list_new_user_text = 0x7f08046c;

    public static final int wlh_tv_item_list_task_des = 0x7f08046d;

    public static final int wlh_tv_item_list_task_title = 0x7f08046e;

    public static final int wlh_tv_item_list_team_content = 0x7f08046f;

    public static final int wlh_tv_item_list_team_name = 0x7f080470;

    public static final int wlh_tv_item_list_withdraw_amount = 0x7f080471;

    public static final int wlh_tv_item_list_withdraw_bottom = 0x7f080472;

    public static final int wlh_tv_item_list_withdraw_record_amount = 0x7f080473;

    public static final int wlh_tv_item_list_withdraw_record_status = 0x7f080474;

    public static final int wlh_tv_item_list_withdraw_record_time = 0x7f080475;

    public static final int wlh_tv_item_list_withdraw_record_title = 0x7f080476;

    public static final int wlh_tv_item_list_withdraw_tag = 0x7f080477;

    public static final int wlh_tv_login_agreement_1 = 0x7f080478;

    public static final int wlh_tv_login_agreement_2 = 0x7f080479;

    public static final int wlh_tv_pop_achieve_bottom_1 = 0x7f08047a;

    public static final int wlh_tv_pop_achieve_bottom_2 = 0x7f08047b;

    public static final int wlh_tv_pop_achieve_close = 0x7f08047c;

    public static final int wlh_tv_pop_achieve_content = 0x7f08047d;

    public static final int wlh_tv_pop_achieve_des = 0x7f08047e;

    public static final int wlh_tv_pop_achieve_popularity_button = 0x7f08047f;

    public static final int wlh_tv_pop_achieve_popularity_content = 0x7f080480;

    public static final int wlh_tv_pop_achieve_tips = 0x7f080481;

    public static final int wlh_tv_pop_image_verification_button = 0x7f080482;

    public static final int wlh_tv_pop_new_user_reward_close = 0x7f080483;

    public static final int wlh_tv_pop_new_user_reward_tips = 0x7f080484;

    public static final int wlh_tv_pop_piggy_bank_amount = 0x7f080485;

    public static final int wlh_tv_pop_piggy_bank_tips = 0x7f080486;

    public static final int wlh_tv_pop_red_packet_title_1 = 0x7f080487;

    public static final int wlh_tv_pop_share_cancel = 0x7f080488;

    public static final int wlh_tv_pop_share_confirm = 0x7f080489;

    public static final int wlh_tv_pop_share_url_copy = 0x7f08048a;

    public static final int wlh_tv_pop_verification_phone_button = 0x7f08048b;

    public static final int wlh_tv_pop_verification_phone_send_code = 0x7f08048c;

    public static final int wlh_tv_pop_video_skip_cancel = 0x7f08048d;

    public static final int wlh_tv_pop_video_skip_confirm = 0x7f08048e;

    public static final int wlh_tv_pop_withdraw_second_submit = 0x7f08048f;

    public static final int wlh_tv_sign_in_status_1 = 0x7f080490;

    public static final int wlh_tv_sign_in_status_2 = 0x7f080491;

    public static final int wlh_tv_sign_in_status_3 = 0x7f080492;

    public static final int wlh_tv_sign_in_status_4 = 0x7f080493;

    public static final int wlh_tv_sign_in_status_5 = 0x7f080494;

    public static final int wlh_tv_sign_in_status_6 = 0x7f080495;

    public static final int wlh_tv_sign_in_status_7 = 0x7f080496;

    public static final int wlh_tv_task_achieve = 0x7f080497;

    public static final int wlh_tv_task_daily = 0x7f080498;

    public static final int wlh_tv_task_sign_in_amount = 0x7f080499;

    public static final int wlh_tv_task_withdraw = 0x7f08049a;

    public static final int wlh_tv_team_contact = 0x7f08049b;

    public static final int wlh_tv_team_income = 0x7f08049c;

    public static final int wlh_tv_team_member = 0x7f08049d;

    public static final int wlh_tv_team_member_tag_1 = 0x7f08049e;

    public static final int wlh_tv_team_member_tag_2 = 0x7f08049f;

    public static final int wlh_tv_team_member_tag_3 = 0x7f0804a0;

    public static final int wlh_tv_tips_close = 0x7f0804a1;

    public static final int wlh_tv_tips_content = 0x7f0804a2;

    public static final int wlh_tv_tips_title = 0x7f0804a3;

    public static final int wlh_tv_title = 0x7f0804a4;

    public static final int wlh_tv_view_countdown_text = 0x7f0804a5;

    public static final int wlh_tv_withdraw_button_text = 0x7f0804a6;

    public static final int wlh_tv_withdraw_condition_1 = 0x7f0804a7;

    public static final int wlh_tv_withdraw_condition_amount = 0x7f0804a8;

    public static final int wlh_tv_withdraw_guide = 0x7f0804a9;

    public static final int wlh_tv_withdraw_item_button = 0x7f0804aa;

    public static final int wlh_tv_withdraw_money_amount_1 = 0x7f0804ab;

    public static final int wlh_tv_withdraw_money_amount_2 = 0x7f0804ac;

    public static final int wlh_tv_withdraw_record = 0x7f0804ad;

    public static final int wlh_tv_withdraw_tips = 0x7f0804ae;

    public static final int wlh_tv_withdraw_yb_amount = 0x7f0804af;

    public static final int wlh_tv_withdraw_yb_condition = 0x7f0804b0;

    public static final int wlh_v_left = 0x7f0804b1;

    public static final int wlh_v_right = 0x7f0804b2;

    public static final int wlh_v_team_member_tag_1 = 0x7f0804b3;

    public static final int wlh_v_team_member_tag_2 = 0x7f0804b4;

    public static final int wlh_v_team_member_tag_3 = 0x7f0804b5;

    public static final int wlh_vp_pop_share = 0x7f0804b6;

    public static final int wlh_wv = 0x7f0804b7;

    /**
     * wrap (0x4b8) precedes wrap_content (0x4b9) as its prefix, and wrap_content precedes
     * wrapper_controls (0x4ba) because '_' (0x5F) is below 'p' (0x70). The four wrapper_ names
     * then take 0x4ba to 0x4bd.
     */
    public static final int wrap = 0x7f0804b8;

    public static final int wrap_content = 0x7f0804b9;

    public static final int wrapper_controls = 0x7f0804ba;

    public static final int wrapper_reset_rotate = 0x7f0804bb;

    public static final int wrapper_rotate_by_angle = 0x7f0804bc;

    public static final int wrapper_states = 0x7f0804bd;

    public static final int wv = 0x7f0804be;

    /**
     * Last entry, 1215 (0x4bf), so the class holds 1216 fields from 0x7f080000 upward. A name
     * placed after year in code-point order would take 0x7f0804c0 and change no existing value.
     */
    public static final int year = 0x7f0804bf;

    /**
     * Private, so no instance can be created from outside the class. The empty body suffices
     * because the class has no instance fields to set.
     */
    private R$id() {
    }
}
