/*
 * Collects flow whenever owner is at least at state; repeatOnLifecycle cancels collection below
 * that state and starts it afresh on re-entry.
 */
package com.ralnenex.drone.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleFlowCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<String>,
    fragment: SettingsSystemFragment
) {
    owner.repeatOnLifecycle(state) {
        FlowCollectorLauncher(flow, fragment)
    }
}
