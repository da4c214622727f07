/*
 * Shows a toast saying record mode is not available for each true value while the owner is in the
 * given lifecycle state, and ignores false values.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ralnenex.drone.R
import toast.ToastUtil
import kotlinx.coroutines.flow.Flow

internal suspend fun toastLifecycleJob(
    owner: LifecycleOwner,
    what: Lifecycle.State,
    flow: Flow<Boolean>
) {
    owner.repeatOnLifecycle(what) {
        flow.collect {
            if (it)
                ToastUtil.showToast(R.string.record_mode_not_avaliable)
        }
    }
}
