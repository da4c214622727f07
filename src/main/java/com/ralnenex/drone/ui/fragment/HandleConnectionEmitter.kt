/*
 * Reacts to handle connection changes in HANDLE mode only. A disconnect resets the handle state,
 * shows a new ConnectHandleInfoDialog and cancels the collect job, while a connect calls
 * connectAfter on the handle view model.
 */
package com.ralnenex.drone.ui.fragment

import com.ralnenex.drone.ui.dialog.ConnectHandleInfoDialog
import kotlinx.coroutines.flow.FlowCollector

class HandleConnectionEmitter(
    private val fragment: OtaUpgradingFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (fragment.getDeviceMode() != "HANDLE") return
        if (!value) {
            fragment.resetHandleState()
            fragment.setConnectDialog(ConnectHandleInfoDialog())
            fragment.getConnectDialog()?.show(
                fragment.childFragmentManager,
                ConnectHandleInfoDialog::class.java.simpleName.takeIf { fragment.getConnectDialog() != null })
            fragment.getCollectJob()?.cancel()
        } else {
            fragment.getHandleViewModel().connectAfter()
        }
    }

}
