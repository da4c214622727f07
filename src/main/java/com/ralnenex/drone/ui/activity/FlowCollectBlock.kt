/*
 * Feeds every value of the flow into a new OtaStateEmitter bound to the activity.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.Flow

internal suspend fun FlowCollectBlock(flow: Flow<Any?>, activity: HomeActivity) {
    flow.collect(OtaStateEmitter(activity))
}
