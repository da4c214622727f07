package com.ralnenex.drone;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}

        public static final int anim_take_photo = 2130771980;
        public static final int fly_land_hide_translate = 2130771997;
        public static final int fly_land_show_translate = 2130771998;
        public static final int rotaterepeat = 2130772007;
        public static final int scale_big = 2130772008;
        public static final int scale_small = 2130772009;
        public static final int take_photo_count_down = 2130772010;
    }
    public static final class attr {
        private attr() {}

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
        public static final int anim_auto_start = 2130903104;
        public static final int mask_color = 2130903719;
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
        public static final int zjun_bgColor = 2130904242;
        public static final int zjun_gradationColor = 2130904243;
        public static final int zjun_indicatorLineColor = 2130904244;
        public static final int zjun_indicatorLineWidth = 2130904245;
        public static final int zjun_textColor = 2130904246;
        public static final int zjun_textSize = 2130904247;
    }
    public static final class color {
        private color() {}

        public static final int black = 2131034145;
        public static final int color_000000 = 2131034159;
        public static final int color_0035C2AC = 2131034160;
        public static final int color_003679F2 = 2131034161;
        public static final int color_0070D770 = 2131034162;
        public static final int color_00C39B = 2131034163;
        public static final int color_00DC1860 = 2131034164;
        public static final int color_00EC5032 = 2131034165;
        public static final int color_00FACE02 = 2131034166;
        public static final int color_00FE2D2D = 2131034167;
        public static final int color_00FFD600 = 2131034168;
        public static final int color_0A0C0E = 2131034169;
        public static final int color_0DC8A2 = 2131034170;
        public static final int color_0DFFFFFF = 2131034171;
        public static final int color_0EC49E = 2131034172;
        public static final int color_0d0f12 = 2131034173;
        public static final int color_101215 = 2131034174;
        public static final int color_15181D = 2131034175;
        public static final int color_16171A = 2131034176;
        public static final int color_161A1F = 2131034177;
        public static final int color_1A1E24 = 2131034178;
        public static final int color_1AFFFFFF = 2131034179;
        public static final int color_1C1D21 = 2131034180;
        public static final int color_1E93FF = 2131034181;
        public static final int color_1EF1C6 = 2131034182;
        public static final int color_1F242A = 2131034183;
        public static final int color_21242A = 2131034184;
        public static final int color_222930 = 2131034185;
        public static final int color_232931 = 2131034186;
        public static final int color_25272C = 2131034187;
        public static final int color_26FFFFFF = 2131034188;
        public static final int color_278A7F = 2131034189;
        public static final int color_282C33 = 2131034190;
        public static final int color_2E353D = 2131034191;
        public static final int color_2F3238 = 2131034192;
        public static final int color_2ecbb2 = 2131034193;
        public static final int color_313438 = 2131034194;
        public static final int color_33000000 = 2131034195;
        public static final int color_333333 = 2131034196;
        public static final int color_33FFFFFF = 2131034197;
        public static final int color_34F2CB = 2131034198;
        public static final int color_35C2AC = 2131034199;
        public static final int color_363C48 = 2131034200;
        public static final int color_3E4552 = 2131034202;
        public static final int color_43494f = 2131034203;
        public static final int color_464C5D = 2131034204;
        public static final int color_4C4C4C = 2131034205;
        public static final int color_4D000000 = 2131034206;
        public static final int color_4D15181D = 2131034207;
        public static final int color_4D505C6C = 2131034208;
        public static final int color_4DFFFFFF = 2131034209;
        public static final int color_4e8566 = 2131034210;
        public static final int color_505C6C = 2131034211;
        public static final int color_66000000 = 2131034212;
        public static final int color_66C6D1E0 = 2131034213;
        public static final int color_66FFFFFF = 2131034214;
        public static final int color_70D770 = 2131034215;
        public static final int color_80000000 = 2131034216;
        public static final int color_8015181D = 2131034217;
        public static final int color_803679F2 = 2131034218;
        public static final int color_80FFFFFF = 2131034219;
        public static final int color_88F3E3 = 2131034220;
        public static final int color_8E8E8E = 2131034221;
        public static final int color_8f949e = 2131034222;
        public static final int color_99000000 = 2131034223;
        public static final int color_9925272C = 2131034224;
        public static final int color_99FFFFFF = 2131034225;
        public static final int color_A09B9B = 2131034226;
        public static final int color_B3000000 = 2131034227;
        public static final int color_B3505C6C = 2131034228;
        public static final int color_CC000000 = 2131034229;
        public static final int color_CC21242A = 2131034230;
        public static final int color_CC25272C = 2131034231;
        public static final int color_DA2E2E = 2131034232;
        public static final int color_DC1860 = 2131034233;
        public static final int color_E6FFFFFF = 2131034234;
        public static final int color_E7F4F6 = 2131034235;
        public static final int color_EC5032 = 2131034236;
        public static final int color_EDAC2E = 2131034237;
        public static final int color_F5F5F5 = 2131034238;
        public static final int color_FACE02 = 2131034239;
        public static final int color_FAFF06 = 2131034240;
        public static final int color_FE2D2D = 2131034241;
        public static final int color_FFD600 = 2131034242;
        public static final int color_a2a8b4 = 2131034243;
        public static final int purple_200 = 2131034775;
        public static final int purple_500 = 2131034776;
        public static final int purple_700 = 2131034777;
        public static final int selector_bg_dialog_item = 2131034785;
        public static final int selector_color_btn_fly_text = 2131034786;
        public static final int selector_gps_text_color = 2131034787;
        public static final int selector_settings_photo_text = 2131034788;
        public static final int selector_settings_text = 2131034789;
        public static final int teal_200 = 2131034796;
        public static final int teal_700 = 2131034797;
        public static final int white = 2131034803;
    }
}
