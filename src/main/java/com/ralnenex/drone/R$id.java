/*
 * Maps each view id name to the int that Android's resource system uses to find that element, so
 * code can refer to a checked name instead of a raw number. Every value has the form 0xPPTTEEEE.
 * The top byte 0x7f marks the app's own package, the next byte is the resource type that all
 * entries here share (0x08), and the low 16 bits are the entry index. For example, 0x7f08000e
 * splits into package 0x7f, type 0x08 and entry 0x000e. The class holds no state and has no
 * methods, and it is read only through its constants.
 */
package com.ralnenex.drone;

/**
 * Final and made only of static constants, so it acts purely as a namespace. A name here may also
 * appear in a sibling class with a different number: acc_flight_layout is 0x7f08000e here but
 * 0x7f0b001c in R$layout, and nav_main_graph is 0x7f0801ef here but 0x7f0d0000 in R$navigation.
 * Passing one where the other is expected still compiles but looks up the wrong resource. The
 * fields are compile-time constants, so any class that reads them holds the number itself, and a
 * change here reaches callers only once they are rebuilt. Entry indices skip values (0x7f08003e is
 * followed by 0x7f080040), so never compute an id by adding an offset to a neighbour.
 */
public final class R$id {
  /**
   * Private and empty so no instance can be created; all access goes through the static fields.
   */
  private R$id() {
  }
  // aapt resource value: 0x7f08000e

  public static final int acc_flight_layout = 0x7f08000e;

  // aapt resource value: 0x7f08003e

  public static final int action_fail_to_upgrading = 0x7f08003e;

  // aapt resource value: 0x7f080040

  public static final int action_info_to_upgrading = 0x7f080040;

  // aapt resource value: 0x7f080047

  public static final int action_upgrading_to_fail = 0x7f080047;

  // aapt resource value: 0x7f08005c

  public static final int auxiliary_line_rg = 0x7f08005c;

  // aapt resource value: 0x7f08006a

  public static final int btn_app_log = 0x7f08006a;

  // aapt resource value: 0x7f08006b

  public static final int btn_camera = 0x7f08006b;

  // aapt resource value: 0x7f08006c

  public static final int btn_divider = 0x7f08006c;

  // aapt resource value: 0x7f08006d

  public static final int btn_drone_log = 0x7f08006d;

  // aapt resource value: 0x7f08006e

  public static final int btn_fly = 0x7f08006e;

  // aapt resource value: 0x7f08006f

  public static final int btn_format = 0x7f08006f;

  // aapt resource value: 0x7f080070

  public static final int btn_i_know = 0x7f080070;

  // aapt resource value: 0x7f080071

  public static final int btn_log = 0x7f080071;

  // aapt resource value: 0x7f080072

  public static final int btn_plane = 0x7f080072;

  // aapt resource value: 0x7f080073

  public static final int btn_retry = 0x7f080073;

  // aapt resource value: 0x7f080074

  public static final int btn_start = 0x7f080074;

  // aapt resource value: 0x7f080075

  public static final int btn_tutorial = 0x7f080075;

  // aapt resource value: 0x7f080076

  public static final int btn_update = 0x7f080076;

  // aapt resource value: 0x7f08007a

  public static final int camera_videoview = 0x7f08007a;

  // aapt resource value: 0x7f08007d

  public static final int cb_bluetooth = 0x7f08007d;

  // aapt resource value: 0x7f080086

  public static final int check_box = 0x7f080086;

  // aapt resource value: 0x7f08008f

  public static final int circle = 0x7f08008f;

  // aapt resource value: 0x7f080091

  public static final int circle_progress = 0x7f080091;

  // aapt resource value: 0x7f080092

  public static final int cl_title = 0x7f080092;

  // aapt resource value: 0x7f0800b4

  public static final int detail_bg = 0x7f0800b4;

  // aapt resource value: 0x7f0800b5

  public static final int diagonal_grid_view = 0x7f0800b5;

  // aapt resource value: 0x7f0800be

  public static final int divider = 0x7f0800be;

  // aapt resource value: 0x7f0800bf

  public static final int divider2 = 0x7f0800bf;

  // aapt resource value: 0x7f0800c0

  public static final int divider_bar = 0x7f0800c0;

  // aapt resource value: 0x7f0800c1

  public static final int divider_bar_vertical = 0x7f0800c1;

  // aapt resource value: 0x7f0800c2

  public static final int divider_i = 0x7f0800c2;

  // aapt resource value: 0x7f0800c3

