/*
 * Refreshes camera and handle state on each true flow value while the owner is at least at state.
 */
package com.ralnenex.drone.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * 在生命周期处于 [state] 时收集 [flow]，值为 true 时刷新两个 ViewModel。
 */
internal suspend fun deviceStateCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Boolean>,
    fragment: SettingsSystemFragment,
) {
    // Collection is cancelled when the owner drops below state and restarted when it is reached
    // again.
    owner.repeatOnLifecycle(state) {
        flow.collect {
            if (it) {
                fragment.cameraViewModelOf().refresh()
                fragment.handleViewModelOf().refreshState()
            }
        }
    }
}
