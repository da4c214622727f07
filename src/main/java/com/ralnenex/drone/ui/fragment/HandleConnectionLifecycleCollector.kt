/*
 * Ties handle connection handling to a lifecycle state: each time the owner reaches the state, a
 * new HandleConnectionCollector starts, and it is cancelled whenever the lifecycle drops below the
 * state.
 */
package com.ralnenex.drone.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class HandleConnectionLifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Boolean>,
    private val fragment: OtaUpgradingFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(state) {
            HandleConnectionCollector(
                flow = flow,
                fragment = fragment
            ).collect()
        }
    }
}
