/*
 * Holds generated integer IDs, one public constant per name, listed alphabetically with values
 * rising in the same order. The dl_, iv_, ll_ and tv_ crash entries form one group, next to names
 * such as left_to_right, linear and restart. Each value is copied into reading classes at compile
 * time, so editing a value here requires recompiling them.
 */
package com.jallaza.common;

public final class R$id {
    public static final int bottom_to_top = 2131230821;
    public static final int dl_crash_drawer = 2131230917;
    public static final int iv_crash_info = 2131231045;
    public static final int iv_crash_restart = 2131231046;
    public static final int iv_crash_share = 2131231047;
    public static final int left_to_right = 2131231124;
    public static final int linear = 2131231128;
    public static final int ll_crash_bar = 2131231135;
    public static final int ll_crash_info = 2131231136;
    public static final int radial = 2131231264;
    public static final int restart = 2131231279;
    public static final int reverse = 2131231280;
    public static final int right_to_left = 2131231287;
    public static final int top_to_bottom = 2131231408;
    public static final int tv_crash_info = 2131231436;
    public static final int tv_crash_message = 2131231437;
    public static final int tv_crash_title = 2131231438;

    private R$id() {}
}
