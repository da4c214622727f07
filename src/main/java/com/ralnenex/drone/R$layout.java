/*
 * Maps each layout name to the int that Android uses to inflate that layout, such as when an
 * activity sets its content view or a fragment or adapter inflates a view. The values share the
 * package byte 0x7f and the type byte 0x0b, so activity_main at 0x7f0b0024 is entry 0x0024 of the
 * layout type. Several names also exist in R$id with other numbers: fragment_main is 0x7f0800fd
 * there and 0x7f0b0060 here, and the same holds for camera_videoview and main_top_view. A constant
 * here names a whole layout, while the R$id constant names one view inside a layout, so the two
 * are not interchangeable.
 */
package com.ralnenex.drone;

/**
 * Holds only static final int constants, so callers hold the numbers themselves and must be
 * rebuilt to see any change. The entries are not contiguous: 0x7f0b0032 is followed by 0x7f0b0044,
 * and 0x7f0b008c by 0x7f0b00bb. Iterating or offsetting from one value to reach another therefore
 * yields numbers that belong to no layout listed here.
 */
public final class R$layout {
  /**
   * Private and empty so the class cannot be instantiated and is used only through its constants.
   */
  private R$layout() {
  }
  // aapt resource value: 0x7f0b001c

  public static final int acc_flight_layout = 0x7f0b001c;

  // aapt resource value: 0x7f0b001d

  public static final int activity_connect_wifi_guide = 0x7f0b001d;

  // aapt resource value: 0x7f0b001e

  public static final int activity_debug_params = 0x7f0b001e;

  // aapt resource value: 0x7f0b001f

  public static final int activity_drone_fly_log = 0x7f0b001f;

  // aapt resource value: 0x7f0b0020

  public static final int activity_drone_log = 0x7f0b0020;

  // aapt resource value: 0x7f0b0021

  public static final int activity_drone_tutorial = 0x7f0b0021;

  // aapt resource value: 0x7f0b0022

  public static final int activity_home = 0x7f0b0022;

  // aapt resource value: 0x7f0b0023

  public static final int activity_ijk_video_play = 0x7f0b0023;

  // aapt resource value: 0x7f0b0024

  public static final int activity_main = 0x7f0b0024;

  // aapt resource value: 0x7f0b0025

  public static final int activity_mavlink = 0x7f0b0025;

  // aapt resource value: 0x7f0b0026

  public static final int activity_no_fly_zones = 0x7f0b0026;

  // aapt resource value: 0x7f0b0027

  public static final int activity_ota = 0x7f0b0027;

  // aapt resource value: 0x7f0b0028

  public static final int activity_personal_center = 0x7f0b0028;

  // aapt resource value: 0x7f0b0029

  public static final int activity_photo_library = 0x7f0b0029;

  // aapt resource value: 0x7f0b002a

  public static final int activity_preview = 0x7f0b002a;

  // aapt resource value: 0x7f0b002b

  public static final int activity_privacy_agreement = 0x7f0b002b;

  // aapt resource value: 0x7f0b002c

  public static final int activity_rtsp_camera = 0x7f0b002c;

  // aapt resource value: 0x7f0b002d

  public static final int activity_splash = 0x7f0b002d;

  // aapt resource value: 0x7f0b002e

  public static final int activity_test = 0x7f0b002e;

  // aapt resource value: 0x7f0b002f

  public static final int activity_tutorial_video_play = 0x7f0b002f;

  // aapt resource value: 0x7f0b0030

  public static final int activity_video_play = 0x7f0b0030;

  // aapt resource value: 0x7f0b0031

  public static final int activity_web_view = 0x7f0b0031;

  // aapt resource value: 0x7f0b0032

  public static final int camera_videoview = 0x7f0b0032;

  // aapt resource value: 0x7f0b0044

  public static final int dialog_bluetooth_list = 0x7f0b0044;

  // aapt resource value: 0x7f0b0045

  public static final int dialog_clear_data = 0x7f0b0045;

  // aapt resource value: 0x7f0b0046