  public static final int divider_ii = 0x7f0800c3;

  // aapt resource value: 0x7f0800c4

  public static final int divider_iii = 0x7f0800c4;

  // aapt resource value: 0x7f0800c6

  public static final int download_group = 0x7f0800c6;

  // aapt resource value: 0x7f0800cf

  public static final int drawer_layout = 0x7f0800cf;

  // aapt resource value: 0x7f0800d0

  public static final int drone_rv = 0x7f0800d0;

  // aapt resource value: 0x7f0800d8

  public static final int edit_bg = 0x7f0800d8;

  // aapt resource value: 0x7f0800d9

  public static final int edit_group = 0x7f0800d9;

  // aapt resource value: 0x7f0800de

  public static final int empty_group = 0x7f0800de;

  // aapt resource value: 0x7f0800f1

  public static final int fl_container = 0x7f0800f1;

  // aapt resource value: 0x7f0800f2

  public static final int fl_personal_list = 0x7f0800f2;

  // aapt resource value: 0x7f0800f3

  public static final int fl_privacy_policy = 0x7f0800f3;

  // aapt resource value: 0x7f0800f4

  public static final int fl_shared_personal_list = 0x7f0800f4;

  // aapt resource value: 0x7f0800f5

  public static final int fl_user_agreement = 0x7f0800f5;

  // aapt resource value: 0x7f0800f9

  public static final int fragment_container = 0x7f0800f9;

  // aapt resource value: 0x7f0800fa

  public static final int fragment_container_main = 0x7f0800fa;

  // aapt resource value: 0x7f0800fc

  public static final int fragment_fail = 0x7f0800fc;

  // aapt resource value: 0x7f0800fd

  public static final int fragment_main = 0x7f0800fd;

  // aapt resource value: 0x7f0800fe

  public static final int fragment_ota_info = 0x7f0800fe;

  // aapt resource value: 0x7f0800ff

  public static final int fragment_upgrading = 0x7f0800ff;

  // aapt resource value: 0x7f080102

  public static final int gd_map_view = 0x7f080102;

  // aapt resource value: 0x7f080105

  public static final int gl_battery = 0x7f080105;

  // aapt resource value: 0x7f080106

  public static final int gl_fly = 0x7f080106;

  // aapt resource value: 0x7f080107

  public static final int gl_setting_text = 0x7f080107;

  // aapt resource value: 0x7f080108

  public static final int gl_surface_view = 0x7f080108;

  // aapt resource value: 0x7f080109

  public static final int gl_system = 0x7f080109;

  // aapt resource value: 0x7f08010e

  public static final int group_bottom_view = 0x7f08010e;

  // aapt resource value: 0x7f080110

  public static final int group_operate_view = 0x7f080110;

  // aapt resource value: 0x7f080118

  public static final int home_video_view = 0x7f080118;

  // aapt resource value: 0x7f08011a

  public static final int hori_line = 0x7f08011a;

  // aapt resource value: 0x7f08011d

  public static final int hoz_divider = 0x7f08011d;

  // aapt resource value: 0x7f080123

  public static final int image = 0x7f080123;

  // aapt resource value: 0x7f080127

  public static final int info_bg = 0x7f080127;

  // aapt resource value: 0x7f08012a

  public static final int iso_bg = 0x7f08012a;

  // aapt resource value: 0x7f08012b

  public static final int iso_rv = 0x7f08012b;

  // aapt resource value: 0x7f08012d

  public static final int item_bar_layer = 0x7f08012d;

  // aapt resource value: 0x7f08012f

  public static final int iv_acc_sub_mode_cancel = 0x7f08012f;

  // aapt resource value: 0x7f080130

  public static final int iv_accompany = 0x7f080130;

  // aapt resource value: 0x7f080131

  public static final int iv_accompany_shrink = 0x7f080131;

  // aapt resource value: 0x7f080132

  public static final int iv_action = 0x7f080132;

  // aapt resource value: 0x7f080133

  public static final int iv_add = 0x7f080133;

  // aapt resource value: 0x7f080134

  public static final int iv_attitude = 0x7f080134;

  // aapt resource value: 0x7f080135

  public static final int iv_attitude_ball = 0x7f080135;

  // aapt resource value: 0x7f080136

  public static final int iv_back = 0x7f080136;

  // aapt resource value: 0x7f080137

  public static final int iv_battery = 0x7f080137;

  // aapt resource value: 0x7f080138

  public static final int iv_battery_i = 0x7f080138;

  // aapt resource value: 0x7f080139

