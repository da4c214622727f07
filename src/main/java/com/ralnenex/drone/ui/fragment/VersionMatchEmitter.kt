/*
 * In HANDLE mode, compares each reported handle version with the text in fifthText. On a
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
        if (value.isNotEmpty() && fragment.type == "HANDLE") {
            Log2.logError("handle version : $value")
            // Part of the reported version after the '-' separator
            val currentVer = value.substring(value.indexOf("-") + 1)
            val expectVer = fragment.binding.fifthText.text.toString()
            Log2.logError("firmVersion : $currentVer , version : $expectVer")
            if (currentVer.equals(expectVer, ignoreCase = true)) {
                fragment.handleInfoDialog?.dismiss()
                fragment.handleViewModel.deleteCacheFiles(fragment.type)
                fragment.job?.cancel()
                fragment.findNavController().popBackStack()
            }
        }
    }
}
