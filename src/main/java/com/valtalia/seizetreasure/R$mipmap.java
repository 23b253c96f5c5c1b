/*
 * Maps each mipmap image name to a fixed Android resource ID, so code and layouts can refer to
 * images through int constants instead of file names. Every value shares the package byte 0x7f and
 * the type byte 0x0d, and the low 16 bits count up by one from 0x0000 in the character order of
 * the names. The class holds only constants and no state, so callers need no setup or call order
 * before reading a field. Each field is a static final int set from a literal, so javac copies its
 * value into every class that reads it, and a changed ID only takes effect in callers that are
 * recompiled.
 */
package com.valtalia.seizetreasure;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; its 172 int
 * fields are the only members anything reads.
 */
public final class R$mipmap {
  /**
   * First entry, index 0x0000; names beginning with bg_ sort before ic_, so they take the lowest
   * indexes.
   */
  public static final int bg_pop_tips=0x7f0d0000;

  public static final int bg_splash=0x7f0d0001;

  public static final int ic_about_1=0x7f0d0002;

  /**
   * The indexes follow character order, not numeric order: ic_about_10 sits between ic_about_1 at
   * 0x0002 and ic_about_2 at 0x0004, because after the shared "1" the character "0" sorts before
   * the end of a shorter name's successor "2".
   */
  public static final int ic_about_10=0x7f0d0003;

  public static final int ic_about_2=0x7f0d0004;

  public static final int ic_about_3=0x7f0d0005;

  public static final int ic_about_4=0x7f0d0006;

  public static final int ic_about_5=0x7f0d0007;

  public static final int ic_about_6=0x7f0d0008;

  public static final int ic_about_7=0x7f0d0009;

  public static final int ic_about_8=0x7f0d000a;

  public static final int ic_about_9=0x7f0d000b;

  public static final int ic_apply_alipay=0x7f0d000c;

  public static final int ic_apply_wx=0x7f0d000d;

  public static final int ic_back=0x7f0d000e;

  public static final int ic_back2=0x7f0d000f;

  public static final int ic_code_get_progress_dot=0x7f0d0010;

  public static final int ic_codeloading=0x7f0d0011;

  public static final int ic_delete=0x7f0d0012;

  public static final int ic_edit=0x7f0d0013;

  public static final int ic_guide_1=0x7f0d0014;

  public static final int ic_guide_2=0x7f0d0015;

  public static final int ic_guide_3=0x7f0d0016;

  public static final int ic_in=0x7f0d0017;

  public static final int ic_invitecode=0x7f0d0018;

  /**
   * ic_launcher and ic_launcher_round are adjacent at 0x0019 and 0x001a, since a name that extends
   * a shorter one sorts right after it.
   */
  public static final int ic_launcher=0x7f0d0019;

  public static final int ic_launcher_round=0x7f0d001a;

  public static final int ic_location=0x7f0d001b;

  public static final int ic_location_no=0x7f0d001c;

  public static final int ic_logo=0x7f0d001d;

  public static final int ic_no_record_1=0x7f0d001e;

  public static final int ic_no_record_2=0x7f0d001f;

  public static final int ic_no_record_3=0x7f0d0020;

  public static final int ic_no_record_4=0x7f0d0021;

  public static final int ic_no_record_5=0x7f0d0022;

  public static final int ic_opinion=0x7f0d0023;

  public static final int ic_pop_close=0x7f0d0024;

  public static final int ic_pop_close_2=0x7f0d0025;

  public static final int ic_pop_close_3=0x7f0d0026;

  public static final int ic_pop_close_4=0x7f0d0027;

  public static final int ic_selected_1=0x7f0d0028;

  public static final int ic_selected_2=0x7f0d0029;

  public static final int ic_sharepy=0x7f0d002a;

  public static final int ic_sharewx=0x7f0d002b;

  public static final int ic_splash_tag_1=0x7f0d002c;

  public static final int ic_splash_tag_2=0x7f0d002d;

  public static final int ic_tag_1=0x7f0d002e;

  public static final int ic_tag_11=0x7f0d002f;

  public static final int ic_tag_12=0x7f0d0030;

  public static final int ic_tag_13=0x7f0d0031;

  public static final int ic_tag_14=0x7f0d0032;

  public static final int ic_tag_15=0x7f0d0033;

  public static final int ic_tag_16=0x7f0d0034;

  public static final int ic_tag_17=0x7f0d0035;

