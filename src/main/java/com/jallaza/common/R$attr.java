/*
 * Declares the integer IDs of custom view attributes. R$styleable groups these IDs into one array
 * per view, so every field used there must keep its place in that array. All fields are
 * compile-time constants, so javac copies their values into any class that reads them, and a
 * change here takes effect only after those classes are recompiled.
 */
package com.jallaza.common;

public final class R$attr {
    /**
     * The JV_ fields run in sequence from 2130903040 to 2130903052 and appear in that order in
     * R$styleable.JoystickView.
     */
    public static final int JV_autoReCenterButton = 2130903040;
    public static final int JV_backgroundColor = 2130903041;
    public static final int JV_backgroundSizeRatio = 2130903042;
    public static final int JV_borderAlpha = 2130903043;
    public static final int JV_borderColor = 2130903044;
    public static final int JV_borderWidth = 2130903045;
    public static final int JV_buttonColor = 2130903046;
    public static final int JV_buttonDirection = 2130903047;
    public static final int JV_buttonImage = 2130903048;
    public static final int JV_buttonSizeRatio = 2130903049;
    public static final int JV_buttonStickToBorder = 2130903050;
    public static final int JV_enabled = 2130903051;
    public static final int JV_fixedCenter = 2130903052;
    /**
     * anim_auto_start and mask_color make up R$styleable.LoadingImageView, in this order.
     */
    public static final int anim_auto_start = 2130903104;
    public static final int mask_color = 2130903719;
    /**
     * max, the outer_circle_ fields, pie_color and progress make up R$styleable.CircleProgressBar,
     * in ascending order from 2130903757 to 2130903899.
     */
    public static final int max = 2130903757;
    /**
     * The msrv_ fields, followed by zjun_bgColor, zjun_gradationColor, zjun_indicatorLineColor and
     * zjun_textColor, make up R$styleable.RuleView.
     */
    public static final int msrv_balanceGap = 2130903812;
    public static final int msrv_balanceText = 2130903813;
    public static final int msrv_balanceTextSize = 2130903814;
    public static final int msrv_balanceValue = 2130903815;
    public static final int msrv_currentValue = 2130903816;
    public static final int msrv_gradationHeight = 2130903817;
    public static final int msrv_gradationLongLen = 2130903818;
    public static final int msrv_gradationLongWidth = 2130903819;
    public static final int msrv_gradationShortLen = 2130903820;
    public static final int msrv_gradationShortWidth = 2130903821;
    public static final int msrv_gradationTextSize = 2130903822;
    public static final int msrv_gradationValueGap = 2130903823;
    public static final int msrv_maxValue = 2130903824;
    public static final int msrv_unitGap = 2130903825;
    public static final int msrv_valuePerCount = 2130903826;
    public static final int msrv_valueUnit = 2130903827;
    public static final int outer_circle_border_width = 2130903849;
    public static final int outer_circle_color = 2130903850;
    public static final int pie_color = 2130903876;
    public static final int progress = 2130903899;
    /**
     * The shimmer_ fields run in sequence from 2130903950 to 2130903970 and fill
     * R$styleable.ShimmerFrameLayout at indices 0 through 20.
     */
    public static final int shimmer_auto_start = 2130903950;
    public static final int shimmer_base_alpha = 2130903951;
    public static final int shimmer_base_color = 2130903952;
    public static final int shimmer_clip_to_children = 2130903953;
    public static final int shimmer_colored = 2130903954;
    public static final int shimmer_direction = 2130903955;
    public static final int shimmer_dropoff = 2130903956;
    public static final int shimmer_duration = 2130903957;
    public static final int shimmer_fixed_height = 2130903958;
    public static final int shimmer_fixed_width = 2130903959;
    public static final int shimmer_height_ratio = 2130903960;
    public static final int shimmer_highlight_alpha = 2130903961;
    public static final int shimmer_highlight_color = 2130903962;
    public static final int shimmer_intensity = 2130903963;
    public static final int shimmer_repeat_count = 2130903964;
    public static final int shimmer_repeat_delay = 2130903965;
    public static final int shimmer_repeat_mode = 2130903966;
    public static final int shimmer_shape = 2130903967;
    public static final int shimmer_start_delay = 2130903968;
    public static final int shimmer_tilt = 2130903969;
    public static final int shimmer_width_ratio = 2130903970;
    public static final int zjun_bgColor = 2130904242;
    public static final int zjun_gradationColor = 2130904243;
    public static final int zjun_indicatorLineColor = 2130904244;
    /**
     * zjun_indicatorLineWidth and zjun_textSize appear in no array in R$styleable, so no index
     * constant there refers to them.
     */
    public static final int zjun_indicatorLineWidth = 2130904245;
    public static final int zjun_textColor = 2130904246;
    public static final int zjun_textSize = 2130904247;

    /**
     * The private constructor keeps outside code from creating instances, so the fields are
     * reached only as static members.
     */
    private R$attr() {}
}
