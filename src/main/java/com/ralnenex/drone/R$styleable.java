/*
 * Pairs each custom view's attribute array with index constants into it. JoystickView,
 * LoadingImageView and RuleView each list attribute identifiers, and the prefixed names give
 * positions in that array. A view passes the array to obtainStyledAttributes and then reads each
 * value with the matching index. Every index must therefore stay below its array's length and
 * point at the same attribute's slot.
 */
package com.ralnenex.drone;

public final class R$styleable {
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
    /**
     * JoystickView_JV_enabled is 11, so reading it from the TypedArray takes slot 11, whose
     * identifier here is 2130903051. Indices 0 to 12 cover all 13 entries.
     */
    public static final int[] JoystickView = new int[]{2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052};
    public static final int LoadingImageView_anim_auto_start = 0;
    public static final int LoadingImageView_mask_color = 1;
    /**
     * LoadingImageView_mask_color at index 1 selects 2130903719, the second of the two entries.
     */
    public static final int[] LoadingImageView = new int[]{2130903104, 2130903719};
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
     * RuleView has 20 entries for indices 0 to 19. RuleView_zjun_bgColor at 16 selects 2130904242,
     * the first value after the run 2130903812 to 2130903827.
     */
    public static final int[] RuleView = new int[]{2130903812, 2130903813, 2130903814, 2130903815, 2130903816, 2130903817, 2130903818, 2130903819, 2130903820, 2130903821, 2130903822, 2130903823, 2130903824, 2130903825, 2130903826, 2130903827, 2130904242, 2130904243, 2130904244, 2130904246};

    private R$styleable() {
    }
}