  public static final int dialog_common = 0x7f0b0046;

  // aapt resource value: 0x7f0b0047

  public static final int dialog_connect_handle_info = 0x7f0b0047;

  // aapt resource value: 0x7f0b0048

  public static final int dialog_disagreement = 0x7f0b0048;

  // aapt resource value: 0x7f0b0049

  public static final int dialog_download = 0x7f0b0049;

  // aapt resource value: 0x7f0b004a

  public static final int dialog_drone_mode = 0x7f0b004a;

  // aapt resource value: 0x7f0b004b

  public static final int dialog_geo_calibrate = 0x7f0b004b;

  // aapt resource value: 0x7f0b004c

  public static final int dialog_list = 0x7f0b004c;

  // aapt resource value: 0x7f0b004d

  public static final int dialog_loading = 0x7f0b004d;

  // aapt resource value: 0x7f0b004e

  public static final int dialog_loading_progress_bar = 0x7f0b004e;

  // aapt resource value: 0x7f0b004f

  public static final int dialog_low_battery_alarm = 0x7f0b004f;

  // aapt resource value: 0x7f0b0050

  public static final int dialog_minimize_window = 0x7f0b0050;

  // aapt resource value: 0x7f0b0051

  public static final int dialog_one_key_take_off = 0x7f0b0051;

  // aapt resource value: 0x7f0b0052

  public static final int dialog_privacy_agreement = 0x7f0b0052;

  // aapt resource value: 0x7f0b0053

  public static final int dialog_quite_way_point = 0x7f0b0053;

  // aapt resource value: 0x7f0b0054

  public static final int dialog_sd_no_insert = 0x7f0b0054;

  // aapt resource value: 0x7f0b0055

  public static final int dialog_settings = 0x7f0b0055;

  // aapt resource value: 0x7f0b0056

  public static final int dialog_upgrade = 0x7f0b0056;

  // aapt resource value: 0x7f0b0057

  public static final int dialog_way_point = 0x7f0b0057;

  // aapt resource value: 0x7f0b0058

  public static final int dialog_way_point_complete = 0x7f0b0058;

  // aapt resource value: 0x7f0b0059

  public static final int footer_view = 0x7f0b0059;

  // aapt resource value: 0x7f0b005a

  public static final int fragment_battery_settings = 0x7f0b005a;

  // aapt resource value: 0x7f0b005b

  public static final int fragment_camera = 0x7f0b005b;

  // aapt resource value: 0x7f0b005c

  public static final int fragment_camera_settings = 0x7f0b005c;

  // aapt resource value: 0x7f0b005d

  public static final int fragment_dialog_un_connect = 0x7f0b005d;

  // aapt resource value: 0x7f0b005e

  public static final int fragment_fly_settings = 0x7f0b005e;

  // aapt resource value: 0x7f0b005f

  public static final int fragment_gallery = 0x7f0b005f;

  // aapt resource value: 0x7f0b0060

  public static final int fragment_main = 0x7f0b0060;

  // aapt resource value: 0x7f0b0061

  public static final int fragment_ota_info = 0x7f0b0061;

  // aapt resource value: 0x7f0b0062

  public static final int fragment_ota_upgrade_fail = 0x7f0b0062;

  // aapt resource value: 0x7f0b0063

  public static final int fragment_ota_upgrade_success = 0x7f0b0063;

  // aapt resource value: 0x7f0b0064

  public static final int fragment_ota_upgrading = 0x7f0b0064;

  // aapt resource value: 0x7f0b0065

  public static final int fragment_settings = 0x7f0b0065;

  // aapt resource value: 0x7f0b0066

  public static final int fragment_shutter = 0x7f0b0066;

  // aapt resource value: 0x7f0b0067

  public static final int fragment_storage = 0x7f0b0067;

  // aapt resource value: 0x7f0b0068

  public static final int fragment_system_settings = 0x7f0b0068;

  // aapt resource value: 0x7f0b0069

  public static final int fragment_take = 0x7f0b0069;

