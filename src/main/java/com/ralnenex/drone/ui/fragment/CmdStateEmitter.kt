/*
 * Refreshes the CMD view model for each capture type other than NONE that arrives while the
 * fragment is in CMD mode.
 */
package com.ralnenex.drone.ui.fragment

import camera.device.CaptureModeInfo
import kotlinx.coroutines.flow.FlowCollector

class CmdStateEmitter(
    private val fragment: OtaUpgradingFragment
) : FlowCollector<CaptureModeInfo.CaptureType> {
    override suspend fun emit(value: CaptureModeInfo.CaptureType) {
        // The mode is read again for every value, so values that arrive in other modes are
        // dropped.
        if (fragment.getDeviceMode() == "CMD") {
            if (value == CaptureModeInfo.CaptureType.NONE) return
            fragment.getCmdViewModel().refresh()
        }
    }
}
