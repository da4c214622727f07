/*
 * Pairs each custom view with an int[] of R$attr IDs and a set of index constants into that array.
 * The constant named View_attr holds the position of R$attr.attr in the View array, so
 * RuleView_zjun_textColor is 19 and RuleView[19] is R$attr.zjun_textColor. The static initializer
 * fills the arrays when the class is first initialized. The index constants are compile-time
 * values that get copied into the code that reads them.
 */
package com.jallaza.common;

public final class R$styleable {
    /**
     * CircleProgressBar has five entries, so its indices are 0 to 4 in the order max,
     * outer_circle_border_width, outer_circle_color, pie_color, progress.
     */
    public static final int CircleProgressBar_max = 0;
    public static final int CircleProgressBar_outer_circle_border_width = 1;
    public static final int CircleProgressBar_outer_circle_color = 2;
    public static final int CircleProgressBar_pie_color = 3;
    public static final int CircleProgressBar_progress = 4;
    /**
     * JoystickView has 13 entries, so valid indices run from 0 to 12, and
     * JoystickView_JV_fixedCenter at 12 is the last.
     */
    public static final int JoystickView_JV_autoReCenterButton = 0;
    public static final int JoystickView_JV_backgroundColor = 1;
    public static final int JoystickView_JV_backgroundSizeRatio = 2;
    public static final int JoystickView_JV_borderAlpha = 3;
    public static final int JoystickView_JV_borderColor = 4;
    public static final int JoystickView_JV_borderWidth = 5;
    public static final int JoystickView_JV_buttonColor = 6;
    public static final int JoystickView_JV_buttonDirection = 7;
    public static final int JoystickView_JV_buttonImage = 8;
    public static final int JoystickView_JV_buttonSizeRatio = 9;
    public static final int JoystickView_JV_buttonStickToBorder = 10;
    public static final int JoystickView_JV_enabled = 11;
    public static final int JoystickView_JV_fixedCenter = 12;
    public static final int LoadingImageView_anim_auto_start = 0;
    public static final int LoadingImageView_mask_color = 1;
    /**
     * RuleView has 20 entries: the 16 msrv_ attributes at 0 to 15, then four zjun_ attributes at
     * 16 to 19.
     */
    public static final int RuleView_msrv_balanceGap = 0;
    public static final int RuleView_msrv_balanceText = 1;
    public static final int RuleView_msrv_balanceTextSize = 2;
    public static final int RuleView_msrv_balanceValue = 3;
    public static final int RuleView_msrv_currentValue = 4;
    public static final int RuleView_msrv_gradationHeight = 5;
    public static final int RuleView_msrv_gradationLongLen = 6;
    public static final int RuleView_msrv_gradationLongWidth = 7;
    public static final int RuleView_msrv_gradationShortLen = 8;
    public static final int RuleView_msrv_gradationShortWidth = 9;
    public static final int RuleView_msrv_gradationTextSize = 10;
    public static final int RuleView_msrv_gradationValueGap = 11;
    public static final int RuleView_msrv_maxValue = 12;
    public static final int RuleView_msrv_unitGap = 13;
    public static final int RuleView_msrv_valuePerCount = 14;
    public static final int RuleView_msrv_valueUnit = 15;
    public static final int RuleView_zjun_bgColor = 16;
    public static final int RuleView_zjun_gradationColor = 17;
    public static final int RuleView_zjun_indicatorLineColor = 18;
    public static final int RuleView_zjun_textColor = 19;
    /**
     * ShimmerFrameLayout has 21 entries, indices 0 to 20, in the same order as these constants.
     */
    public static final int ShimmerFrameLayout_shimmer_auto_start = 0;
    public static final int ShimmerFrameLayout_shimmer_base_alpha = 1;
    public static final int ShimmerFrameLayout_shimmer_base_color = 2;
    public static final int ShimmerFrameLayout_shimmer_clip_to_children = 3;
    public static final int ShimmerFrameLayout_shimmer_colored = 4;
    public static final int ShimmerFrameLayout_shimmer_direction = 5;
    public static final int ShimmerFrameLayout_shimmer_dropoff = 6;
    public static final int ShimmerFrameLayout_shimmer_duration = 7;
    public static final int ShimmerFrameLayout_shimmer_fixed_height = 8;
    public static final int ShimmerFrameLayout_shimmer_fixed_width = 9;
    public static final int ShimmerFrameLayout_shimmer_height_ratio = 10;
    public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 11;
    public static final int ShimmerFrameLayout_shimmer_highlight_color = 12;
    public static final int ShimmerFrameLayout_shimmer_intensity = 13;
    public static final int ShimmerFrameLayout_shimmer_repeat_count = 14;
    public static final int ShimmerFrameLayout_shimmer_repeat_delay = 15;
    public static final int ShimmerFrameLayout_shimmer_repeat_mode = 16;
    public static final int ShimmerFrameLayout_shimmer_shape = 17;
    public static final int ShimmerFrameLayout_shimmer_start_delay = 18;
    public static final int ShimmerFrameLayout_shimmer_tilt = 19;
    public static final int ShimmerFrameLayout_shimmer_width_ratio = 20;
    /**
     * Only the array references are final. The int elements can still be written, and any write is
     * seen by every reader of the same array.
     */
    public static final int[] CircleProgressBar;
    public static final int[] JoystickView;
    public static final int[] LoadingImageView;
    public static final int[] RuleView;
    public static final int[] ShimmerFrameLayout;