  public static final int iv_battery_ii = 0x7f080139;

  // aapt resource value: 0x7f08013a

  public static final int iv_battery_iii = 0x7f08013a;

  // aapt resource value: 0x7f08013b

  public static final int iv_battery_iv = 0x7f08013b;

  // aapt resource value: 0x7f08013c

  public static final int iv_ca = 0x7f08013c;

  // aapt resource value: 0x7f08013d

  public static final int iv_camera = 0x7f08013d;

  // aapt resource value: 0x7f08013e

  public static final int iv_camera_settings = 0x7f08013e;

  // aapt resource value: 0x7f08013f

  public static final int iv_camera_switch = 0x7f08013f;

  // aapt resource value: 0x7f080140

  public static final int iv_change = 0x7f080140;

  // aapt resource value: 0x7f080141

  public static final int iv_check = 0x7f080141;

  // aapt resource value: 0x7f080142

  public static final int iv_circle = 0x7f080142;

  // aapt resource value: 0x7f080143

  public static final int iv_close = 0x7f080143;

  // aapt resource value: 0x7f080144

  public static final int iv_cover = 0x7f080144;

  // aapt resource value: 0x7f080148

  public static final int iv_date = 0x7f080148;

  // aapt resource value: 0x7f080149

  public static final int iv_delete = 0x7f080149;

  // aapt resource value: 0x7f08014a

  public static final int iv_direction = 0x7f08014a;

  // aapt resource value: 0x7f08014b

  public static final int iv_distance = 0x7f08014b;

  // aapt resource value: 0x7f08014c

  public static final int iv_download = 0x7f08014c;

  // aapt resource value: 0x7f08014d

  public static final int iv_download_cancel = 0x7f08014d;

  // aapt resource value: 0x7f08014e

  public static final int iv_download_finish = 0x7f08014e;

  // aapt resource value: 0x7f08014f

  public static final int iv_download_icon = 0x7f08014f;

  // aapt resource value: 0x7f080150

  public static final int iv_drone = 0x7f080150;

  // aapt resource value: 0x7f080151

  public static final int iv_enter = 0x7f080151;

  // aapt resource value: 0x7f080152

  public static final int iv_exit = 0x7f080152;

  // aapt resource value: 0x7f080153

  public static final int iv_expand = 0x7f080153;

  // aapt resource value: 0x7f080154

  public static final int iv_eye = 0x7f080154;

  // aapt resource value: 0x7f080155

  public static final int iv_fly_close = 0x7f080155;

  // aapt resource value: 0x7f080156

  public static final int iv_go = 0x7f080156;

  // aapt resource value: 0x7f080157

  public static final int iv_gps = 0x7f080157;

  // aapt resource value: 0x7f080158

  public static final int iv_height = 0x7f080158;

  // aapt resource value: 0x7f080159

  public static final int iv_home_logo = 0x7f080159;

  // aapt resource value: 0x7f08015a

  public static final int iv_icon = 0x7f08015a;

  // aapt resource value: 0x7f08015b

  public static final int iv_image = 0x7f08015b;

  // aapt resource value: 0x7f08015c

  public static final int iv_left_polygon = 0x7f08015c;

  // aapt resource value: 0x7f08015d

  public static final int iv_limit = 0x7f08015d;

  // aapt resource value: 0x7f08015e

  public static final int iv_line = 0x7f08015e;

  // aapt resource value: 0x7f08015f

  public static final int iv_loading = 0x7f08015f;

  // aapt resource value: 0x7f080160

  public static final int iv_loc = 0x7f080160;

  // aapt resource value: 0x7f080161

  public static final int iv_log = 0x7f080161;

  // aapt resource value: 0x7f080162

  public static final int iv_logo = 0x7f080162;

  // aapt resource value: 0x7f080163

  public static final int iv_map_level = 0x7f080163;

  // aapt resource value: 0x7f080164

  public static final int iv_mode = 0x7f080164;

  // aapt resource value: 0x7f080165

  public static final int iv_no_photo_video = 0x7f080165;

  // aapt resource value: 0x7f080166

  public static final int iv_particle_mode = 0x7f080166;

  // aapt resource value: 0x7f080167

  public static final int iv_photo_lib = 0x7f080167;

  // aapt resource value: 0x7f080168

  public static final int iv_photo_tab = 0x7f080168;

  // aapt resource value: 0x7f080169

  public static final int iv_plane_logo = 0x7f080169;

  // aapt resource value: 0x7f08016a

