/*
 * Ignores empty strings, otherwise puts the part after the last hyphen into the first text row
 * titled R.string.version_title and redraws that row through fragment.adapter.
 */
package com.ralnenex.drone.ui.fragment

import app.log.Log2
import com.ralnenex.drone.R
import com.ralnenex.drone.entity.ItemTextEntity
import kotlinx.coroutines.flow.FlowCollector

class ShowVersionCollector(
    private val fragment: SettingsSystemFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isEmpty()) {
            return
        }
        // fallback row to refresh when the item can't be located
        var index = 7
        // A missing row, where [0] throws, is only logged and keeps the fallback index.
        kotlin.runCatching {
            val splitValue = value.split("-")
            val item = fragment.items.filterIsInstance<ItemTextEntity>()
                .filter {
                    it.itemName == fragment.getString(R.string.version_title)
                }[0]
            // For example "a-b-c" yields "c"; a string with no hyphen is shown whole.
            item.itemValue = splitValue.last()
            index = fragment.items.indexOf(item)
        }.onFailure {
            Log2.logThrowable(it, "convert handle show version error")
        }
        fragment.adapter.notifyItemChanged(index)
    }
}
