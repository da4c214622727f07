/*
 * Drone status text. The default desc is read from the application's string resources each time an
 * instance is built without one.
 */
package com.jallaza.drone.business.entity

import androidx.annotation.Keep
import com.jallaza.common.BaseApplication
import com.jallaza.drone.business.R

@Keep
data class DroneStatusEntity(
    val status: String = "serious",
    val desc: String = BaseApplication.context
        .getString(R.string.status_device_unconnected)
)