  public static final int iv_play_pause = 0x7f08016a;

  // aapt resource value: 0x7f08016b

  public static final int iv_polygon = 0x7f08016b;

  // aapt resource value: 0x7f08016c

  public static final int iv_preview = 0x7f08016c;

  // aapt resource value: 0x7f08016d

  public static final int iv_quite = 0x7f08016d;

  // aapt resource value: 0x7f08016e

  public static final int iv_rc = 0x7f08016e;

  // aapt resource value: 0x7f08016f

  public static final int iv_reduce = 0x7f08016f;

  // aapt resource value: 0x7f080170

  public static final int iv_result = 0x7f080170;

  // aapt resource value: 0x7f080171

  public static final int iv_right_polygon = 0x7f080171;

  // aapt resource value: 0x7f080172

  public static final int iv_rtl = 0x7f080172;

  // aapt resource value: 0x7f080173

  public static final int iv_scout = 0x7f080173;

  // aapt resource value: 0x7f080174

  public static final int iv_settings = 0x7f080174;

  // aapt resource value: 0x7f080175

  public static final int iv_sport = 0x7f080175;

  // aapt resource value: 0x7f080176

  public static final int iv_status_icon = 0x7f080176;

  // aapt resource value: 0x7f080177

  public static final int iv_system_close = 0x7f080177;

  // aapt resource value: 0x7f080178

  public static final int iv_take_off = 0x7f080178;

  // aapt resource value: 0x7f080179

  public static final int iv_time = 0x7f080179;

  // aapt resource value: 0x7f08017a

  public static final int iv_toggle = 0x7f08017a;

  // aapt resource value: 0x7f08017b

  public static final int iv_triangle_i = 0x7f08017b;

  // aapt resource value: 0x7f08017c

  public static final int iv_triangle_ii = 0x7f08017c;

  // aapt resource value: 0x7f08017d

  public static final int iv_triangle_iii = 0x7f08017d;

  // aapt resource value: 0x7f08017e

  public static final int iv_tutorial = 0x7f08017e;

  // aapt resource value: 0x7f08017f

  public static final int iv_update_logo = 0x7f08017f;

  // aapt resource value: 0x7f080180

  public static final int iv_upgrade_fail = 0x7f080180;

  // aapt resource value: 0x7f080181

  public static final int iv_upgrade_suc = 0x7f080181;

  // aapt resource value: 0x7f080182

  public static final int iv_upgrading = 0x7f080182;

  // aapt resource value: 0x7f080183

  public static final int iv_zoom = 0x7f080183;

  // aapt resource value: 0x7f080184

  public static final int iv_zoom_map = 0x7f080184;

  // aapt resource value: 0x7f080185

  public static final int joy_stick_left_view = 0x7f080185;

  // aapt resource value: 0x7f080186

  public static final int joy_stick_right_view = 0x7f080186;

  // aapt resource value: 0x7f08018a

  public static final int layer_top_view = 0x7f08018a;

  // aapt resource value: 0x7f08018c

  public static final int layout_update_cam = 0x7f08018c;

  // aapt resource value: 0x7f08018d

  public static final int layout_update_drone = 0x7f08018d;

  // aapt resource value: 0x7f08018e

  public static final int layout_update_gimbal = 0x7f08018e;

  // aapt resource value: 0x7f08018f

  public static final int layout_update_handle = 0x7f08018f;

  // aapt resource value: 0x7f080190

  public static final int layout_update_ssen = 0x7f080190;

  // aapt resource value: 0x7f080193

  public static final int left_line = 0x7f080193;

  // aapt resource value: 0x7f08019b

  public static final int ll_acc_fly = 0x7f08019b;

  // aapt resource value: 0x7f08019c

  public static final int ll_acc_mode = 0x7f08019c;

  // aapt resource value: 0x7f08019d

  public static final int ll_acc_mode_active = 0x7f08019d;

  // aapt resource value: 0x7f08019e

  public static final int ll_across = 0x7f08019e;

  // aapt resource value: 0x7f0801a1

  public static final int ll_flat = 0x7f0801a1;

  // aapt resource value: 0x7f0801a2

  public static final int ll_god_view = 0x7f0801a2;

  // aapt resource value: 0x7f0801a3

  public static final int ll_setting_battery = 0x7f0801a3;

  // aapt resource value: 0x7f0801a4

  public static final int ll_setting_fly = 0x7f0801a4;

  // aapt resource value: 0x7f0801a5

  public static final int ll_setting_system = 0x7f0801a5;

