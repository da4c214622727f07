/*
 * Sends every version string from the flow to a single VersionMatchEmitter until the flow ends or
 * collection is cancelled.
 */
package com.ralnenex.drone.ui.fragment

import kotlinx.coroutines.flow.Flow

class VersionCollector(
    private val flow: Flow<String>,
    private val fragment: OtaUpgradingFragment
) {
    suspend fun collect() {
        flow.collect(
            collector = VersionMatchEmitter(fragment)
        )
    }
}
