/*
 * Ties capture-type handling to a lifecycle state: each time the owner reaches the state, a fresh
 * CmdStateCollector starts collecting, and it is cancelled when the lifecycle drops below that
 * state.
 */
package com.ralnenex.drone.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import camera.device.CaptureModeInfo
import kotlinx.coroutines.flow.Flow

class CmdStateLifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<CaptureModeInfo.CaptureType>,
    private val fragment: OtaUpgradingFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(state) {
            CmdStateCollector(
                flow = flow,
                fragment = fragment
            ).collect()
        }
    }
}
