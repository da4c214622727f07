/*
 * Collects until the flow completes or the coroutine is cancelled, sending each value to
 * BooleanFlowCollector.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.Flow

internal suspend fun BooleanFlowCollectBlock(flow: Flow<Any?>, activity: HomeActivity) {
    flow.collect(BooleanFlowCollector(activity))
}
