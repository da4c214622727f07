/*
 * Loads the native JniNet library when the class initializes and exposes native calls that set up
 * with a Context, create TCP, UDP and OkHttp clients, and tear down.
 */
package com.rensabex.utils;

import okhttp3.OkHttpClient;

import android.content.Context;

import java.net.DatagramSocket;
import java.net.Socket;

public class JniNet {
    static {
        System.loadLibrary("JniNet");
    }

    public static native boolean init(Context context);

    public static native Socket createTcpSocket();

    public static native OkHttpClient createOkHttpClient();

    public static native DatagramSocket createUdpSocket();

    public static native void deInit();
}
