/*
 * Copies each emitted string into the text row named select_configuration, then asks the adapter
 * to redraw only that row.
 */
package com.ralnenex.drone.ui.fragment

import com.ralnenex.drone.R
import com.ralnenex.drone.entity.ItemTextEntity
import kotlinx.coroutines.flow.FlowCollector

class SecondItemValueUpdater( private val fragment: SettingsSystemFragment): FlowCollector<String> {
    override suspend fun emit(value: String) {
        val settingItems = fragment.items.filterIsInstance<ItemTextEntity>()
        // Throws IndexOutOfBoundsException when no text item has that name; if several match, only
        // the first changes.
        val settingToUpdate = settingItems.filter { it.itemName ==  fragment.getString(R.string.select_configuration)}[0]
        settingToUpdate.itemValue = value
        // The index is looked up in the unfiltered list so that it matches adapter positions.
        val indexToUpdate = fragment.items.indexOf(settingToUpdate)
        fragment.adapter.notifyItemChanged(indexToUpdate)
    }
}
