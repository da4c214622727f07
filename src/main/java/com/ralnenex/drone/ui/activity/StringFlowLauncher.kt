/*
 * Turns each non-empty string from the flow into a notification on the activity while the owner
 * stays in the given lifecycle state.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun StringFlowLauncher(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<String>,
    activity: MainActivity,
) {
    owner.repeatOnLifecycle(state) {
        flow.collect { s ->
            if (s.isNotEmpty()) {
                // Every message is posted under the same fixed "serious" category, whatever its
                // content.
                activity.addNotification("serious", s)
            }
        }
    }
}