  // aapt resource value: 0x7f0801a6

  public static final int ll_settings = 0x7f0801a6;

  // aapt resource value: 0x7f0801a7

  public static final int ll_surround_fly = 0x7f0801a7;

  // aapt resource value: 0x7f0801a8

  public static final int loading = 0x7f0801a8;

  // aapt resource value: 0x7f0801a9

  public static final int loading_layout = 0x7f0801a9;

  // aapt resource value: 0x7f0801ab

  public static final int log_rv = 0x7f0801ab;

  // aapt resource value: 0x7f0801ad

  public static final int main_top_view = 0x7f0801ad;

  // aapt resource value: 0x7f0801ae

  public static final int manual_auto_bg = 0x7f0801ae;

  // aapt resource value: 0x7f0801af

  public static final int map_group = 0x7f0801af;

  // aapt resource value: 0x7f0801b0

  public static final int map_scale_view = 0x7f0801b0;

  // aapt resource value: 0x7f0801b1

  public static final int map_view = 0x7f0801b1;

  // aapt resource value: 0x7f0801b2

  public static final int map_view_layout = 0x7f0801b2;

  // aapt resource value: 0x7f0801cc

  public static final int middle_divider = 0x7f0801cc;

  // aapt resource value: 0x7f0801ef

  public static final int nav_main_graph = 0x7f0801ef;

  // aapt resource value: 0x7f0801f0

  public static final int nav_ota_graph = 0x7f0801f0;

  // aapt resource value: 0x7f0801f1

  public static final int nav_view = 0x7f0801f1;

  // aapt resource value: 0x7f080213

  public static final int pb_bluetooth = 0x7f080213;

  // aapt resource value: 0x7f080214

  public static final int pb_dialog_title = 0x7f080214;

  // aapt resource value: 0x7f080215

  public static final int pb_download = 0x7f080215;

  // aapt resource value: 0x7f080216

  public static final int pb_item = 0x7f080216;

  // aapt resource value: 0x7f080219

  public static final int photo_rg = 0x7f080219;

  // aapt resource value: 0x7f08021a

  public static final int photo_video_bg_view = 0x7f08021a;

  // aapt resource value: 0x7f08021e

  public static final int progress_circular = 0x7f08021e;

  // aapt resource value: 0x7f080222

  public static final int radio_group = 0x7f080222;

  // aapt resource value: 0x7f080224

  public static final int rb_brake = 0x7f080224;

  // aapt resource value: 0x7f080225

  public static final int rb_close = 0x7f080225;

  // aapt resource value: 0x7f080226

  public static final int rb_detour = 0x7f080226;

  // aapt resource value: 0x7f080227

  public static final int rb_diagonal_line = 0x7f080227;

  // aapt resource value: 0x7f080228

  public static final int rb_grid_line = 0x7f080228;

  // aapt resource value: 0x7f080229

  public static final int rb_no_line = 0x7f080229;

  // aapt resource value: 0x7f08022a

  public static final int rb_photo_i = 0x7f08022a;

  // aapt resource value: 0x7f08022b

  public static final int rb_photo_iii = 0x7f08022b;

  // aapt resource value: 0x7f08022c

  public static final int rb_photo_timing = 0x7f08022c;

  // aapt resource value: 0x7f08022e

  public static final int recyclerview = 0x7f08022e;

  // aapt resource value: 0x7f080235

  public static final int right_line = 0x7f080235;

  // aapt resource value: 0x7f08023b

  public static final int rule = 0x7f08023b;

  // aapt resource value: 0x7f08023c

  public static final int rule_rv = 0x7f08023c;

  // aapt resource value: 0x7f08023d

  public static final int rv_notification = 0x7f08023d;

  // aapt resource value: 0x7f08023e

  public static final int rv_resolution = 0x7f08023e;

  // aapt resource value: 0x7f080253

  public static final int seek_bar = 0x7f080253;

  // aapt resource value: 0x7f080254

  public static final int seek_bar_height = 0x7f080254;

  // aapt resource value: 0x7f080255

  public static final int seek_bar_speed = 0x7f080255;

  // aapt resource value: 0x7f08025f

  public static final int shutter_bg = 0x7f08025f;

  // aapt resource value: 0x7f080260

  public static final int shutter_rv = 0x7f080260;

  // aapt resource value: 0x7f080283

  public static final int surface_view = 0x7f080283;

  // aapt resource value: 0x7f080284

  public static final int tabLayout = 0x7f080284;

  // aapt resource value: 0x7f0802a9

