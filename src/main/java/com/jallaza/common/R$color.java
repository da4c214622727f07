/*
 * Declares the integer resource IDs of the colors in this package's resources. The values are
 * compile-time constants, so every class that reads one keeps its own copy of the number and must
 * be recompiled to see a change made here.
 */
package com.jallaza.common;

public final class R$color {
    /**
     * IDs rise in the order the fields are listed, with gaps between some neighbours. Code should
     * use the field names and not assume that one ID is the previous one plus one.
     */
    public static final int black = 2131034145;
    public static final int color_000000 = 2131034159;
    public static final int color_0035C2AC = 2131034160;
    public static final int color_003679F2 = 2131034161;
    public static final int color_0070D770 = 2131034162;
    public static final int color_00C39B = 2131034163;
    public static final int color_00DC1860 = 2131034164;
    public static final int color_00EC5032 = 2131034165;
    public static final int color_00FACE02 = 2131034166;
    public static final int color_00FFD600 = 2131034168;
    public static final int color_0DC8A2 = 2131034170;
    public static final int color_0EC49E = 2131034172;
    public static final int color_101215 = 2131034174;
    public static final int color_15181D = 2131034175;
    public static final int color_16171A = 2131034176;
    public static final int color_1A1E24 = 2131034178;
    public static final int color_1AFFFFFF = 2131034179;
    public static final int color_1C1D21 = 2131034180;
    public static final int color_1E93FF = 2131034181;
    public static final int color_1EF1C6 = 2131034182;
    public static final int color_21242A = 2131034184;
    public static final int color_222930 = 2131034185;
    public static final int color_25272C = 2131034187;
    public static final int color_278A7F = 2131034189;
    public static final int color_282C33 = 2131034190;
    public static final int color_2F3238 = 2131034192;
    public static final int color_313438 = 2131034194;
    /**
     * A name with eight characters after color_ and a name with six are separate IDs. For example,
     * color_0035C2AC is 2131034160 and color_35C2AC is 2131034199.
     */
    public static final int color_33000000 = 2131034195;
    public static final int color_333333 = 2131034196;
    public static final int color_33FFFFFF = 2131034197;
    public static final int color_35C2AC = 2131034199;
    public static final int color_363C48 = 2131034200;
    public static final int color_3679F2 = 2131034201;
    public static final int color_3E4552 = 2131034202;
    public static final int color_43494f = 2131034203;
    public static final int color_464C5D = 2131034204;
    public static final int color_4C4C4C = 2131034205;
    public static final int color_4D000000 = 2131034206;
    public static final int color_4D15181D = 2131034207;
    public static final int color_4DFFFFFF = 2131034209;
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
    public static final int color_99000000 = 2131034223;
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
    public static final int color_EC5032 = 2131034236;
    public static final int color_EDAC2E = 2131034237;
    public static final int color_F5F5F5 = 2131034238;
    public static final int color_FACE02 = 2131034239;
    public static final int color_FAFF06 = 2131034240;
    public static final int color_FE2D2D = 2131034241;
    public static final int color_FFD600 = 2131034242;
    public static final int color_a2a8b4 = 2131034243;
    /**
     * The purple_, teal_ and white fields sit well above the color_ block, from 2131034775 to
     * 2131034803.
     */
    public static final int purple_200 = 2131034775;
    public static final int purple_500 = 2131034776;
    public static final int purple_700 = 2131034777;
    public static final int teal_200 = 2131034796;
    public static final int teal_700 = 2131034797;
    public static final int white = 2131034803;

    /**
     * The private constructor keeps outside code from creating instances, so fields are read only
     * as R$color members.
     */
    private R$color() {}
}
