/*
 * Declares static native calls into the H264Player library for socket setup, surface binding,
 * playback control, bitmap filling and AVI-to-MP4 conversion. No Java logic lives here, so the
 * native side alone decides what happens on null or bad arguments.
 */
package com.zenlavex.base;

import android.view.Surface;

public class NativeCode {
    public static native void aviToMp4(String inputPath, String outputPath);

    public static native void decode();

    public static native boolean duiping(String value);

    public static native boolean init(Object owner, String path, boolean flag);

    public static native String getRSSI();

    public static native boolean initSocket(String host, int port, int param);

    public static native byte[] nativeFillBitmap(byte[] data, float scale);

    public static native void play();

    public static native void releaseResources();

    public static native int setIp(String ip);

    public static native void setSurface(Surface surface);

    public static native void stop();

    public static native void weekup();

    static {
        // Runs on first access to any method here, so the library always loads before a native
        // call.
        System.loadLibrary("H264Player");
    }
}