  public static final int title = 0x7f0802a9;

  // aapt resource value: 0x7f0802ad

  public static final int tool_bar = 0x7f0802ad;

  // aapt resource value: 0x7f0802ba

  public static final int tv_acc_sub_mode = 0x7f0802ba;

  // aapt resource value: 0x7f0802bb

  public static final int tv_accompany = 0x7f0802bb;

  // aapt resource value: 0x7f0802bc

  public static final int tv_address = 0x7f0802bc;

  // aapt resource value: 0x7f0802bd

  public static final int tv_auto = 0x7f0802bd;

  // aapt resource value: 0x7f0802be

  public static final int tv_auxiliary_line = 0x7f0802be;

  // aapt resource value: 0x7f0802bf

  public static final int tv_battery = 0x7f0802bf;

  // aapt resource value: 0x7f0802c0

  public static final int tv_battery_i = 0x7f0802c0;

  // aapt resource value: 0x7f0802c1

  public static final int tv_battery_ii = 0x7f0802c1;

  // aapt resource value: 0x7f0802c2

  public static final int tv_battery_iii = 0x7f0802c2;

  // aapt resource value: 0x7f0802c3

  public static final int tv_battery_iv = 0x7f0802c3;

  // aapt resource value: 0x7f0802c4

  public static final int tv_cam_temp = 0x7f0802c4;

  // aapt resource value: 0x7f0802c5

  public static final int tv_cancel = 0x7f0802c5;

  // aapt resource value: 0x7f0802c6

  public static final int tv_clear_data = 0x7f0802c6;

  // aapt resource value: 0x7f0802c7

  public static final int tv_confirm = 0x7f0802c7;

  // aapt resource value: 0x7f0802c8

  public static final int tv_content = 0x7f0802c8;

  // aapt resource value: 0x7f0802c9

  public static final int tv_count = 0x7f0802c9;

  // aapt resource value: 0x7f0802ca

  public static final int tv_count_down = 0x7f0802ca;

  // aapt resource value: 0x7f0802cb

  public static final int tv_count_value = 0x7f0802cb;

  // aapt resource value: 0x7f0802cf

  public static final int tv_current_time = 0x7f0802cf;

  // aapt resource value: 0x7f0802d0

  public static final int tv_d_value = 0x7f0802d0;

  // aapt resource value: 0x7f0802d1

  public static final int tv_date = 0x7f0802d1;

  // aapt resource value: 0x7f0802d2

  public static final int tv_device_name = 0x7f0802d2;

  // aapt resource value: 0x7f0802d3

  public static final int tv_dialog_ok = 0x7f0802d3;

  // aapt resource value: 0x7f0802d4

  public static final int tv_distance = 0x7f0802d4;

  // aapt resource value: 0x7f0802d5

  public static final int tv_distance_value = 0x7f0802d5;

  // aapt resource value: 0x7f0802d6

  public static final int tv_download_count = 0x7f0802d6;

  // aapt resource value: 0x7f0802d7

  public static final int tv_download_status = 0x7f0802d7;

  // aapt resource value: 0x7f0802d8

  public static final int tv_download_subtitle = 0x7f0802d8;

  // aapt resource value: 0x7f0802d9

  public static final int tv_drone_electricity = 0x7f0802d9;

  // aapt resource value: 0x7f0802da

  public static final int tv_ec = 0x7f0802da;

  // aapt resource value: 0x7f0802db

  public static final int tv_ec_value = 0x7f0802db;

  // aapt resource value: 0x7f0802dc

  public static final int tv_empty = 0x7f0802dc;

  // aapt resource value: 0x7f0802dd

  public static final int tv_ev_value = 0x7f0802dd;

  // aapt resource value: 0x7f0802de

  public static final int tv_flight = 0x7f0802de;

  // aapt resource value: 0x7f0802df

  public static final int tv_format_tf = 0x7f0802df;

  // aapt resource value: 0x7f0802e0

  public static final int tv_gps = 0x7f0802e0;

  // aapt resource value: 0x7f0802e1

  public static final int tv_guid_i = 0x7f0802e1;

  // aapt resource value: 0x7f0802e2

  public static final int tv_guid_ii = 0x7f0802e2;

  // aapt resource value: 0x7f0802e3

  public static final int tv_guid_iii = 0x7f0802e3;

  // aapt resource value: 0x7f0802e4

  public static final int tv_h_value = 0x7f0802e4;

  // aapt resource value: 0x7f0802e5

  public static final int tv_height = 0x7f0802e5;

