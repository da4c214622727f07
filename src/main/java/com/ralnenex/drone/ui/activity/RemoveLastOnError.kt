/*
 * Removes the newest entry from the activity's notifications and refreshes its adapter; an empty
 * list is left as is.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.removeLast(
    activity: MainActivity, e: Throwable?
) {
    if (activity.notifications.isEmpty()) return
    activity.notifications.removeAt(activity.notifications.size - 1)
    activity.adapter.notifyDataSetChanged()
}
