/*
 * Mirrors camera status messages onto the activity's control view while the owner is at least in
 * the given lifecycle state, and stops collecting when it falls below that state. Messages are
 * dropped unless the drone view model reports ready and no countdown is pending, so the countdown
 * job's pending flag holds back these updates.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import camera.device.CaptureModeInfo.CaptureType
import camera.device.StatusMessage
import kotlinx.coroutines.flow.Flow

internal suspend fun recordStateLifecycleJob(
    owner: LifecycleOwner,
    what: Lifecycle.State,
    flow: Flow<StatusMessage?>,
    activity: MainActivity
) {
    owner.repeatOnLifecycle(what) {
        flow.collect {
            if (activity.getDroneViewModelOf().isReady().value == true && !activity.isPending()) {
                // Photo turns recording off and Video turns it on; a null message or any other
                // type leaves it as it is.
                when (it?.captureModeInfo?.captureType) {
                    CaptureType.Photo -> {
                        activity.getBindingOf().controlView.setRecordEnabled(false)
                    }
                    CaptureType.Video -> {
                        activity.getBindingOf().controlView.setRecordEnabled(true)
                    }
                    else -> {}
                }
                // While Record is enabled the view shows the elapsed time; otherwise recording
                // stops and the view resets.
                if (it?.captureModeInfo?.captureType == CaptureType.Record) {
                    if (it.captureModeInfo?.enabled == true) {
                        activity.getBindingOf().controlView.setRecording(true)
                        activity.getBindingOf().controlView.setElapsed(it.duration())
                    } else {
                        activity.getBindingOf().controlView.setRecording(false)
                        activity.getBindingOf().controlView.reset()
                    }
                }
                // Runs for every message that passes the gate, null included, using the camera
                // view model's current lists.
                activity.getBindingOf().controlView.update(
                    it,
                    activity.getCameraViewModelOf().primaryList().value,
                    activity.getCameraViewModelOf().secondaryList().value
                )
            }
        }
    }
}