    static {
        // Each array lists its IDs in ascending numeric order. For example, CircleProgressBar runs
        // 2130903757, 2130903849, 2130903850, 2130903876, 2130903899. Inserting an attribute at a
        // new position shifts every later entry, and the matching index constants must then be
        // renumbered.
        int[] circleProgressBarAttrs = {R$attr.max, R$attr.outer_circle_border_width, R$attr.outer_circle_color, R$attr.pie_color, R$attr.progress};
        CircleProgressBar = circleProgressBarAttrs;
        JoystickView = new int[]{R$attr.JV_autoReCenterButton, R$attr.JV_backgroundColor, R$attr.JV_backgroundSizeRatio, R$attr.JV_borderAlpha, R$attr.JV_borderColor, R$attr.JV_borderWidth, R$attr.JV_buttonColor, R$attr.JV_buttonDirection, R$attr.JV_buttonImage, R$attr.JV_buttonSizeRatio, R$attr.JV_buttonStickToBorder, R$attr.JV_enabled, R$attr.JV_fixedCenter};
        LoadingImageView = new int[]{R$attr.anim_auto_start, R$attr.mask_color};
        // The array stops at zjun_textColor, so R$attr.zjun_indicatorLineWidth and
        // R$attr.zjun_textSize have no RuleView_ index.
        RuleView = new int[]{R$attr.msrv_balanceGap, R$attr.msrv_balanceText, R$attr.msrv_balanceTextSize, R$attr.msrv_balanceValue, R$attr.msrv_currentValue, R$attr.msrv_gradationHeight, R$attr.msrv_gradationLongLen, R$attr.msrv_gradationLongWidth, R$attr.msrv_gradationShortLen, R$attr.msrv_gradationShortWidth, R$attr.msrv_gradationTextSize, R$attr.msrv_gradationValueGap, R$attr.msrv_maxValue, R$attr.msrv_unitGap, R$attr.msrv_valuePerCount, R$attr.msrv_valueUnit, R$attr.zjun_bgColor, R$attr.zjun_gradationColor, R$attr.zjun_indicatorLineColor, R$attr.zjun_textColor};
        ShimmerFrameLayout = new int[]{R$attr.shimmer_auto_start, R$attr.shimmer_base_alpha, R$attr.shimmer_base_color, R$attr.shimmer_clip_to_children, R$attr.shimmer_colored, R$attr.shimmer_direction, R$attr.shimmer_dropoff, R$attr.shimmer_duration, R$attr.shimmer_fixed_height, R$attr.shimmer_fixed_width, R$attr.shimmer_height_ratio, R$attr.shimmer_highlight_alpha, R$attr.shimmer_highlight_color, R$attr.shimmer_intensity, R$attr.shimmer_repeat_count, R$attr.shimmer_repeat_delay, R$attr.shimmer_repeat_mode, R$attr.shimmer_shape, R$attr.shimmer_start_delay, R$attr.shimmer_tilt, R$attr.shimmer_width_ratio};
    }

    /**
     * The private constructor keeps outside code from creating instances, so the arrays and
     * indices are reached only statically.
     */
    private R$styleable() {}
}
