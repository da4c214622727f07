/*
 * Ties drone firmware collection to a lifecycle owner, so the flow is only observed while the
 * owner is at or above minState.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jallaza.drone.business.entity.net.VersionEntity
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.droneFirmwareLifecycleCoroutine(
    minState: Lifecycle.State,
    flow: Flow<VersionEntity?>,
    activity: HomeActivity
) {
    // Collects the flow each time the lifecycle reaches minState,
    // and stops collecting when it falls below it.
    repeatOnLifecycle(minState) {
        // Each restart collects again; if the flow replays its latest value, the download is
        // requested again.
        flow.droneFirmwareCollectCoroutine(
            activity = activity
        )
    }
}