  public static final int ic_tag_18=0x7f0d0036;

  public static final int ic_tag_19=0x7f0d0037;

  /**
   * ic_tag_2 gets 0x0038, after ic_tag_19 at 0x0037 and before ic_tag_20 at 0x0039, the same
   * character ordering as ic_about_10; the number inside a name says nothing about its index.
   */
  public static final int ic_tag_2=0x7f0d0038;

  public static final int ic_tag_20=0x7f0d0039;

  public static final int ic_tag_21=0x7f0d003a;

  public static final int ic_tag_22=0x7f0d003b;

  public static final int ic_tag_23=0x7f0d003c;

  public static final int ic_tag_24=0x7f0d003d;

  public static final int ic_tag_25=0x7f0d003e;

  public static final int ic_tag_26=0x7f0d003f;

  public static final int ic_tag_27=0x7f0d0040;

  public static final int ic_tag_28=0x7f0d0041;

  public static final int ic_tag_29=0x7f0d0042;

  public static final int ic_tag_3=0x7f0d0043;

  public static final int ic_tag_30=0x7f0d0044;

  public static final int ic_tag_31=0x7f0d0045;

  public static final int ic_tag_32=0x7f0d0046;

  public static final int ic_tag_33=0x7f0d0047;

  public static final int ic_tag_34=0x7f0d0048;

  public static final int ic_tag_35=0x7f0d0049;

  public static final int ic_tag_36=0x7f0d004a;

  public static final int ic_tag_37=0x7f0d004b;

  public static final int ic_tag_38=0x7f0d004c;

  public static final int ic_tag_39=0x7f0d004d;

  public static final int ic_tag_4=0x7f0d004e;

  public static final int ic_tag_40=0x7f0d004f;

  public static final int ic_tag_41=0x7f0d0050;

  public static final int ic_tag_42=0x7f0d0051;

  /**
   * No ic_tag_43 or ic_tag_44 exists, yet ic_tag_45 takes 0x0052 straight after ic_tag_42 at
   * 0x0051, so the index reflects position in the list with no gaps for absent names.
   */
  public static final int ic_tag_45=0x7f0d0052;

  public static final int ic_tag_5=0x7f0d0053;

  public static final int ic_tag_6=0x7f0d0054;

  public static final int ic_tag_7=0x7f0d0055;

  public static final int ic_tag_8=0x7f0d0056;

  public static final int ic_tag_9=0x7f0d0057;

  public static final int ic_unselect=0x7f0d0058;

  public static final int ic_upload=0x7f0d0059;

  /**
   * icon_ names follow every ic_ name because "_" (0x5F) sorts before "o" (0x6F) at the third
   * character, so this block starts at 0x005a, right after ic_upload at 0x0059.
   */
  public static final int icon_actionbar_back=0x7f0d005a;

  public static final int icon_album_index=0x7f0d005b;

  public static final int icon_gif=0x7f0d005c;

  public static final int icon_image_camera=0x7f0d005d;

  public static final int icon_image_check=0x7f0d005e;

  public static final int icon_image_checked=0x7f0d005f;

  public static final int icon_image_default=0x7f0d0060;

  public static final int icon_image_folder=0x7f0d0061;

  public static final int icon_image_folder_checked=0x7f0d0062;

  /**
   * Each main tab has a plain constant and a _selected constant on adjacent indexes, the plain one
   * first, for example icon_main_tab_1 at 0x0063 and icon_main_tab_1_selected at 0x0064.
   */
  public static final int icon_main_tab_1=0x7f0d0063;

  public static final int icon_main_tab_1_selected=0x7f0d0064;

  public static final int icon_main_tab_2=0x7f0d0065;

  public static final int icon_main_tab_2_selected=0x7f0d0066;

  public static final int icon_main_tab_3=0x7f0d0067;

  public static final int icon_main_tab_3_selected=0x7f0d0068;

  public static final int icon_main_tab_4=0x7f0d0069;

  public static final int icon_main_tab_4_selected=0x7f0d006a;

  public static final int icon_main_tab_5=0x7f0d006b;

  public static final int icon_main_tab_5_selected=0x7f0d006c;

  public static final int icon_video=0x7f0d006d;

  public static final int icon_video_play=0x7f0d006e;

  public static final int image_agreement_1=0x7f0d006f;

  public static final int image_agreement_2=0x7f0d0070;

