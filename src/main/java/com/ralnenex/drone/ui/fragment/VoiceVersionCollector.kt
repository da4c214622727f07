/*
 * Skips empty strings, otherwise writes the text after the last hyphen into the first text row
 * titled R.string.voice_version_title, then redraws that row via fragment.adapter.
 */
package com.ralnenex.drone.ui.fragment

import app.log.Log2
import com.ralnenex.drone.R
import com.ralnenex.drone.entity.ItemTextEntity
import kotlinx.coroutines.flow.FlowCollector

class VoiceVersionCollector(
    private val fragment: SettingsSystemFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isEmpty()) {
            return
        }
        // fallback row to refresh when the item can't be located
        var index = 8
        // If no row matches, [0] throws; the failure is logged and the fallback index is redrawn.
        kotlin.runCatching {
            val splitValue = value.split("-")
            val item = fragment.items.filterIsInstance<ItemTextEntity>()
                .filter {
                    it.itemName == fragment.getString(R.string.voice_version_title)
                }[0]
            // For example "x-y" shows "y", while "xy" with no hyphen shows "xy".
            item.itemValue = splitValue.last()
            index = fragment.items.indexOf(item)
        }.onFailure {
            Log2.logThrowable(it, "convert handle voice version error")
        }
        fragment.adapter.notifyItemChanged(index)
    }
}
