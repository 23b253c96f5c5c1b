/*
 * Maps drawable resource names to fixed int identifiers, one public constant per name, so other
 * code can refer to a drawable by a checked field name instead of a bare number. The values follow
 * the Android resource-ID layout 0xPPTTEEEE: every one here has package byte 0x7f, type byte 0x07
 * and a 16-bit entry index in the low half. Entry indices run from 6 to 515 with no gaps or
 * repeats, rising by one per field in the same order as the names sorted character by character.
 * Nothing here holds mutable state or runs logic beyond setting these constants, so no call order
 * is needed.
 */
package com.valtalia.seizetreasure;

/**
 * Declared final with only a private constructor, so the class can be neither subclassed nor
 * instantiated and serves only as a namespace for its static constants. There are 510 of them,
 * counted from 0x7f070006 through 0x7f070203 inclusive: 0x203 - 0x006 + 1 = 0x1fe = 510.
 */
public final class R$drawable {
  /**
   * Lowest value here: 0x7f070006 splits into package 0x7f, type 0x07 and entry 0x0006, and prints
   * as 2131165190 in decimal, the form a log or debugger shows for the int. Each field is a static
   * final int with a constant initializer, so Java copies the value into any class that reads it
   * when that class is compiled, and a changed value only reaches callers that are recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * Each later field is exactly one above the one before: this is 0x7f070006 + 1, entry 7. An
   * entry index therefore equals the field's position in the sorted name list plus 6, so adding or
   * renaming a drawable earlier in that order would shift every value after it; callers should use
   * the field names, never the literal numbers.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  /**
   * A name that is a prefix of another sorts first, so abc_btn_check_material (entry 0x09) comes
   * right before abc_btn_check_material_anim (entry 0x0a); the radio pair at 0x0f and 0x10 follows
   * the same rule.
   */
  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * Digits in names are compared as characters, not as numbers: _000 (0x0b) precedes _015 (0x0c),
   * which matches numeric order here only because both suffixes have the same width.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  /**
   * The three star sizes sort 16dp, 36dp, 48dp (entries 0x27, 0x28, 0x29) because '1' < '3' < '4'
   * at the first differing character; the half-star trio that follows repeats the pattern at 0x2a
   * to 0x2c.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070027;

  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  /**
   * After a shared prefix the remaining words decide order letter by letter: the
   * ..._background_transition_holo_dark name (0x36) precedes ..._disabled_holo_dark (0x38) because
   * 'b' < 'd', and each _dark name precedes its _light partner because 'd' < 'l'.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  /**
   * abc_vector_test at entry 0x5b (91) is the last abc_ name; the next name, avd_hide_password,
   * takes 0x5c because 'b' < 'v' at the second character, so groups with different prefixes sit
   * next to each other with no gap.
   */
  public static final int abc_vector_test = 0x7f07005b;

  public static final int avd_hide_password = 0x7f07005c;

  public static final int avd_show_password = 0x7f07005d;

  /**
   * btn_checkbox_checked_mtrl (0x5e) sorts ahead of
   * btn_checkbox_checked_to_unchecked_mtrl_animation (0x5f) because, after the shared prefix, 'm'
   * < 't'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07005e;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07005f;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070060;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070061;

  /**
   * The off names (0x62, 0x63) come before the on names (0x64, 0x65) because at the second letter
   * of that word 'f' (0x66) is less than 'n' (0x6e).
   */
  public static final int btn_radio_off_mtrl = 0x7f070062;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070063;

  public static final int btn_radio_on_mtrl = 0x7f070064;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070065;

  public static final int custom_checkbox = 0x7f070066;

  public static final int custom_indicator_bg_oval_alpha = 0x7f070067;

  public static final int custom_thumb_bg_oval_alpha = 0x7f070068;

  public static final int design_bottom_navigation_item_background = 0x7f070069;

  public static final int design_fab_background = 0x7f07006a;

  public static final int design_ic_visibility = 0x7f07006b;

  public static final int design_ic_visibility_off = 0x7f07006c;

  public static final int design_password_eye = 0x7f07006d;

  public static final int design_snackbar_background = 0x7f07006e;

  /**
   * The gdt_ entries fill 0x6f through 0x89, 27 consecutive values: 0x89 - 0x6f + 1 = 27.
   */
  public static final int gdt_ic_back = 0x7f07006f;

  public static final int gdt_ic_browse = 0x7f070070;

  public static final int gdt_ic_download = 0x7f070071;

  public static final int gdt_ic_enter_fullscreen = 0x7f070072;

