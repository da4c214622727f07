/*
 * Runs the zone collection only while the owner is at least at state, with a new ZoneCollectBlock
 * each time that state is re-entered.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ZoneLifecycleLauncher(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val activity: MainActivity,
) {
    suspend fun launch() {
        // The block is cancelled below state, and launch suspends until the owner is destroyed.
        owner.repeatOnLifecycle(state){
            ZoneCollectBlock(flow, activity).collect()
        }
    }
}
