/*
 * Collects the flow until it ends, handing every value to a ZoneStateCollector for the activity.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.Flow

class ZoneCollectBlock(
    private val flow: Flow<Any?>,
    private val activity: MainActivity,
) {
    suspend fun collect() {
        flow.collect(ZoneStateCollector(activity))
    }
}
