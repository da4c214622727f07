/*
 * Shows the drone's status in the top view.
 */
package com.ralnenex.drone.ui.activity

import com.jallaza.drone.business.entity.DroneStatusEntity
import kotlinx.coroutines.flow.FlowCollector

class DroneStatusCollector(
    private val activity: MainActivity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as DroneStatusEntity?)?.let {
            activity.binding.topView.setStatus(it.status, it.desc)
        }
    }
}
