/*
 * Ties collection of one flow to the owner's lifecycle, so a FlowCollectBlock collects the flow
 * only while the lifecycle is at least the given state.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * 生命周期感知，生命周期处于 目标状态 时，启动一个新协程，并在协程中执行收集Flow的操作
 * */
class LifecycleFlowLauncher(
    private val owner: LifecycleOwner,//生命周期持有者
    private val state: Lifecycle.State,//生命周期状态
    private val flow: Flow<Any?>,
    private val activity: MainActivity,
) {
    suspend fun launch() {
        // repeatOnLifecycle cancels the block when the lifecycle drops below state and runs it
        // again on re-entry, so each re-entry starts a fresh FlowCollectBlock; launch suspends
        // until the owner is destroyed.
        owner.repeatOnLifecycle(state){
            FlowCollectBlock(flow, activity).collect()
        }
    }
}
