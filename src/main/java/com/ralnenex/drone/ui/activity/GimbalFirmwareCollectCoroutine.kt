/*
 * Collects the flow with a gimbal firmware collector until it completes or is cancelled.
 */
package com.ralnenex.drone.ui.activity

import com.jallaza.drone.business.entity.net.VersionEntity
import kotlinx.coroutines.flow.Flow

suspend fun Flow<VersionEntity?>.gimbalFirmwareCollectCoroutine(
    activity: HomeActivity
) {
    collect(
        GimbalFirmwareVersionCollector(activity)
    )
}
