/*
 * Dismisses loading whatever e holds, so completion and failure end alike.
 */
package com.ralnenex.drone.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

/** 流结束时调用。 */
internal suspend fun FlowCollector<Int>.handleError(e: Throwable?, fragment: SettingsSystemFragment) {
    fragment.dismissLoading()
}
