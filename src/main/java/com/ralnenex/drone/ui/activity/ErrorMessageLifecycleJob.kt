/*
 * Turns SD card states into activity notifications while the owner is in the given lifecycle
 * state, and restarts collection each time the owner re-enters that state.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import camera.device.SdCardState
import app.cloudapi.RcConnection
import kotlinx.coroutines.flow.Flow

internal suspend fun errorMessageLifecycleJob(
    owner: LifecycleOwner,
    what: Lifecycle.State,
    flow: Flow<SdCardState?>,
    activity: MainActivity
) {
    owner.repeatOnLifecycle(what) {
        flow.collect {
            val message = RcConnection.parseMessage(it)
            // States that parse to no message add nothing.
            if (message != null) {
                activity.addNotificationOf(message.first, message.second)
            }
        }
    }
}