  // aapt resource value: 0x7f0b006a

  public static final int fragment_tutorial = 0x7f0b006a;

  // aapt resource value: 0x7f0b006b

  public static final int fragment_way_point = 0x7f0b006b;

  // aapt resource value: 0x7f0b006c

  public static final int header_drone_info = 0x7f0b006c;

  // aapt resource value: 0x7f0b006d

  public static final int image_view_layout = 0x7f0b006d;

  // aapt resource value: 0x7f0b006e

  public static final int item_accompany_mode = 0x7f0b006e;

  // aapt resource value: 0x7f0b006f

  public static final int item_avoid_settings = 0x7f0b006f;

  // aapt resource value: 0x7f0b0070

  public static final int item_battery_settings = 0x7f0b0070;

  // aapt resource value: 0x7f0b0071

  public static final int item_camera_type = 0x7f0b0071;

  // aapt resource value: 0x7f0b0072

  public static final int item_drone_connect_tutorial = 0x7f0b0072;

  // aapt resource value: 0x7f0b0073

  public static final int item_drone_fly_info = 0x7f0b0073;

  // aapt resource value: 0x7f0b0074

  public static final int item_drone_fly_log = 0x7f0b0074;

  // aapt resource value: 0x7f0b0075

  public static final int item_drone_settings = 0x7f0b0075;

  // aapt resource value: 0x7f0b0076

  public static final int item_drone_tutorial = 0x7f0b0076;

  // aapt resource value: 0x7f0b0077

  public static final int item_gallery = 0x7f0b0077;

  // aapt resource value: 0x7f0b0078

  public static final int item_iso = 0x7f0b0078;

  // aapt resource value: 0x7f0b0079

  public static final int item_list = 0x7f0b0079;

  // aapt resource value: 0x7f0b007a

  public static final int item_notification = 0x7f0b007a;

  // aapt resource value: 0x7f0b007b

  public static final int item_one_key_accom_fly_content = 0x7f0b007b;

  // aapt resource value: 0x7f0b007c

  public static final int item_photo_video_date = 0x7f0b007c;

  // aapt resource value: 0x7f0b007d

  public static final int item_preview_photo = 0x7f0b007d;

  // aapt resource value: 0x7f0b007e

  public static final int item_rule_view = 0x7f0b007e;

  // aapt resource value: 0x7f0b007f

  public static final int item_seekbar = 0x7f0b007f;

  // aapt resource value: 0x7f0b0080

  public static final int item_shutter = 0x7f0b0080;

  // aapt resource value: 0x7f0b0081

  public static final int item_text = 0x7f0b0081;

  // aapt resource value: 0x7f0b0082

  public static final int item_toggle = 0x7f0b0082;

  // aapt resource value: 0x7f0b0083

  public static final int layout_gujian_update = 0x7f0b0083;

  // aapt resource value: 0x7f0b0084

  public static final int layout_list = 0x7f0b0084;

  // aapt resource value: 0x7f0b0085

  public static final int layout_map_icon = 0x7f0b0085;

  // aapt resource value: 0x7f0b008a

  public static final int main_top_view = 0x7f0b008a;

  // aapt resource value: 0x7f0b008b

  public static final int map_layout = 0x7f0b008b;

  // aapt resource value: 0x7f0b008c

  public static final int marker_layout = 0x7f0b008c;

  // aapt resource value: 0x7f0b00bb

  public static final int notification_layout = 0x7f0b00bb;

  // aapt resource value: 0x7f0b00c0

  public static final int photo_settings_custom_tab = 0x7f0b00c0;

  // aapt resource value: 0x7f0b00d5

  public static final int toolbar = 0x7f0b00d5;

  // aapt resource value: 0x7f0b00d6

  public static final int video_tool_bar = 0x7f0b00d6;

  // aapt resource value: 0x7f0b00d7

  public static final int view_video_layout = 0x7f0b00d7;

  // aapt resource value: 0x7f0b00d8

  public static final int view_waypoint_flight = 0x7f0b00d8;
}
