/*
 * Restarts collection of the flow into an OtaStateEmitter each time the owner enters the given
 * lifecycle state.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import uistate.Resource

internal suspend fun LifecycleRepeatBlock(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Resource<Pair<String, String>>>, activity: HomeActivity) {
    // repeatOnLifecycle suspends until the owner is destroyed, cancelling the collection when the
    // owner drops below the state.
    owner.repeatOnLifecycle(state) {
        FlowCollectBlock(flow, activity)
    }
}
