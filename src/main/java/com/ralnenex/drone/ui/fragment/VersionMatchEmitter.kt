/*
 * In HANDLE mode, compares each reported handle version with the text in versionInput. On a
 * case-insensitive match, it dismisses the connect dialog, deletes cached files, cancels the
 * collect job and navigates back.
 */
package com.ralnenex.drone.ui.fragment

import androidx.navigation.fragment.findNavController
import app.log.Log2
import kotlinx.coroutines.flow.FlowCollector

class VersionMatchEmitter(
    private val fragment: OtaUpgradingFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty() && fragment.getDeviceMode() == "HANDLE") {
            Log2.logError("handle version : $value")
            // Part of the reported version after the '-' separator
            val currentVer = value.substring(value.indexOf("-") + 1)
            val expectVer = fragment.getBinding().versionInput.text.toString()
            Log2.logError("firmVersion : $currentVer , version : $expectVer")
            if (currentVer.equals(expectVer, ignoreCase = true)) {
                fragment.getConnectDialog()?.dismiss()
                fragment.getHandleViewModel().deleteCacheFiles(fragment.getDeviceMode())
                fragment.getCollectJob()?.cancel()
                fragment.findNavController().popBackStack()
            }
        }
    }
}
