/*
 * Counts down from paddingOf() to 0 inclusive, once a second: 3 emits 3, 2, 1, 0.
 */
package com.ralnenex.drone.ui.fragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 从 paddingOf() 倒数到 0，每秒发射一次。
 */
internal suspend fun FlowCollector<Int>.tickerFlow(fragment: SettingsSystemFragment) {
    for (i in fragment.paddingOf() downTo 0) {
        emit(i)
        delay(1000L)
    }
}
