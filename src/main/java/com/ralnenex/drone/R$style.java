/*
 * Holds integer identifiers of the app's style resources as compile-time constants, for passing to
 * Android APIs that take a style or theme identifier.
 */
package com.ralnenex.drone;

public final class R$style {
    public static final int AppStartSplash = 2131820552;
    public static final int CustomCheckBox = 2131820817;
    public static final int MyDialogStyle = 2131820838;
    public static final int RadioButtonStyle = 2131820853;
    public static final int TabLayoutStyle = 2131820921;
    public static final int TabTextAppearance = 2131820922;
    public static final int Theme_Drone = 2131821082;
    public static final int progressbarCircle = 2131821604;
    public static final int textStyle_99FFFFFF_20sp = 2131821605;
    public static final int textStyle_white_28sp = 2131821606;
    public static final int video_player_seekbar = 2131821607;

    /**
     * Private, so the class cannot be instantiated and only its constants are used.
     */
    private R$style() {
    }
}
