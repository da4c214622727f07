/*
 * Holds one Bluetooth list entry: its names, plus mutable progress and connect-success flags for
 * display.
 */
package com.alvalix.model

import androidx.annotation.Keep

@Keep
data class BluetoothItemEntity(
    val fullName: String,
    val realName: String,
    val postfix: String,
    var showProgress: Boolean = false,
    var clickConnectSuccess: Boolean = false
)