  public static final int gdt_ic_exit_fullscreen = 0x7f070073;

  public static final int gdt_ic_express_back_to_port = 0x7f070074;

  public static final int gdt_ic_express_close = 0x7f070075;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f070076;

  public static final int gdt_ic_express_pause = 0x7f070077;

  public static final int gdt_ic_express_play = 0x7f070078;

  public static final int gdt_ic_express_volume_off = 0x7f070079;

  public static final int gdt_ic_express_volume_on = 0x7f07007a;

  public static final int gdt_ic_gesture_arrow_down = 0x7f07007b;

  public static final int gdt_ic_gesture_arrow_right = 0x7f07007c;

  public static final int gdt_ic_gesture_hand = 0x7f07007d;

  public static final int gdt_ic_native_back = 0x7f07007e;

  public static final int gdt_ic_native_download = 0x7f07007f;

  public static final int gdt_ic_native_volume_off = 0x7f070080;

  public static final int gdt_ic_native_volume_on = 0x7f070081;

  public static final int gdt_ic_pause = 0x7f070082;

  public static final int gdt_ic_play = 0x7f070083;

  public static final int gdt_ic_progress_thumb_normal = 0x7f070084;

  public static final int gdt_ic_replay = 0x7f070085;

  public static final int gdt_ic_seekbar_background = 0x7f070086;

  public static final int gdt_ic_seekbar_progress = 0x7f070087;

  public static final int gdt_ic_volume_off = 0x7f070088;

  public static final int gdt_ic_volume_on = 0x7f070089;

  /**
   * ic_codeloading (0x8a) sorts before the ic_mtrl_ names because 'c' < 'm' after the shared ic_
   * prefix.
   */
  public static final int ic_codeloading = 0x7f07008a;

  public static final int ic_mtrl_chip_checked_black = 0x7f07008b;

  public static final int ic_mtrl_chip_checked_circle = 0x7f07008c;

  public static final int ic_mtrl_chip_close_circle = 0x7f07008d;

  /**
   * ic_tag_39, ic_tag_41 and ic_tag_42 take 0x8e, 0x8f and 0x90, decimal entries 142, 143 and 144;
   * the numbers inside a name never tell its value, only its sorted position does.
   */
  public static final int ic_tag_39 = 0x7f07008e;

  public static final int ic_tag_41 = 0x7f07008f;

  public static final int ic_tag_42 = 0x7f070090;

  /**
   * indicator_normal (0x91) and indicator_selected (0x92) come before the isb_ names at 0x93
   * because "ind" and "isb" differ at the second letter and 'n' < 's'.
   */
  public static final int indicator_normal = 0x7f070091;

  public static final int indicator_selected = 0x7f070092;

  public static final int isb_indicator_rounded_corners = 0x7f070093;

  public static final int isb_indicator_square_corners = 0x7f070094;

  /**
   * man_01_none (0x95) comes before man_01_pressed (0x96) because 'n' < 'p'; each numbered pair
   * stays together because the two-digit number is compared before the suffix, and four pairs fill
   * 0x95 to 0x9c.
   */
  public static final int man_01_none = 0x7f070095;

  public static final int man_01_pressed = 0x7f070096;

  public static final int man_02_none = 0x7f070097;

  public static final int man_02_pressed = 0x7f070098;

  public static final int man_03_none = 0x7f070099;

  public static final int man_03_pressed = 0x7f07009a;

  public static final int man_04_none = 0x7f07009b;

  public static final int man_04_pressed = 0x7f07009c;

  public static final int mtrl_snackbar_background = 0x7f07009d;

  public static final int mtrl_tabs_default_indicator = 0x7f07009e;

  public static final int navigation_empty_icon = 0x7f07009f;

  /**
   * Every longer name sorts right after its shortest prefix: notification_bg (0xa1) precedes
   * notification_bg_low (0xa2), then _low_normal and _low_pressed, and only then
   * notification_bg_normal at 0xa5.
   */
  public static final int notification_action_background = 0x7f0700a0;

  public static final int notification_bg = 0x7f0700a1;

  public static final int notification_bg_low = 0x7f0700a2;

  public static final int notification_bg_low_normal = 0x7f0700a3;

  public static final int notification_bg_low_pressed = 0x7f0700a4;

  public static final int notification_bg_normal = 0x7f0700a5;

  public static final int notification_bg_normal_pressed = 0x7f0700a6;

  public static final int notification_icon_background = 0x7f0700a7;

