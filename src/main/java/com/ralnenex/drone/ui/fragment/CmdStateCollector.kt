/*
 * Feeds every capture type from the flow into one CmdStateEmitter, suspending until the flow
 * completes or the collecting coroutine is cancelled.
 */
package com.ralnenex.drone.ui.fragment

import camera.device.CaptureModeInfo
import kotlinx.coroutines.flow.Flow

class CmdStateCollector(
    private val flow: Flow<CaptureModeInfo.CaptureType>,
    private val fragment: OtaUpgradingFragment
) {
    suspend fun collect() {
        flow.collect(
            collector = CmdStateEmitter(fragment)
        )
    }
}
