/*
 * Acts on flow values that must be Booleans: true calls sendDelayed on the activity's handle view
 * model, and false does nothing.
 */
package com.ralnenex.drone.ui.activity

import com.jallaza.drone.business.viewmodel.HandleViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowCollector(private val activity: HomeActivity): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-Boolean value makes this cast throw, which ends the collection with that
        // exception.
        if (value as Boolean) {
            HomeActivity.getCameraViewModelOf(activity).droneViewModel
            HomeActivity.getHandleViewModelOf(activity).sendDelayed()
        }
    }
}