  public static final int notification_template_icon_bg = 0x7f0700a8;

  public static final int notification_template_icon_low_bg = 0x7f0700a9;

  public static final int notification_tile_bg = 0x7f0700aa;

  public static final int notify_panel_notification_icon_bg = 0x7f0700ab;

  /**
   * The picture_ group runs from 0xac (172) to 0xf5 (245), 74 consecutive values: 0xf5 - 0xac + 1
   * = 74.
   */
  public static final int picture_album_bg = 0x7f0700ac;

  public static final int picture_anim_progress = 0x7f0700ad;

  public static final int picture_audio_placeholder = 0x7f0700ae;

  public static final int picture_btn_bottom_selector = 0x7f0700af;

  public static final int picture_btn_left_bottom_selector = 0x7f0700b0;

  public static final int picture_btn_left_false = 0x7f0700b1;

  public static final int picture_btn_left_true = 0x7f0700b2;

  public static final int picture_btn_music_shape = 0x7f0700b3;

  public static final int picture_btn_right_bottom_selector = 0x7f0700b4;

  public static final int picture_btn_right_false = 0x7f0700b5;

  public static final int picture_btn_right_true = 0x7f0700b6;

  public static final int picture_check_green = 0x7f0700b7;

  public static final int picture_checkbox_selector = 0x7f0700b8;

  public static final int picture_dialog_custom_bg = 0x7f0700b9;

  public static final int picture_dialog_shadow = 0x7f0700ba;

  public static final int picture_gif_tag = 0x7f0700bb;

  public static final int picture_ic_camera = 0x7f0700bc;

  public static final int picture_ic_flash_auto = 0x7f0700bd;

  public static final int picture_ic_flash_off = 0x7f0700be;

  public static final int picture_ic_flash_on = 0x7f0700bf;

  public static final int picture_icon_arrow_down = 0x7f0700c0;

  public static final int picture_icon_arrow_up = 0x7f0700c1;

  public static final int picture_icon_audio = 0x7f0700c2;

  public static final int picture_icon_audio_bg = 0x7f0700c3;

  public static final int picture_icon_back = 0x7f0700c4;

  public static final int picture_icon_black_delete = 0x7f0700c5;

  public static final int picture_icon_blue_org_normal = 0x7f0700c6;

  public static final int picture_icon_camera = 0x7f0700c7;

  public static final int picture_icon_check = 0x7f0700c8;

  public static final int picture_icon_checked = 0x7f0700c9;

  public static final int picture_icon_close = 0x7f0700ca;

  public static final int picture_icon_data_error = 0x7f0700cb;

  public static final int picture_icon_def = 0x7f0700cc;

  public static final int picture_icon_def_qq = 0x7f0700cd;

  /**
   * picture_icon_delete (0xce) precedes picture_icon_delete_photo (0xcf) by the shorter-prefix
   * rule, the same rule that orders picture_icon_def and picture_icon_sel against their longer
   * variants.
   */
  public static final int picture_icon_delete = 0x7f0700ce;

  public static final int picture_icon_delete_photo = 0x7f0700cf;

  public static final int picture_icon_grey_org_normal = 0x7f0700d0;

  public static final int picture_icon_more = 0x7f0700d1;

  public static final int picture_icon_no_data = 0x7f0700d2;

  public static final int picture_icon_org_normal = 0x7f0700d3;

  public static final int picture_icon_org_selected = 0x7f0700d4;

  public static final int picture_icon_placeholder = 0x7f0700d5;

  public static final int picture_icon_progress = 0x7f0700d6;

  public static final int picture_icon_sel = 0x7f0700d7;

  public static final int picture_icon_sel_qq = 0x7f0700d8;

  public static final int picture_icon_shadow_bg = 0x7f0700d9;

  public static final int picture_icon_video = 0x7f0700da;

  public static final int picture_icon_video_play = 0x7f0700db;

  public static final int picture_icon_warning = 0x7f0700dc;

  public static final int picture_icon_wechat_check = 0x7f0700dd;

  public static final int picture_icon_wechat_down = 0x7f0700de;

  public static final int picture_icon_wechat_up = 0x7f0700df;

  public static final int picture_image_placeholder = 0x7f0700e0;

  public static final int picture_item_select_bg = 0x7f0700e1;

  public static final int picture_layer_progress = 0x7f0700e2;

  public static final int picture_num_oval = 0x7f0700e3;

  public static final int picture_orange_oval = 0x7f0700e4;

  public static final int picture_original_blue_checkbox = 0x7f0700e5;

