/*
 * Drives the countdown overlay from a stream of remaining counts, which it collects only while the
 * owner is in the given lifecycle state.
 */
package com.ralnenex.drone.ui.activity

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun countdownLifecycleJob(
    owner: LifecycleOwner,
    what: Lifecycle.State,
    flow: Flow<Int>,
    activity: MainActivity
) {
    owner.repeatOnLifecycle(what) {
        flow.collect {
            // -1 means there is no countdown value to show
            if (it != -1) {
                // The countdown counts as active only at zero or below: 3 gives false and 0 gives
                // true.
                activity.getBindingOf().controlView.setCountdownActive(it <= 0)
                // Pending stays set while counting, and only zero clears it and hides the text.
                activity.setPending(true)
                if (it == 0) {
                    activity.setPending(false)
                    activity.getBindingOf().countdownText.visibility = View.GONE
                }
                else {
                    activity.getBindingOf().countdownText.text = it.toString()
                    activity.getBindingOf().countdownText.visibility = View.VISIBLE
                }
            }
        }
    }
}
