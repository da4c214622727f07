/*
 * Runs ResultCollectJob on the flow and activity whenever the owner's lifecycle reaches the given
 * state.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun FlowLifecycleLauncher(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<*>,
    activity: MainActivity,
): Unit {
    // This call suspends until the owner is destroyed; the block is cancelled when the lifecycle
    // drops below the state and started again on return.
    owner.repeatOnLifecycle(state) {
        ResultCollectJob(
            flow = flow,
            activity = activity,
        )
    }
}