  public static final int picture_original_checkbox = 0x7f0700e6;

  public static final int picture_original_wechat_checkbox = 0x7f0700e7;

  public static final int picture_original_wechat_normal = 0x7f0700e8;

  public static final int picture_original_wechat_selected = 0x7f0700e9;

  public static final int picture_preview_gallery_border_bg = 0x7f0700ea;

  public static final int picture_sb_thumb = 0x7f0700eb;

  public static final int picture_seek_bar_thumb_normal = 0x7f0700ec;

  public static final int picture_seek_bar_thumb_pressed = 0x7f0700ed;

  public static final int picture_send_button_bg = 0x7f0700ee;

  public static final int picture_send_button_default_bg = 0x7f0700ef;

  public static final int picture_view_normal = 0x7f0700f0;

  public static final int picture_view_press = 0x7f0700f1;

  public static final int picture_wechat_num_oval_normal = 0x7f0700f2;

  public static final int picture_wechat_num_oval_selected = 0x7f0700f3;

  public static final int picture_wechat_num_selector = 0x7f0700f4;

  public static final int picture_wechat_select_cb = 0x7f0700f5;

  /**
   * sample_footer_loading (0xf6) precedes sample_footer_loading_progress (0xf7) because a name
   * sorts before any longer name it is a prefix of.
   */
  public static final int sample_footer_loading = 0x7f0700f6;

  public static final int sample_footer_loading_progress = 0x7f0700f7;

  public static final int selector_bt_commit = 0x7f0700f8;

  /**
   * The numbered tags _1 to _5 take 0xf9 to 0xfd and selector_main_tag_text comes last at 0xfe,
   * because the digits '1' to '5' (0x31 to 0x35) sort below 't' (0x74).
   */
  public static final int selector_main_tag_1 = 0x7f0700f9;

  public static final int selector_main_tag_2 = 0x7f0700fa;

  public static final int selector_main_tag_3 = 0x7f0700fb;

  public static final int selector_main_tag_4 = 0x7f0700fc;

  public static final int selector_main_tag_5 = 0x7f0700fd;

  public static final int selector_main_tag_text = 0x7f0700fe;

  public static final int selector_pickerview_btn = 0x7f0700ff;

  /**
   * selector_pickerview_btn holds 0x7f0700ff, entry 255, and this field moves to 0x7f070100, entry
   * 256. The carry stays inside the 16-bit entry half, so the type byte 0x07 is unchanged; that
   * half can count up to 0xffff before it would reach the type byte.
   */
  public static final int selector_thumb_ripple_drawable = 0x7f070100;

  public static final int selector_tick_marks_drawable = 0x7f070101;

  /**
   * shape_bg_agreement (0x102) precedes shape_bg_as (0x103) because 'g' < 's' at the second letter
   * of the last word; shape_bg_as is then followed by its _left and _right variants.
   */
  public static final int shape_bg_agreement = 0x7f070102;

  public static final int shape_bg_as = 0x7f070103;

  public static final int shape_bg_as_left = 0x7f070104;

  public static final int shape_bg_as_right = 0x7f070105;

  public static final int shape_button_agreement_1 = 0x7f070106;

  public static final int shape_button_agreement_2 = 0x7f070107;

  public static final int shape_circle = 0x7f070108;

  /**
   * The shape_corners_ names are ordered as text, not as numbers: _1 (0x109) is followed by _10 to
   * _19 (0x10a to 0x113), then _2 (0x114), _20 to _29, _3, _30 and finally _4 to _9. So
   * shape_corners_10 has a smaller value than shape_corners_2.
   */
  public static final int shape_corners_1 = 0x7f070109;

  public static final int shape_corners_10 = 0x7f07010a;

  public static final int shape_corners_11 = 0x7f07010b;

  public static final int shape_corners_12 = 0x7f07010c;

  public static final int shape_corners_13 = 0x7f07010d;

  public static final int shape_corners_14 = 0x7f07010e;

  public static final int shape_corners_15 = 0x7f07010f;

  public static final int shape_corners_16 = 0x7f070110;

  public static final int shape_corners_17 = 0x7f070111;

  public static final int shape_corners_18 = 0x7f070112;

  public static final int shape_corners_19 = 0x7f070113;

  public static final int shape_corners_2 = 0x7f070114;

  public static final int shape_corners_20 = 0x7f070115;

  public static final int shape_corners_21 = 0x7f070116;

  public static final int shape_corners_22 = 0x7f070117;

