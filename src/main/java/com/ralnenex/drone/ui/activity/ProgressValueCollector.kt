/*
 * Turns successful progress results into the top view's battery level, given as a percentage.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.FlowCollector
import model.Progress
import uistate.Resource

class ProgressValueCollector(
    private val activity: MainActivity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        //收到进度数据时，按百分比更新电量显示
        if (value is Resource<*>) {
            // Other Resource states and non-Resource values leave the display unchanged.
            if (value is Resource.Success<*>) {
                val progress = value.data as Progress
                // A zero total is skipped because float division would give NaN or infinity; for
                // example, current 3 and total 4 give 3f / 4f * 100 = 75f.
                if (progress.total != 0) {
                    activity.binding.topView.setBatteryLevel((progress.current.toFloat() / progress.total.toFloat() * 100))
                }
            }
        }
    }
}
