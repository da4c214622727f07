/*
 * Collects the flow until it ends, passing every value to a ProgressValueCollector for the
 * activity.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.Flow

class ProgressCollectBlock(
    private val flow: Flow<Any?>,
    private val activity: MainActivity,
) {

    suspend fun collect() {
        flow.collect(ProgressValueCollector(activity))
    }
}
