/*
 * Ties version handling to a lifecycle state: each time the owner reaches the state, a new
 * VersionCollector collects the version strings, and it is cancelled once the lifecycle drops
 * below the state.
 */
package com.ralnenex.drone.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class VersionLifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<String>,
    private val fragment: OtaUpgradingFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(state) {
            VersionCollector(
                flow = flow,
                fragment = fragment
            ).collect()
        }
    }
}