  public static final int shape_corners_23 = 0x7f070118;

  public static final int shape_corners_24 = 0x7f070119;

  public static final int shape_corners_25 = 0x7f07011a;

  public static final int shape_corners_26 = 0x7f07011b;

  public static final int shape_corners_27 = 0x7f07011c;

  public static final int shape_corners_28 = 0x7f07011d;

  public static final int shape_corners_29 = 0x7f07011e;

  /**
   * shape_corners_3 at 0x11f sits between _29 (0x11e) and _30 (0x120): "3" is a prefix of "30", so
   * it sorts first, while "29" sorts lower because '2' < '3'.
   */
  public static final int shape_corners_3 = 0x7f07011f;

  public static final int shape_corners_30 = 0x7f070120;

  public static final int shape_corners_4 = 0x7f070121;

  public static final int shape_corners_5 = 0x7f070122;

  public static final int shape_corners_6 = 0x7f070123;

  public static final int shape_corners_7 = 0x7f070124;

  public static final int shape_corners_8 = 0x7f070125;

  public static final int shape_corners_9 = 0x7f070126;

  /**
   * shape_cursor (0x127) follows shape_corners_9 (0x126) because the names differ at the second
   * letter and 'o' < 'u'.
   */
  public static final int shape_cursor = 0x7f070127;

  public static final int shape_dot_red = 0x7f070128;

  public static final int shape_pop = 0x7f070129;

  public static final int shape_seekbar_details = 0x7f07012a;

  public static final int shape_seekbar_thumb = 0x7f07012b;

  public static final int shape_seekbar_treasure = 0x7f07012c;

  public static final int shape_shadow_1 = 0x7f07012d;

  public static final int shape_shadow_2 = 0x7f07012e;

  public static final int shape_tab1_select = 0x7f07012f;

  public static final int shape_tab2_select = 0x7f070130;

  public static final int switch_bg_normal = 0x7f070131;

  public static final int switch_bg_selected = 0x7f070132;

  /**
   * switch_selector (0x133) comes after both switch_bg_ names because 'b' < 's'; in the
   * white_circle trio below, _selected precedes _selector because the two words first differ at
   * their seventh letter, where 'e' < 'o'.
   */
  public static final int switch_selector = 0x7f070133;

  public static final int switch_white_circle_normal = 0x7f070134;

  public static final int switch_white_circle_selected = 0x7f070135;

  public static final int switch_white_circle_selector = 0x7f070136;

  /**
   * test_product and test_user take 0x137 and 0x138, decimal entries 311 and 312.
   */
  public static final int test_product = 0x7f070137;

  public static final int test_user = 0x7f070138;

  public static final int tooltip_frame_dark = 0x7f070139;

  public static final int tooltip_frame_light = 0x7f07013a;

  /**
   * tt_ad_backup_bk (0x13b) comes before tt_ad_backup_bk2 (0x13c) by the shorter-prefix rule.
   */
  public static final int tt_ad_backup_bk = 0x7f07013b;

  public static final int tt_ad_backup_bk2 = 0x7f07013c;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f07013d;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f07013e;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f07013f;

  /**
   * tt_ad_logo (0x140) is followed by its _background, _new and _small variants at 0x141 to 0x143,
   * in alphabetical order of the added word.
   */
  public static final int tt_ad_logo = 0x7f070140;

  public static final int tt_ad_logo_background = 0x7f070141;

  public static final int tt_ad_logo_new = 0x7f070142;

  public static final int tt_ad_logo_small = 0x7f070143;

  public static final int tt_ad_skip_btn_bg = 0x7f070144;

  /**
   * tt_adinfo_dialog_corner_bg (0x145) follows tt_ad_skip_btn_bg (0x144) because after "tt_ad" the
   * underscore (0x5f) sorts below 'i' (0x69); tt_adx_logo_bg takes 0x146 because 'i' < 'x'.
   */
  public static final int tt_adinfo_dialog_corner_bg = 0x7f070145;

  public static final int tt_adx_logo_bg = 0x7f070146;

  public static final int tt_app_detail_back_btn = 0x7f070147;

  public static final int tt_app_detail_bg = 0x7f070148;

  public static final int tt_app_detail_black = 0x7f070149;

  public static final int tt_app_detail_info = 0x7f07014a;

  public static final int tt_appdownloader_action_bg = 0x7f07014b;

  public static final int tt_appdownloader_action_new_bg = 0x7f07014c;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f07014d;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f07014e;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f07014f;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f070150;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f070151;

