/*
 * Runs collectFlow on the flow each time the owner's lifecycle reaches the given state, and
 * cancels that run when the lifecycle falls back below it.
 */
package com.ralnenex.drone.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector<T>(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<T>,
    private val fragment: OtaUpgradingFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(state) {
            collectFlow(flow, fragment)
        }
    }
}
