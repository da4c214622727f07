/*
 * Emits a countdown from the activity's photoLimit down to zero, one value per second.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.indexEmitter(activity: MainActivity) {
    for (i in activity.photoLimit downTo 0) {
        emit(i)
        delay(1_000)
    }
}
