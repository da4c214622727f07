/*
 * Collects the given flow until it ends, giving every value to a new UiStateFlowEmitter bound to
 * the activity.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.Flow

/**
 * 收集block，收集的值发送给UiStateFlowEmitter处理
 * */
class FlowCollectBlock(
    private val flow: Flow<Any?>,
    private val activity: MainActivity,
) {
    suspend fun collect() {
        flow.collect(UiStateFlowEmitter(activity))
    }
}
