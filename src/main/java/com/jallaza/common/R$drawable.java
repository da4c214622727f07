/*
 * Holds the generated integer resource IDs of this package's drawables as public compile-time
 * constants.
 */
package com.jallaza.common;

public final class R$drawable {
    public static final int ic_scale_rule = 2131165503;
    public static final int info_ic = 2131165575;
    public static final int reboot_ic = 2131165624;
    public static final int shape_99000000_corner_10 = 2131165690;
    public static final int shape_rectangle = 2131165710;
    public static final int share_ic = 2131165716;

    private R$drawable() {}
}
