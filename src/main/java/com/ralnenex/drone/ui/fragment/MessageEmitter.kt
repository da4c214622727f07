/*
 * Passes each non-empty message to the fragment's showVersion and ignores empty strings.
 */
package com.ralnenex.drone.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

class MessageEmitter(
    private val fragment: OtaUpgradingFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        value.takeIf { it.isNotEmpty() }?.let { message ->
            fragment.showVersion(message)
        }
    }

}
