/*
 * Collects the Boolean flags only while owner is at least at state, cancelling below it and
 * restarting from scratch on re-entry.
 */
package com.ralnenex.drone.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun DeviceNameLifecycleCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Boolean>,
    fragment: SettingsSystemFragment
) {
    owner.repeatOnLifecycle(state) {
        DeviceNameFlowCollector(flow, fragment)
    }
}