  /**
   * loading precedes logo because "a" sorts before "g" at the third character, giving 0x0071 and
   * 0x0072.
   */
  public static final int loading=0x7f0d0071;

  public static final int logo=0x7f0d0072;

  public static final int test_banner=0x7f0d0073;

  public static final int test_product=0x7f0d0074;

  public static final int test_user=0x7f0d0075;

  /**
   * wlh_ names fill the final run from 0x0076 to 0x00ab, since "w" follows every other first
   * letter used in this class.
   */
  public static final int wlh_bg_bubble=0x7f0d0076;

  public static final int wlh_bg_login_wx=0x7f0d0077;

  public static final int wlh_bg_red_packet_1=0x7f0d0078;

  public static final int wlh_bg_red_packet_2=0x7f0d0079;

  public static final int wlh_bg_withdraw_footer=0x7f0d007a;

  public static final int wlh_button_piggy_bank_1=0x7f0d007b;

  public static final int wlh_button_piggy_bank_2=0x7f0d007c;

  public static final int wlh_icon_close=0x7f0d007d;

  public static final int wlh_image_achieve_small_rmb=0x7f0d007e;

  public static final int wlh_image_achieve_small_yb=0x7f0d007f;

  public static final int wlh_image_add=0x7f0d0080;

  public static final int wlh_image_add_photo=0x7f0d0081;

  public static final int wlh_image_arrow_right=0x7f0d0082;

  public static final int wlh_image_back=0x7f0d0083;

  public static final int wlh_image_bx=0x7f0d0084;

  public static final int wlh_image_close=0x7f0d0085;

  public static final int wlh_image_empty=0x7f0d0086;

  public static final int wlh_image_loading=0x7f0d0087;

  public static final int wlh_image_new_user_top=0x7f0d0088;

  public static final int wlh_image_phone=0x7f0d0089;

  public static final int wlh_image_piggy_bank_center=0x7f0d008a;

  public static final int wlh_image_piggy_bank_top=0x7f0d008b;

  public static final int wlh_image_play=0x7f0d008c;

  public static final int wlh_image_qq=0x7f0d008d;

  public static final int wlh_image_question=0x7f0d008e;

  public static final int wlh_image_red_packet=0x7f0d008f;

  public static final int wlh_image_red_packet_kai=0x7f0d0090;

  public static final int wlh_image_red_packet_new_user=0x7f0d0091;

  public static final int wlh_image_refresh=0x7f0d0092;

  public static final int wlh_image_share_1=0x7f0d0093;

  public static final int wlh_image_share_2=0x7f0d0094;

  public static final int wlh_image_share_3=0x7f0d0095;

  public static final int wlh_image_share_face=0x7f0d0096;

  public static final int wlh_image_share_icon_face=0x7f0d0097;

  public static final int wlh_image_share_icon_pyq=0x7f0d0098;

  public static final int wlh_image_share_icon_url=0x7f0d0099;

  public static final int wlh_image_share_icon_wx=0x7f0d009a;

  public static final int wlh_image_share_pyq=0x7f0d009b;

  public static final int wlh_image_share_wx=0x7f0d009c;

  public static final int wlh_image_shou=0x7f0d009d;

  public static final int wlh_image_sign=0x7f0d009e;

  public static final int wlh_image_triangle_right_1=0x7f0d009f;

  public static final int wlh_image_triangle_right_2=0x7f0d00a0;

  public static final int wlh_image_unsign=0x7f0d00a1;

  public static final int wlh_image_verification_code=0x7f0d00a2;

  public static final int wlh_image_verification_phone=0x7f0d00a3;

  public static final int wlh_image_withdraw_button=0x7f0d00a4;

  public static final int wlh_image_withdraw_coin=0x7f0d00a5;

  public static final int wlh_image_withdraw_result=0x7f0d00a6;

  public static final int wlh_image_withdraw_tips=0x7f0d00a7;

  public static final int wlh_image_wx_circle=0x7f0d00a8;

  public static final int wlh_image_wx_small=0x7f0d00a9;

  public static final int wlh_image_wx_small_green=0x7f0d00aa;

  /**
   * Last entry, 0x00ab = 171, so indexes 0 through 171 cover all 172 fields with none skipped.
   */
  public static final int wlh_image_yuanbao=0x7f0d00ab;

  /**
   * Private and empty so no instance is ever made; callers read the fields statically, as in
   * R$mipmap.ic_logo.
   */
  private R$mipmap() {
  }
}
