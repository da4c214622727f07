/*
 * Restarts collection of the flow into BooleanFlowCollector whenever the owner re-enters the given
 * lifecycle state.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun BooleanLifecycleRepeatBlock(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Any?>, activity: HomeActivity) {
    // Each time the state is left, the running collection is cancelled, and a fresh collector is
    // built on return.
    owner.repeatOnLifecycle(state) {
        BooleanFlowCollectBlock(flow, activity)
    }
}
