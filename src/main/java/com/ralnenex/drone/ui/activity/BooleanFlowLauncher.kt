/*
 * Copies each Boolean from the flow onto the status view's enabled state while the owner is at
 * least in the given lifecycle state.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun BooleanFlowLauncher(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Boolean>,
    activity: MainActivity,
) {
    owner.repeatOnLifecycle(state) {
        flow.collect {
            activity.binding.statusView.setEnabled(it)
            // True notifies droneViewModel that it is enabled, and false instead resets
            // handleViewModel's message.
            if (it)activity.droneViewModel.onEnabled() else activity.handleViewModel.setMessage("")
        }
    }
}