  // aapt resource value: 0x7f0802e6

  public static final int tv_height_value = 0x7f0802e6;

  // aapt resource value: 0x7f0802e7

  public static final int tv_hs_value = 0x7f0802e7;

  // aapt resource value: 0x7f0802e8

  public static final int tv_info = 0x7f0802e8;

  // aapt resource value: 0x7f0802e9

  public static final int tv_iso = 0x7f0802e9;

  // aapt resource value: 0x7f0802ea

  public static final int tv_item = 0x7f0802ea;

  // aapt resource value: 0x7f0802eb

  public static final int tv_item_value = 0x7f0802eb;

  // aapt resource value: 0x7f0802ec

  public static final int tv_manual = 0x7f0802ec;

  // aapt resource value: 0x7f0802ed

  public static final int tv_media_selected = 0x7f0802ed;

  // aapt resource value: 0x7f0802ee

  public static final int tv_mode = 0x7f0802ee;

  // aapt resource value: 0x7f0802ef

  public static final int tv_name = 0x7f0802ef;

  // aapt resource value: 0x7f0802f0

  public static final int tv_no_tips = 0x7f0802f0;

  // aapt resource value: 0x7f0802f1

  public static final int tv_ok = 0x7f0802f1;

  // aapt resource value: 0x7f0802f2

  public static final int tv_other = 0x7f0802f2;

  // aapt resource value: 0x7f0802f3

  public static final int tv_particle_mode = 0x7f0802f3;

  // aapt resource value: 0x7f0802f4

  public static final int tv_photo = 0x7f0802f4;

  // aapt resource value: 0x7f0802f5

  public static final int tv_photo_mode = 0x7f0802f5;

  // aapt resource value: 0x7f0802f6

  public static final int tv_pitch = 0x7f0802f6;

  // aapt resource value: 0x7f0802f7

  public static final int tv_point = 0x7f0802f7;

  // aapt resource value: 0x7f0802f8

  public static final int tv_privacy_agree = 0x7f0802f8;

  // aapt resource value: 0x7f0802f9

  public static final int tv_privacy_disagree = 0x7f0802f9;

  // aapt resource value: 0x7f0802fa

  public static final int tv_privacy_navi = 0x7f0802fa;

  // aapt resource value: 0x7f0802fb

  public static final int tv_privacy_navigate = 0x7f0802fb;

  // aapt resource value: 0x7f0802fc

  public static final int tv_privacy_paragraph1 = 0x7f0802fc;

  // aapt resource value: 0x7f0802fd

  public static final int tv_privacy_paragraph2 = 0x7f0802fd;

  // aapt resource value: 0x7f0802fe

  public static final int tv_progress = 0x7f0802fe;

  // aapt resource value: 0x7f0802ff

  public static final int tv_remaining_flight_time = 0x7f0802ff;

  // aapt resource value: 0x7f080300

  public static final int tv_resolution = 0x7f080300;

  // aapt resource value: 0x7f080301

  public static final int tv_result = 0x7f080301;

  // aapt resource value: 0x7f080302

  public static final int tv_right = 0x7f080302;

  // aapt resource value: 0x7f080303

  public static final int tv_right_now = 0x7f080303;

  // aapt resource value: 0x7f080304

  public static final int tv_roll = 0x7f080304;

  // aapt resource value: 0x7f080305

  public static final int tv_rs_video = 0x7f080305;

  // aapt resource value: 0x7f080306

  public static final int tv_scout = 0x7f080306;

  // aapt resource value: 0x7f080307

  public static final int tv_sd_size = 0x7f080307;

  // aapt resource value: 0x7f080308

  public static final int tv_select = 0x7f080308;

  // aapt resource value: 0x7f080309

  public static final int tv_serial_number = 0x7f080309;

  // aapt resource value: 0x7f08030a

  public static final int tv_shutter = 0x7f08030a;

  // aapt resource value: 0x7f08030b

  public static final int tv_speed = 0x7f08030b;

  // aapt resource value: 0x7f08030c

  public static final int tv_speed_value = 0x7f08030c;

  // aapt resource value: 0x7f08030d

  public static final int tv_status = 0x7f08030d;

  // aapt resource value: 0x7f08030e

  public static final int tv_step = 0x7f08030e;

  // aapt resource value: 0x7f08030f

  public static final int tv_sub_item = 0x7f08030f;

  // aapt resource value: 0x7f080310

  public static final int tv_sub_item_value = 0x7f080310;

  // aapt resource value: 0x7f080311

