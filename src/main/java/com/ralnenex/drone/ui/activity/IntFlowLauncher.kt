/*
 * Passes each Int from the flow to the status view's level while the owner is at least in the
 * given lifecycle state.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun IntFlowLauncher(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Int>,
    activity: MainActivity,
) {
    owner.repeatOnLifecycle(state) {
        // Each value goes to setLevel unchanged, with no conversion here.
        flow.collect { batteryVoltage ->
            activity.binding.statusView.setLevel(batteryVoltage)
        }
    }
}
