/*
 * Holds named integer identifiers for user-facing message strings, grouped by prefix: flight modes
 * (mode_), notifications (nft_), SD card states (sd_), drone status lines (status_) and one date
 * format. All members are compile-time constants, so code that reads them inlines the values, and
 * the class itself is never instantiated.
 */
package com.jallaza.drone.business;

public final class R$string {
    /**
     * The eight mode_ values have no gaps, from 2131755218 for mode_accompany to 2131755225 for
     * mode_smart_acc_fly, so their order here matches their numeric order.
     */
    public static final int mode_accompany = 2131755218;
    public static final int mode_across_m_sea = 2131755219;
    public static final int mode_circle_fly = 2131755220;
    public static final int mode_flat = 2131755221;
    public static final int mode_god_view = 2131755222;
    public static final int mode_particle = 2131755223;
    public static final int mode_scout = 2131755224;
    public static final int mode_smart_acc_fly = 2131755225;
    /**
     * The nft_ values do not follow straight on from the mode_ block: 2131755225 is followed by
     * 2131755271, so a range test spanning both prefixes would take in values not declared here.
     */
    public static final int nft_handle_low_bat = 2131755271;
    public static final int nft_sensor_calling = 2131755272;
    public static final int nft_smart_notice_alt_low = 2131755273;
    public static final int nft_smart_notice_avoid_notice = 2131755274;
    public static final int nft_smart_notice_copter_no_gps = 2131755275;
    public static final int nft_smart_notice_handle_numsv_low = 2131755276;
    public static final int nft_smart_notice_move_fast = 2131755277;
    public static final int nft_smart_notice_radius_short = 2131755278;
    public static final int nft_smart_notice_wp_run_finish = 2131755279;
    /**
     * Unlock messages start at 2131755287, eight above nft_smart_notice_wp_run_finish at
     * 2131755279, so use each constant by name rather than assuming consecutive numbering across
     * the nft_ prefix.
     */
    public static final int nft_un_lock_att_error = 2131755287;
    public static final int nft_un_lock_imu_six_face_no_cail = 2131755288;
    public static final int nft_un_lock_low_bat = 2131755289;
    public static final int nft_un_lock_mag_no_load = 2131755290;
    public static final int nft_un_lock_mag_no_pass = 2131755291;
    public static final int nft_un_lock_no_gps = 2131755292;
    public static final int nft_un_lock_nofly_zone = 2131755293;
    public static final int nft_un_lock_other = 2131755294;
    public static final int nft_un_lock_sensor_err = 2131755295;
    public static final int nft_un_lock_takeoffed = 2131755296;
    public static final int nft_un_lock_tof_no_cail = 2131755297;
    public static final int sd_error = 2131755376;
    public static final int sd_full = 2131755377;
    public static final int sd_low_speed = 2131755378;
    /**
     * sd_low_speed is 2131755378 and sd_no_format is 2131755381, so the two values in between
     * belong to no constant in this class.
     */
    public static final int sd_no_format = 2131755381;
    public static final int sd_no_insert = 2131755382;
    public static final int sd_no_mount = 2131755383;
    public static final int status_acceleration_deviation_too_large = 2131755397;
    public static final int status_across_mountain_sea_fly_shooting = 2131755398;
    public static final int status_attitude_large_error = 2131755399;
    /**
     * 2131755400 is skipped between status_attitude_large_error and status_barometer_fault, the
     * only break inside the status_ block.
     */
    public static final int status_barometer_fault = 2131755401;
    public static final int status_circle_fly_shooting = 2131755402;
    public static final int status_device_connected = 2131755403;
    public static final int status_device_unconnected = 2131755404;
    public static final int status_drone_disconnected = 2131755405;
    public static final int status_drone_serious_low_battery = 2131755406;
    public static final int status_drone_too_battery_unable_take_off = 2131755407;
    public static final int status_drone_too_low_battery = 2131755408;
    public static final int status_drone_unconnected = 2131755409;
    public static final int status_excessive_wind_speed = 2131755410;
    public static final int status_flat_fly_shooting = 2131755411;
    public static final int status_flying = 2131755412;
    public static final int status_following = 2131755413;
    public static final int status_geo_data_fault = 2131755414;
    public static final int status_geo_not_calibrate = 2131755415;
    public static final int status_god_view_fly_shooting = 2131755416;
    public static final int status_gps_fault = 2131755417;
    public static final int status_gps_signal_weak = 2131755418;
    public static final int status_handle_excessive_move_speed = 2131755419;
    public static final int status_imu_fault = 2131755420;
    public static final int status_landing = 2131755421;
    public static final int status_low_battery = 2131755422;
    public static final int status_no_gps = 2131755423;
    public static final int status_optical_flow_fault = 2131755424;
    public static final int status_optical_flow_mode = 2131755425;
    public static final int status_particle_mode_ing = 2131755426;
    public static final int status_rtl_ing = 2131755427;
    public static final int status_smart_fly_shooting = 2131755428;
    public static final int status_take_off = 2131755429;
    public static final int status_terrain_fault = 2131755430;
    public static final int status_throw_fly = 2131755431;
    public static final int status_unable_take_off = 2131755432;
    public static final int status_waypoint_mode_executing = 2131755433;
    /**
     * year_date_format stands apart from every message group, at 2131755482.
     */
    public static final int year_date_format = 2131755482;

    /**
     * The private constructor, together with final, keeps the class a holder of static constants
     * that can be neither instantiated from outside nor subclassed.
     */
    private R$string() {
    }
}