  public static final int tv_sub_title = 0x7f080311;

  // aapt resource value: 0x7f080312

  public static final int tv_sure = 0x7f080312;

  // aapt resource value: 0x7f080313

  public static final int tv_tf = 0x7f080313;

  // aapt resource value: 0x7f080314

  public static final int tv_tf_capacity = 0x7f080314;

  // aapt resource value: 0x7f080315

  public static final int tv_time = 0x7f080315;

  // aapt resource value: 0x7f080316

  public static final int tv_time_value = 0x7f080316;

  // aapt resource value: 0x7f080317

  public static final int tv_tips = 0x7f080317;

  // aapt resource value: 0x7f080318

  public static final int tv_title = 0x7f080318;

  // aapt resource value: 0x7f080319

  public static final int tv_total_count = 0x7f080319;

  // aapt resource value: 0x7f08031a

  public static final int tv_total_distance = 0x7f08031a;

  // aapt resource value: 0x7f08031b

  public static final int tv_total_time = 0x7f08031b;

  // aapt resource value: 0x7f08031c

  public static final int tv_update = 0x7f08031c;

  // aapt resource value: 0x7f08031d

  public static final int tv_update_content = 0x7f08031d;

  // aapt resource value: 0x7f08031e

  public static final int tv_update_info = 0x7f08031e;

  // aapt resource value: 0x7f08031f

  public static final int tv_upgrade_fail = 0x7f08031f;

  // aapt resource value: 0x7f080320

  public static final int tv_upgrade_fail_tips = 0x7f080320;

  // aapt resource value: 0x7f080321

  public static final int tv_upgrade_suc = 0x7f080321;

  // aapt resource value: 0x7f080322

  public static final int tv_upgrade_version = 0x7f080322;

  // aapt resource value: 0x7f080323

  public static final int tv_upgrading = 0x7f080323;

  // aapt resource value: 0x7f080324

  public static final int tv_upload_log = 0x7f080324;

  // aapt resource value: 0x7f080325

  public static final int tv_value = 0x7f080325;

  // aapt resource value: 0x7f080326

  public static final int tv_ve = 0x7f080326;

  // aapt resource value: 0x7f080327

  public static final int tv_version = 0x7f080327;

  // aapt resource value: 0x7f080328

  public static final int tv_version_size = 0x7f080328;

  // aapt resource value: 0x7f080329

  public static final int tv_video = 0x7f080329;

  // aapt resource value: 0x7f08032a

  public static final int tv_vl = 0x7f08032a;

  // aapt resource value: 0x7f08032b

  public static final int tv_voltage = 0x7f08032b;

  // aapt resource value: 0x7f08032c

  public static final int tv_voltage_value = 0x7f08032c;

  // aapt resource value: 0x7f08032d

  public static final int tv_voyage_length = 0x7f08032d;

  // aapt resource value: 0x7f08032e

  public static final int tv_voyage_time = 0x7f08032e;

  // aapt resource value: 0x7f08032f

  public static final int tv_vs_value = 0x7f08032f;

  // aapt resource value: 0x7f080330

  public static final int tv_vt = 0x7f080330;

  // aapt resource value: 0x7f080331

  public static final int tv_waypoint_dialog_cancel = 0x7f080331;

  // aapt resource value: 0x7f080332

  public static final int tv_yaw = 0x7f080332;

  // aapt resource value: 0x7f080338

  public static final int ver_divider = 0x7f080338;

  // aapt resource value: 0x7f080339

  public static final int ver_divider_i = 0x7f080339;

  // aapt resource value: 0x7f08033a

  public static final int ver_divider_ii = 0x7f08033a;

  // aapt resource value: 0x7f08033d

  public static final int video_group = 0x7f08033d;

  // aapt resource value: 0x7f08033e

  public static final int video_layout = 0x7f08033e;

  // aapt resource value: 0x7f08033f

  public static final int video_view = 0x7f08033f;

  // aapt resource value: 0x7f080341

  public static final int view_pager = 0x7f080341;

  // aapt resource value: 0x7f080342

  public static final int view_pager2 = 0x7f080342;

  // aapt resource value: 0x7f080343

  public static final int view_stub_notification = 0x7f080343;

  // aapt resource value: 0x7f080344

  public static final int view_stub_upgrade_success = 0x7f080344;

  // aapt resource value: 0x7f08034c

  public static final int way_point_view = 0x7f08034c;

  // aapt resource value: 0x7f08034d

  public static final int web_view = 0x7f08034d;
}