  public static final int tt_back_video = 0x7f070152;

  public static final int tt_backup_btn_1 = 0x7f070153;

  public static final int tt_backup_btn_2 = 0x7f070154;

  public static final int tt_browser_download_selector = 0x7f070155;

  public static final int tt_browser_progress_style = 0x7f070156;

  public static final int tt_circle_solid_mian = 0x7f070157;

  public static final int tt_close_move_detail = 0x7f070158;

  public static final int tt_close_move_details_normal = 0x7f070159;

  public static final int tt_close_move_details_pressed = 0x7f07015a;

  public static final int tt_comment_tv = 0x7f07015b;

  public static final int tt_common_download_bg = 0x7f07015c;

  public static final int tt_common_download_btn_bg = 0x7f07015d;

  public static final int tt_custom_dialog_bg = 0x7f07015e;

  public static final int tt_detail_video_btn_bg = 0x7f07015f;

  public static final int tt_dislike_bottom_seletor = 0x7f070160;

  public static final int tt_dislike_cancle_bg_selector = 0x7f070161;

  public static final int tt_dislike_dialog_bg = 0x7f070162;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f070163;

  public static final int tt_dislike_icon = 0x7f070164;

  public static final int tt_dislike_icon2 = 0x7f070165;

  public static final int tt_dislike_icon_inter_night = 0x7f070166;

  public static final int tt_dislike_icon_night = 0x7f070167;

  public static final int tt_dislike_middle_seletor = 0x7f070168;

  public static final int tt_dislike_son_tag = 0x7f070169;

  public static final int tt_dislike_top_bg = 0x7f07016a;

  public static final int tt_dislike_top_seletor = 0x7f07016b;

  public static final int tt_download_btn_bg = 0x7f07016c;

  public static final int tt_download_corner_bg = 0x7f07016d;

  public static final int tt_download_dialog_btn_bg = 0x7f07016e;

  public static final int tt_draw_back_bg = 0x7f07016f;

  public static final int tt_enlarge_video = 0x7f070170;

  public static final int tt_forward_video = 0x7f070171;

  public static final int tt_install_bk = 0x7f070172;

  public static final int tt_install_btn_bk = 0x7f070173;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f070174;

  public static final int tt_leftbackicon_selector = 0x7f070175;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f070176;

  public static final int tt_lefterbackicon_titlebar = 0x7f070177;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f070178;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f070179;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f07017a;

  public static final int tt_mute = 0x7f07017b;

  public static final int tt_mute_btn_bg = 0x7f07017c;

  public static final int tt_new_pause_video = 0x7f07017d;

  public static final int tt_new_pause_video_press = 0x7f07017e;

  public static final int tt_new_play_video = 0x7f07017f;

  public static final int tt_normalscreen_loading = 0x7f070180;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f070181;

  public static final int tt_open_app_detail_list_item = 0x7f070182;

  public static final int tt_play_movebar_textpage = 0x7f070183;

  public static final int tt_playable_btn_bk = 0x7f070184;

  public static final int tt_playable_l_logo = 0x7f070185;

  public static final int tt_playable_progress_style = 0x7f070186;

  public static final int tt_refreshing_video_textpage = 0x7f070187;

  public static final int tt_refreshing_video_textpage_normal = 0x7f070188;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f070189;

  public static final int tt_reward_countdown_bg = 0x7f07018a;

  public static final int tt_reward_dislike_icon = 0x7f07018b;

  public static final int tt_reward_full_new_bar_bg = 0x7f07018c;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f07018d;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f07018e;

  public static final int tt_reward_video_download_btn_bg = 0x7f07018f;

  public static final int tt_right_arrow = 0x7f070190;

  public static final int tt_seek_progress = 0x7f070191;

  /**
   * The tt_seek_thumb_ family fills 0x192 to 0x197 in text order: the bare name, then _fullscreen,
   * _fullscreen_press and _fullscreen_selector ('p' < 's'), then _normal and _press.
   */
  public static final int tt_seek_thumb = 0x7f070192;

  public static final int tt_seek_thumb_fullscreen = 0x7f070193;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f070194;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f070195;

  public static final int tt_seek_thumb_normal = 0x7f070196;

  public static final int tt_seek_thumb_press = 0x7f070197;

  public static final int tt_shadow_btn_back = 0x7f070198;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f070199;

  public static final int tt_shadow_fullscreen_top = 0x7f07019a;

  public static final int tt_shadow_lefterback_titlebar = 0x7f07019b;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f07019c;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f07019d;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f07019e;

