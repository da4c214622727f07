/*
 * Orders notifications newest first: p1 time 100 and p2 time 250 give a positive result, so p2 sorts first.
 */
package com.ralnenex.drone.ui.activity

import com.ralnenex.drone.entity.NotificationEntity

object NotificationTimeComparator : (NotificationEntity, NotificationEntity) -> Int {
    override fun invoke(p1: NotificationEntity, p2: NotificationEntity): Int {
        return p2.time.compareTo(p1.time)
    }
}
