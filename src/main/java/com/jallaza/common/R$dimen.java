/*
 * Holds the generated integer resource IDs of this package's dimension values, as one public
 * constant each.
 */
package com.jallaza.common;

public final class R$dimen {
    public static final int base_dpi = 2131099731;
    public static final int px_10 = 2131100219;
    public static final int px_20 = 2131101251;
    public static final int px_24 = 2131101295;
    public static final int px_36 = 2131101428;
    public static final int px_8 = 2131101916;

    private R$dimen() {}
}
