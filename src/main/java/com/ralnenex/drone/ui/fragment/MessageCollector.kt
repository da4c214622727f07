/*
 * Sends every message string from the flow to one MessageEmitter until the flow ends or collection
 * is cancelled.
 */
package com.ralnenex.drone.ui.fragment

import kotlinx.coroutines.flow.Flow

class MessageCollector(
    private val flow: Flow<String>,
    private val fragment: OtaUpgradingFragment
) {
    suspend fun collect() {
        flow.collect(
            collector = MessageEmitter(fragment)
        )
    }
}