  public static final int tt_shrink_fullscreen = 0x7f07019f;

  public static final int tt_shrink_video = 0x7f0701a0;

  public static final int tt_skip_text_bg = 0x7f0701a1;

  public static final int tt_splash_ad_backup_bg = 0x7f0701a2;

  public static final int tt_splash_ad_backup_btn_bg = 0x7f0701a3;

  public static final int tt_splash_click_bar_go = 0x7f0701a4;

  public static final int tt_splash_click_bar_style = 0x7f0701a5;

  public static final int tt_splash_mute = 0x7f0701a6;

  public static final int tt_splash_unmute = 0x7f0701a7;

  public static final int tt_star_empty_bg = 0x7f0701a8;

  public static final int tt_star_full_bg = 0x7f0701a9;

  public static final int tt_stop_movebar_textpage = 0x7f0701aa;

  public static final int tt_suggestion_logo = 0x7f0701ab;

  public static final int tt_titlebar_close_drawable = 0x7f0701ac;

  public static final int tt_titlebar_close_for_dark = 0x7f0701ad;

  public static final int tt_titlebar_close_press = 0x7f0701ae;

  public static final int tt_titlebar_close_press_for_dark = 0x7f0701af;

  public static final int tt_titlebar_close_seletor = 0x7f0701b0;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f0701b1;

  public static final int tt_unmute = 0x7f0701b2;

  public static final int tt_video_black_desc_gradient = 0x7f0701b3;

  public static final int tt_video_close_drawable = 0x7f0701b4;

  public static final int tt_video_loading_progress_bar = 0x7f0701b5;

  public static final int tt_video_progress_drawable = 0x7f0701b6;

  public static final int tt_video_traffic_continue_play_bg = 0x7f0701b7;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f0701b8;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0701b9;

  /**
   * The ttdownloader_ entries start at 0x1ba, after every tt_ name, because at the third character
   * '_' (0x5f) sorts below 'd' (0x64); its 11 entries end at 0x1c4.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0701ba;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0701bb;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0701bc;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0701bd;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0701be;

  public static final int ttdownloader_bg_transparent = 0x7f0701bf;

  public static final int ttdownloader_bg_white_corner = 0x7f0701c0;

  public static final int ttdownloader_dash_line = 0x7f0701c1;

  public static final int ttdownloader_icon_back_arrow = 0x7f0701c2;

  public static final int ttdownloader_icon_download = 0x7f0701c3;

  public static final int ttdownloader_icon_yes = 0x7f0701c4;

  /**
   * The ucrop_ group runs from 0x1c5 to 0x1da, 22 consecutive values: 0x1da - 0x1c5 + 1 = 22.
   */
  public static final int ucrop_crop = 0x7f0701c5;

  public static final int ucrop_gif_bg = 0x7f0701c6;

  public static final int ucrop_ic_angle = 0x7f0701c7;

  public static final int ucrop_ic_crop = 0x7f0701c8;

  public static final int ucrop_ic_crop_unselected = 0x7f0701c9;

  public static final int ucrop_ic_cross = 0x7f0701ca;

  public static final int ucrop_ic_default_video = 0x7f0701cb;

  public static final int ucrop_ic_done = 0x7f0701cc;

  public static final int ucrop_ic_next = 0x7f0701cd;

  public static final int ucrop_ic_reset = 0x7f0701ce;

  public static final int ucrop_ic_rotate = 0x7f0701cf;

  public static final int ucrop_ic_rotate_unselected = 0x7f0701d0;

  public static final int ucrop_ic_scale = 0x7f0701d1;

  public static final int ucrop_ic_scale_unselected = 0x7f0701d2;

  public static final int ucrop_oval_true = 0x7f0701d3;

  public static final int ucrop_rotate = 0x7f0701d4;

  public static final int ucrop_scale = 0x7f0701d5;

  public static final int ucrop_shadow_upside = 0x7f0701d6;

  public static final int ucrop_vector_ic_crop = 0x7f0701d7;

  public static final int ucrop_vector_loader = 0x7f0701d8;

  public static final int ucrop_vector_loader_animated = 0x7f0701d9;

  public static final int ucrop_wrapper_controls_shape = 0x7f0701da;

  /**
   * The wlh_ group is last in the sort and runs from 0x1db to 0x203, 41 values: 0x203 - 0x1db + 1
   * = 41.
   */
  public static final int wlh_background_circle = 0x7f0701db;

  public static final int wlh_selector_share_icon = 0x7f0701dc;

