/*
 * It shows each non-empty string it receives as the value of the SDK-version row, then redraws
 * only that row.
 */
package com.ralnenex.drone.ui.fragment

import com.ralnenex.drone.R
import com.ralnenex.drone.entity.ItemTextEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 值非空时更新对应条目的值并刷新列表。
 */
internal class ItemValueEmitter(private val fragment: SettingsSystemFragment) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Empty strings are skipped, so the value already shown stays.
        if (value.isNotEmpty()) {
            val items = fragment.items
            val entity = items.filterIsInstance<ItemTextEntity>()
                .filter { it.itemName == fragment.getString(R.string.sdk_version) }[0]
            entity.itemValue = value
            val index = fragment.items.indexOf(entity)
            fragment.adapter.notifyItemChanged(index)
        }
    }
}
