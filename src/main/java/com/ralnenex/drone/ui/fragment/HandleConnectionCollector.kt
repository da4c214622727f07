/*
 * Sends every connection flag from the flow to one HandleConnectionEmitter until the flow ends or
 * collection is cancelled.
 */
package com.ralnenex.drone.ui.fragment

import kotlinx.coroutines.flow.Flow

class HandleConnectionCollector(
    private val flow: Flow<Boolean>,
    private val fragment: OtaUpgradingFragment
) {
    suspend fun collect() {
        flow.collect(
            collector = HandleConnectionEmitter(fragment)
        )
    }
}