  public static final int wlh_shape_bg_1 = 0x7f0701dd;

  public static final int wlh_shape_bg_3 = 0x7f0701de;

  public static final int wlh_shape_bg_4 = 0x7f0701df;

  public static final int wlh_shape_bg_pop = 0x7f0701e0;

  public static final int wlh_shape_bg_pop_skip_video = 0x7f0701e1;

  public static final int wlh_shape_bg_withdraw_condition = 0x7f0701e2;

  /**
   * The wlh_shape_button_ names are ordered by their first digit, 1 through 7, so the second
   * number in each name has no effect on the order.
   */
  public static final int wlh_shape_button_1_4 = 0x7f0701e3;

  public static final int wlh_shape_button_2_4 = 0x7f0701e4;

  public static final int wlh_shape_button_3_4 = 0x7f0701e5;

  public static final int wlh_shape_button_4_18 = 0x7f0701e6;

  public static final int wlh_shape_button_5_5 = 0x7f0701e7;

  public static final int wlh_shape_button_6_8 = 0x7f0701e8;

  public static final int wlh_shape_button_7_5 = 0x7f0701e9;

  public static final int wlh_shape_button_achieve = 0x7f0701ea;

  public static final int wlh_shape_button_task_1 = 0x7f0701eb;

  public static final int wlh_shape_button_task_2 = 0x7f0701ec;

  public static final int wlh_shape_button_task_3 = 0x7f0701ed;

  public static final int wlh_shape_button_team_1 = 0x7f0701ee;

  public static final int wlh_shape_button_withdraw = 0x7f0701ef;

  public static final int wlh_shape_corners_button_submit = 0x7f0701f0;

  public static final int wlh_shape_progressbar_team = 0x7f0701f1;

  public static final int wlh_shape_progressbar_withdraw = 0x7f0701f2;

  /**
   * _1_12 (0x1f3) precedes _1_5 (0x1f4) and _1_8 (0x1f5) because '1' < '5' < '8' at the first
   * differing character; the trailing numbers are compared as text, not as sizes.
   */
  public static final int wlh_shape_solid_standard_color_1_12 = 0x7f0701f3;

  public static final int wlh_shape_solid_standard_color_1_5 = 0x7f0701f4;

  public static final int wlh_shape_solid_standard_color_1_8 = 0x7f0701f5;

  /**
   * _2_10 (0x1f6) precedes _2_5 (0x1f7) for the same reason, and _2_5 precedes _2_5_top (0x1f8) by
   * the shorter-prefix rule.
   */
  public static final int wlh_shape_solid_standard_color_2_10 = 0x7f0701f6;

  public static final int wlh_shape_solid_standard_color_2_5 = 0x7f0701f7;

  public static final int wlh_shape_solid_standard_color_2_5_top = 0x7f0701f8;

  public static final int wlh_shape_solid_standard_color_4_8 = 0x7f0701f9;

  /**
   * white_10 (0x1fa) precedes white_8 (0x1fb) because '1' < '8', although 10 is the larger number.
   */
  public static final int wlh_shape_solid_standard_color_white_10 = 0x7f0701fa;

  public static final int wlh_shape_solid_standard_color_white_8 = 0x7f0701fb;

  public static final int wlh_shape_stroke_1_8 = 0x7f0701fc;

  public static final int wlh_shape_task_top = 0x7f0701fd;

  public static final int wlh_shape_team_card = 0x7f0701fe;

  public static final int wlh_shape_withdraw_card = 0x7f0701ff;

  /**
   * wlh_shape_withdraw_item holds entry 0x200, decimal 512, one above wlh_shape_withdraw_card at
   * 0x1ff; _item_selected follows at 0x201 by the shorter-prefix rule.
   */
  public static final int wlh_shape_withdraw_item = 0x7f070200;

  public static final int wlh_shape_withdraw_item_selected = 0x7f070201;

  public static final int wlh_shape_withdraw_tag = 0x7f070202;

  /**
   * Highest value here, 0x7f070203: entry 0x203 = 515, decimal 2131165699. Every constant in this
   * class lies between 2131165190 and 2131165699 inclusive, and all are positive because the top
   * byte 0x7f is below 0x80, so signed comparisons and shifts on them act the same as unsigned
   * ones.
   */
  public static final int wlh_shape_withdraw_tag_gray = 0x7f070203;

  /**
   * The only constructor, and it is private, so no code outside the class can create an instance;
   * since every member is static, an instance would hold nothing.
   */
  private R$drawable() {}
}
