/*
 * Follows the device's network connectivity while registered: isConnected and networkType
 * (ConnectivityManager.TYPE_*, -1 when there is none) are updated on every connectivity change.
 */
package com.jallaza.common.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.log.Log2

class NetworkStateReceiver private constructor() : BroadcastReceiver() {

    companion object {
        private val receiver = NetworkStateReceiver()

        @JvmStatic
        fun getInstance(): NetworkStateReceiver = receiver
    }

    @Volatile
    var isConnected = false
        private set
    @Volatile
    var networkType = -1
        private set

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent?) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        isConnected = info?.isConnected == true
        // isConnected is true only when activeNetworkInfo was non-null and connected, so info is
        // present on that branch; -1 marks no usable network, for example in airplane mode or
        // while still connecting.
        networkType = if (isConnected) info!!.type else -1
        Log2.log("network connected = $isConnected, type = $networkType")
    }

    @Suppress("DEPRECATION")
    fun register(context: Context) {
        // CONNECTIVITY_ACTION is a sticky broadcast, so onReceive also runs right after
        // registering and fills both fields with the current state.
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun unregister(context: Context) {
        // Android throws IllegalArgumentException if this receiver was not registered on that
        // context, so calls must pair with register.
        context.unregisterReceiver(this)
    }
}
