/*
 * Mirrors each emitted online flag onto binding.statusIndicator's selected state, and collects the
 * flow again whenever the owner returns to the given lifecycle state.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun HomeActivity.collectStatus(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Boolean>) {
    owner.repeatOnLifecycle(state) {
        flow.collect { online ->
            if (online) {
                binding.statusIndicator.isSelected = true
            } else {
                binding.statusIndicator.isSelected = false
            }
        }
    }
}
