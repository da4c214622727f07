/*
 * Feeds every value of the flow into a new OtaStateEmitter bound to the activity.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.Flow
import uistate.Resource

internal suspend fun FlowCollectBlock(flow: Flow<Resource<Pair<String, String>>>, activity: HomeActivity) {
    flow.collect(OtaStateEmitter(activity))
}
