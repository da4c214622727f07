/*
 * Holds the generated integer resource ID of the app_name string.
 */
package com.alvetor.videoplayer.videoplayer;

public final class R$string {
    public static final int app_name = 2131755043;

    private R$string() {}
}
