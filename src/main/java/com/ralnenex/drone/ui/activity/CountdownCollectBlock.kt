/*
 * Collects the flow until it ends, passing every value to a CountdownValueCollector bound to the
 * activity.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.Flow

class CountdownCollectBlock(
    private val flow: Flow<Any?>,
    private val activity: MainActivity,
) {

    suspend fun collect() {
        flow.collect(CountdownValueCollector(activity))
    }
}
