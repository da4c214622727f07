/*
 * Starts the activity's countdown from minute values that arrive on a flow.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.FlowCollector

class CountdownValueCollector(
    private val activity: MainActivity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        //值大于0时，重置计时队列并按秒开始倒计时
        val minutes = (value as Number).toInt()
        if (minutes > 0) {
            // Clearing first leaves the queue holding only the latest value.
            activity.timerQueue.clear()
            activity.timerQueue.add(minutes)
            // Minutes become seconds, so 5 gives 300; zero or negative values change nothing.
            activity.startCountdown(minutes * 60)
        }
    }
}
