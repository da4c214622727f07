/*
 * Handles a shutdown result. If the success value is true, it queues the shutdown task on the
 * thread pool and shows a success toast. If it is false, it shows a failure toast.
 */
package com.ralnenex.drone.ui.activity

import com.ralnenex.drone.R
import toast.ToastUtil
import app.util2.ThreadPool
import uistate.Resource
import kotlinx.coroutines.flow.Flow

internal suspend fun resultCollectJob(flow: Flow<Resource<Boolean>>, activity: MainActivity) {
    flow.collect {
        if (it is Resource.Success) {
            if (it.data) {
                ThreadPool.execute(ShutdownRunnable)
                val msg = activity.getString(R.string.mode_shutdown_successful)
                ToastUtil.showToast(msg)
            } else {
                val msg = activity.getString(R.string.mode_shutdown_failed)
                ToastUtil.showToast(msg)
            }
            // Loading and error results are ignored, and any success sets the result state back to
            // loading.
            activity.getCameraViewModelOf().resultState().value = Resource.Loading()
        }
    }
}
