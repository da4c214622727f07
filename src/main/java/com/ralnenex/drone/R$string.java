/*
 * Holds the integer identifiers of the app's string resources, one public constant per string
 * name, for Android code to pass to lookups such as Context.getString or TextView.setText. The
 * class keeps no state and runs no logic. The platform uses each constant's value as the key into
 * the packaged resource table and returns the text for the current locale and configuration.
 * Callers only ever read these fields. Because every field is a static final int set from a
 * literal, each use is copied into the calling class at compile time.
 */
package com.ralnenex.drone;

/**
 * Reading a field has no side effects. The value is turned into text later, inside the Android
 * resource lookup that receives it, so a stale or wrong value goes unnoticed until that lookup
 * runs.
 */
public final class R$string {
    /**
     * Values rise in declaration order, so acc_fly holds the lowest identifier in the class and
     * year_date_format the highest. Each value must equal the identifier of the same entry in the
     * packaged resource table. If they disagree, a lookup either returns another string's text or
     * throws Resources.NotFoundException when no entry carries that number.
     */
    public static final int acc_fly = 2131755035;
    public static final int action_fail = 2131755036;
    public static final int action_handle_fail_try_again = 2131755037;
    public static final int adjust = 2131755038;
    public static final int advanced_guide = 2131755039;
    public static final int agree = 2131755040;
    public static final int aircraft_serial_number = 2131755041;
    /**
     * The numbers are not contiguous: aircraft_serial_number is 2131755041 and app_name is
     * 2131755043, so adding 1 to the previous constant gives 2131755042, which no field here
     * names. Code must reach each string through its own field and never compute one identifier
     * from another by arithmetic.
     */
    public static final int app_name = 2131755043;
    public static final int app_version = 2131755044;
    public static final int attitude = 2131755046;
    public static final int auto = 2131755047;
    public static final int auxiliary_line = 2131755048;
    public static final int avoid_action = 2131755049;
    public static final int avoid_description = 2131755050;
    public static final int back = 2131755051;
    public static final int battery = 2131755052;
    public static final int battery_unit = 2131755053;
    public static final int battery_voltage = 2131755054;
    public static final int bluetooth = 2131755055;
    public static final int brake = 2131755058;
    public static final int calibrate_fail = 2131755059;
    public static final int calibrate_success = 2131755060;
    public static final int calibration = 2131755061;
    public static final int cam_version = 2131755062;
    public static final int camera = 2131755063;
    public static final int cancel = 2131755064;
    public static final int cancel_select_all = 2131755065;
    public static final int check_update = 2131755069;
    public static final int clear_data = 2131755071;
    public static final int close = 2131755073;
    public static final int compass_calibration = 2131755074;
    public static final int compass_calibration_sub_title = 2131755075;
    public static final int compass_normal = 2131755076;
    public static final int confirm_quite = 2131755077;
    public static final int connect_wifi = 2131755078;
    public static final int connect_wifi_guide_i = 2131755079;
    public static final int connect_wifi_guide_ii = 2131755080;
    public static final int connect_wifi_guide_iii = 2131755081;
    public static final int cruising_altitude = 2131755082;
    public static final int cycles = 2131755083;
    public static final int d_na = 2131755084;
    /**
     * d_na and d_value are two separate identifiers, 2131755084 and 2131755085. Switching a label
     * between them means passing the other constant to the lookup, not altering either number.
     */
    public static final int d_value = 2131755085;
    public static final int date = 2131755086;
    public static final int default_take_photo_res = 2131755087;
    public static final int delete = 2131755088;
    public static final int detour = 2131755089;
    public static final int diagonal_line = 2131755090;
    public static final int disagree = 2131755091;
    public static final int disagree_tips = 2131755092;
    public static final int distance = 2131755093;
    public static final int distance_limit = 2131755094;
    public static final int download = 2131755095;
    public static final int download_complete = 2131755096;
    public static final int download_fail = 2131755097;
    public static final int download_subtitle = 2131755098;
    public static final int download_success = 2131755099;
    public static final int downloading = 2131755100;
    public static final int drone_auto_follow_shot = 2131755101;
    public static final int drone_connect_tutorial = 2131755102;
    public static final int drone_is_flying_cannot_upgrade_firmware = 2131755103;
    public static final int drone_joy_stick = 2131755104;
    public static final int drone_log = 2131755105;
    public static final int drone_version = 2131755106;
    public static final int e_v_na = 2131755107;
    public static final int e_v_value = 2131755108;
    public static final int edit = 2131755109;
    public static final int exposure = 2131755112;
    public static final int exposure_compensation = 2131755113;
    public static final int extremely_low_battery_is_land = 2131755114;
    public static final int firmware_update = 2131755117;
    /**
     * firmware_update and firmware_upgrade differ by one (2131755117 versus 2131755118) and are
     * independent entries. Changing the text behind one leaves every screen that uses the other
     * untouched.
     */
    public static final int firmware_upgrade = 2131755118;
    public static final int flight_path = 2131755119;
    public static final int flight_speed = 2131755120;
    public static final int flight_tutorial = 2131755121;
    public static final int fly = 2131755122;
    public static final int fly_count = 2131755123;
    public static final int fly_total_distance = 2131755124;
    public static final int fly_total_time = 2131755125;
    public static final int fly_with_ease = 2131755126;
    public static final int footprint = 2131755127;
    public static final int format = 2131755128;
    public static final int format_complete = 2131755129;
    public static final int format_confirm = 2131755130;
    public static final int format_fail = 2131755131;
    public static final int format_success = 2131755132;
    public static final int format_tf = 2131755133;
    /**
     * The compiler sees every field as a plain int, so passing a value from R$style or R$xml where
     * a string identifier is expected still compiles. The mistake only shows up at run time, when
     * the lookup runs.
     */
    public static final int gallery_save_success = 2131755134;
    public static final int gallery_sd_no_insert = 2131755135;
    public static final int geomagnetic_calibration = 2131755136;
    public static final int geomagnetic_disturbance = 2131755137;
    public static final int gimbal_version = 2131755138;
    public static final int go_fly = 2131755139;
    public static final int gps = 2131755140;
    public static final int grid_line = 2131755141;
    public static final int h_int_value = 2131755142;
    public static final int h_na = 2131755143;
    public static final int h_s_na = 2131755144;
    public static final int h_s_value = 2131755145;
    public static final int h_v = 2131755146;
    public static final int h_value = 2131755147;
    public static final int handle_control_version = 2131755148;
    public static final int handle_show_version = 2131755149;
    public static final int handle_version = 2131755150;
    public static final int handle_voice_version = 2131755151;
    public static final int height_accom_flight = 2131755152;
    public static final int height_limit = 2131755153;
    public static final int height_limit_tips = 2131755154;
    public static final int hoco_fly = 2131755156;
    public static final int i_know = 2131755157;
    public static final int imu_calibration = 2131755160;
    public static final int imu_calibration_sub_title = 2131755161;
    public static final int imu_status = 2131755162;
    public static final int iso = 2131755163;
    public static final int km = 2131755165;
    public static final int later = 2131755167;
    public static final int load_video_error = 2131755168;
    public static final int longest_mileage = 2131755169;
    public static final int low_battery_alarm = 2131755170;
    public static final int low_battery_is_rtl = 2131755171;
    public static final int m = 2131755172;
    /**
     * After m at 2131755172, the next field, m_s, is 2131755188, a jump of 16. A range test
     * between two fields' values can therefore match numbers that no field in this class names, so
     * such a test does not pick out a group of these strings.
     */
    public static final int m_s = 2131755188;
    public static final int maintenance = 2131755189;
    public static final int manual = 2131755190;
    public static final int maximum_height = 2131755211;
    public static final int maximum_speed = 2131755212;
    public static final int maximum_takeoff_altitude = 2131755213;
    public static final int meter = 2131755214;
    public static final int min = 2131755215;
    public static final int minimize_window = 2131755216;
    public static final int minimize_window_info = 2131755217;
    public static final int mode_accompany = 2131755218;
    public static final int mode_across_m_sea = 2131755219;
    public static final int mode_circle_fly = 2131755220;
    public static final int mode_flat = 2131755221;
    public static final int mode_god_view = 2131755222;
    public static final int mode_particle = 2131755223;
    public static final int mode_scout = 2131755224;
    public static final int mode_smart_acc_fly = 2131755225;
    public static final int more = 2131755226;
    /**
     * n_a, resolution_na and sd_na are distinct identifiers (2131755263, 2131755372 and
     * 2131755379). Choosing one over another changes which entry is looked up.
     */
    public static final int n_a = 2131755263;
    public static final int new_version = 2131755266;
    public static final int newer_guide = 2131755267;
    public static final int newer_mode = 2131755268;
    public static final int newest_version = 2131755269;
    public static final int nft_handle_gps_signal_weak = 2131755270;
    /**
     * The nft_ fields jump from 2131755270 at nft_handle_gps_signal_weak to 2131755280 here. The
     * shared prefix groups the names only, and the numbers give no sequence a loop could walk.
     */
    public static final int nft_starting_across_mountain_sea_fly_shoot = 2131755280;
    public static final int nft_starting_circle_fly_shoot = 2131755281;
    public static final int nft_starting_flat_fly_shoot = 2131755282;
    public static final int nft_starting_god_view_fly_shoot = 2131755283;
    public static final int nft_starting_particle_mode = 2131755284;
    public static final int nft_starting_smart_accompany_fly_shoot = 2131755285;
    public static final int nft_target_speed_too_fast = 2131755286;
    public static final int nft_unable_to_follow = 2131755298;
    public static final int nft_visual_sensor_fault = 2131755299;
    public static final int nft_wind_too_big = 2131755300;
    public static final int no = 2131755301;
    public static final int no_drone_log = 2131755302;
    public static final int no_fly_zones_title = 2131755303;
    public static final int no_photo_tips = 2131755304;
    public static final int normal = 2131755305;
    /**
     * Because every field is a constant expression, these values can serve as case labels in a
     * switch over a string identifier. Two labels with equal values would not compile, and every
     * value in this class is distinct.
     */
    public static final int ok = 2131755306;
    public static final int one_key_fly_content = 2131755307;
    public static final int one_key_landing = 2131755308;
    public static final int one_key_landing_sub_title = 2131755309;
    public static final int one_key_rtl = 2131755310;
    public static final int one_key_rtl_sub_title = 2131755311;
    public static final int one_key_take_off = 2131755312;
    public static final int one_key_take_off_sub_title = 2131755313;
    public static final int open = 2131755314;
    public static final int ota_cam_new_firmware = 2131755315;
    public static final int ota_connect_handle_wifi_right_now = 2131755316;
    public static final int ota_downloading = 2131755317;
    public static final int ota_drone_name = 2131755318;
    public static final int ota_drone_new_firmware = 2131755319;
    public static final int ota_firmware_upgrade_fail = 2131755320;
    public static final int ota_firmware_upgrade_fail_tips = 2131755321;
    public static final int ota_firmware_upgrade_success = 2131755322;
    public static final int ota_firmware_upgrade_to_version = 2131755323;
    public static final int ota_gimbal_new_firmware = 2131755324;
    public static final int ota_handle_new_firmware = 2131755325;
    public static final int ota_new_firmware = 2131755326;
    /**
     * ota_newest_version (2131755327) and newest_version (2131755269) are separate identifiers, so
     * OTA screens and other screens can show different text under similar names.
     */
    public static final int ota_newest_version = 2131755327;
    public static final int ota_not_connect_cam = 2131755328;
    public static final int ota_not_connect_drone = 2131755329;
    public static final int ota_not_connect_handle = 2131755330;
    public static final int ota_retry = 2131755331;
    public static final int ota_ssen_new_firmware = 2131755332;
    public static final int ota_title_upgrading = 2131755333;
    public static final int ota_to_wifi_settings = 2131755334;
    public static final int ota_update_right_now = 2131755335;
    public static final int ota_upgrading = 2131755336;
    public static final int ota_upgrading_tips = 2131755337;
    public static final int ota_version_pack_size = 2131755338;
    public static final int other = 2131755339;
    public static final int pair = 2131755340;
    public static final int pair_fail = 2131755341;
    public static final int pair_success = 2131755342;
    public static final int percent = 2131755348;
    public static final int personal = 2131755349;
    public static final int personal_list = 2131755350;
    public static final int photo = 2131755351;
    public static final int photo_i = 2131755352;
    public static final int photo_iii = 2131755353;
    public static final int photo_library = 2131755354;
    public static final int photo_mode = 2131755355;
    public static final int photo_record_fail_reason = 2131755356;
    public static final int photo_timing = 2131755357;
    public static final int photography = 2131755358;
    public static final int privacy_navigate = 2131755359;
    public static final int privacy_page_title = 2131755360;
    public static final int privacy_policy = 2131755361;
    public static final int privacy_text = 2131755362;
    public static final int privacy_tips_paragraph1 = 2131755363;
    public static final int privacy_tips_paragraph2 = 2131755364;
    public static final int privacy_title = 2131755365;
    public static final int quite = 2131755366;
    public static final int re_calibrate = 2131755367;
    public static final int remote_control_bluetooth = 2131755368;
    public static final int remote_control_pairing = 2131755369;
    public static final int remote_controller_version = 2131755370;
    public static final int resolution = 2131755371;
    public static final int resolution_na = 2131755372;
    public static final int resolution_no_map4 = 2131755373;
    public static final int return_altitude = 2131755374;
    public static final int right_now = 2131755375;
    /**
     * sd_error through sd_size are nine separate identifiers, 2131755376 to 2131755384, one per
     * field. A status-to-text mapping must list each one, since this class offers no method that
     * returns an identifier from a name or a code.
     */
    public static final int sd_error = 2131755376;
    public static final int sd_full = 2131755377;
    public static final int sd_low_speed = 2131755378;
    public static final int sd_na = 2131755379;
    public static final int sd_need_format = 2131755380;
    public static final int sd_no_format = 2131755381;
    public static final int sd_no_insert = 2131755382;
    public static final int sd_no_mount = 2131755383;
    public static final int sd_size = 2131755384;
    public static final int second = 2131755386;
    public static final int select_drone = 2131755387;
    public static final int selected_count = 2131755388;
    public static final int sensor = 2131755389;
    public static final int serial_number = 2131755390;
    public static final int shared_personal_list = 2131755391;
    public static final int shoot = 2131755392;
    public static final int shutter = 2131755393;
    public static final int speed = 2131755394;
    public static final int start_calibrate = 2131755395;
    /**
     * Java identifiers are case-sensitive, so this field is reached only as
     * status_Visual_obstacle_avoidance_fault with the capital V. An all-lower-case spelling names
     * no field and fails to compile.
     */
    public static final int status_Visual_obstacle_avoidance_fault = 2131755396;
    public static final int status_acceleration_deviation_too_large = 2131755397;
    public static final int status_across_mountain_sea_fly_shooting = 2131755398;
    public static final int status_attitude_large_error = 2131755399;
    public static final int status_barometer_fault = 2131755401;
    public static final int status_circle_fly_shooting = 2131755402;
    public static final int status_drone_serious_low_battery = 2131755406;
    public static final int status_drone_too_battery_unable_take_off = 2131755407;
    public static final int status_drone_too_low_battery = 2131755408;
    public static final int status_flat_fly_shooting = 2131755411;
    public static final int status_geo_data_fault = 2131755414;
    public static final int status_god_view_fly_shooting = 2131755416;
    public static final int status_gps_fault = 2131755417;
    public static final int status_gps_signal_weak = 2131755418;
    public static final int status_imu_fault = 2131755420;
    public static final int status_landing = 2131755421;
    public static final int status_low_battery = 2131755422;
    public static final int status_no_gps = 2131755423;
    public static final int status_optical_flow_fault = 2131755424;
    public static final int status_optical_flow_mode = 2131755425;
    public static final int status_rtl_ing = 2131755427;
    public static final int status_smart_fly_shooting = 2131755428;
    public static final int status_take_off = 2131755429;
    public static final int status_terrain_fault = 2131755430;
    public static final int status_unable_take_off = 2131755432;
    public static final int storage = 2131755434;
    public static final int sure = 2131755435;
    public static final int system = 2131755436;
    public static final int take_photo_car_master = 2131755437;
    public static final int temperature = 2131755438;
    public static final int temperature_suffix = 2131755439;
    public static final int tf_card_capacity = 2131755440;
    public static final int time = 2131755441;
    public static final int time_lapse_photography = 2131755442;
    public static final int today_select_all = 2131755443;
    public static final int try_later = 2131755444;
    public static final int update = 2131755445;
    public static final int update_right_now = 2131755446;
    public static final int upload_app_log = 2131755447;
    public static final int upload_drone_log = 2131755448;
    public static final int upload_log = 2131755449;
    public static final int upload_success = 2131755450;
    public static final int user_agreement = 2131755451;
    public static final int v_s_na = 2131755452;
    public static final int v_s_value = 2131755453;
    public static final int video = 2131755454;
    public static final int video_camera = 2131755455;
    public static final int video_resolution = 2131755456;
    /**
     * The four video_resolution_ constants hold consecutive values, 2131755457 to 2131755460, but
     * nothing in this class guarantees that adjacency survives a change to the set of strings.
     * Code that maps a resolution choice to a label should keep these fields in an explicit array
     * or switch rather than add an offset to video_resolution_1080p_30.
     */
    public static final int video_resolution_1080p_30 = 2131755457;
    public static final int video_resolution_1080p_60 = 2131755458;
    public static final int video_resolution_4k_25 = 2131755459;
    public static final int video_resolution_4k_30 = 2131755460;
    public static final int visual_version = 2131755461;
    public static final int voltage = 2131755462;
    /**
     * waypoint_dialog_cancel (2131755463) is a different entry from cancel (2131755064), so
     * editing one text does not change the other.
     */
    public static final int waypoint_dialog_cancel = 2131755463;
    public static final int waypoint_flight = 2131755464;
    public static final int wp_can_not_delete = 2131755465;
    public static final int wp_check_before_fly = 2131755466;
    public static final int wp_check_content = 2131755467;
    public static final int wp_count = 2131755468;
    public static final int wp_distance = 2131755469;
    public static final int wp_drone_electricity = 2131755470;
    public static final int wp_drone_no_location = 2131755471;
    public static final int wp_first_point_too_long = 2131755472;
    public static final int wp_index = 2131755473;
    public static final int wp_out_of_range = 2131755474;
    public static final int wp_point_too_long = 2131755475;
    public static final int wp_quite_way_point_mode = 2131755476;
    public static final int wp_time = 2131755477;
    public static final int wp_total_distance = 2131755478;
    public static final int wp_voyage_time = 2131755479;
    public static final int wp_way_point = 2131755480;
    public static final int wp_way_point_complete = 2131755481;
    /**
     * year_date_format ends the table with 2131755482, the highest identifier here. If any value
     * in this class changes, classes compiled against the old value keep the old number until they
     * are recompiled, because constant uses are copied at compile time.
     */
    public static final int year_date_format = 2131755482;

    /**
     * The private constructor stops any code, including code in this package, from creating an
     * instance. The class serves only as a namespace for the constants above.
     */
    private R$string() {
    }
}
