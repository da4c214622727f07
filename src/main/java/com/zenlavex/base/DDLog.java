/*
 * Writes debug messages to the Android log under the fixed tag Mlog.
 */
package com.zenlavex.base;

import android.util.Log;

public class DDLog {
    public static void log(String log) {
        Log.d("Mlog", log);
    }
}
