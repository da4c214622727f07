/*
 * Holds the generated integer resource ID of the crash_activity layout.
 */
package com.jallaza.common;

public final class R$layout {
    public static final int crash_activity = 2131427379;

    private R$layout() {}
}
